/*
 * View contract for a scene-detail screen: besides the inherited loading callbacks, it shows one
 * or many bound endpoints and hands back a result Intent.
 */
package cn.com.broadlink.unify.app.scene2.view;

import android.content.Intent;

import cn.com.broadlink.unify.base.mvp.IBaseLoadingMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

public interface ISceneDetailView extends IBaseLoadingMvpView {

    void showBindDevice(BLEndpointInfo blEndpointInfo);

    void showListBindDevice(List<BLEndpointInfo> blEndpointInfoList);

    void setResultBack(Intent result);
}
