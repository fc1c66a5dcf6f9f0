package cn.com.broadlink.unify.app.main.view;

import java.util.List;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

/**
 * Edit list of a room's or the shared devices.
 */
public interface IHomeEndpointListEditView extends IProgressDialogMvpView {

    void onDeleteEndpointSuccess(List<BLEndpointInfo> endpointInfoList);
}
