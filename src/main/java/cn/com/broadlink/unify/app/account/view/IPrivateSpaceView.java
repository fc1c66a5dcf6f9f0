/*
 * Receives private space results either as a list of BlPrivateSpace or as one string update.
 */
package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpace;

import java.util.List;

public interface IPrivateSpaceView extends IBaseMvpView {

    void returnTempUnit(List<BlPrivateSpace> resultData);

    void updateTempUnit(String resultData);
}
