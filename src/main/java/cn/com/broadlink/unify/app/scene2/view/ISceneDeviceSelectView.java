/*
 * View contract for choosing scene devices: it receives the supported SceneDevice list and an
 * endpoint list for editing air devices.
 */
package cn.com.broadlink.unify.app.scene2.view;

import cn.com.broadlink.unify.app.scene2.model.SceneDevice;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

public interface ISceneDeviceSelectView extends IBaseMvpView {

    void showSupportDevices(List<SceneDevice> items);

    void editAirDeviceList(List<BLEndpointInfo> endpointInfoList);
}
