/*
 * View contract for naming a newly added device, with progress dialogs. The presenter reports the
 * added endpoint, room and modify results, and cases such as an unavailable device, a heat pump
 * query timeout or an existing endpoint name.
 */
package cn.com.broadlink.unify.app.product.view;

import android.content.Context;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

public interface IFindDeviceSetNameView extends IProgressDialogMvpView {
    void addSuccess(BLEndpointInfo mainEndpoint);

    /**
     * Returns the dialog so the caller can keep a handle on it.
     */
    BLProgressDialog showLoading(boolean isShow, String text);

    void notAvailableDevice();

    void updateRoomInfo(BLRoomInfo roomInfo);

    void modifyInfoResult(BaseResult result);

    void queryHeatPumpTimeout();

    void endpointNameExist();

    Context getContext();
}
