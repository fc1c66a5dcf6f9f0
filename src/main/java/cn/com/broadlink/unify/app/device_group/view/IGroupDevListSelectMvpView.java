package cn.com.broadlink.unify.app.device_group.view;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.unify.app.device_group.data.DeviceGroupSelectData;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.List;

/**
 * View for selecting group devices. It gets its progress dialog access from
 * IProgressDialogMvpView, not from a getter declared here.
 */
public interface IGroupDevListSelectMvpView extends IProgressDialogMvpView {

    /***
     * update view with the selectable devices
     * @param deviceGroupSelectDatas
     */
    void updateView(List<DeviceGroupSelectData> deviceGroupSelectDatas);

    /***
     * called with the virtual device and its product
     * @param blddnaDevice
     * @param productInfo
     */
    void onVirtulDid(BLDNADevice blddnaDevice, ProductInfo productInfo);

    /***
     * called when the endpoint update succeeded
     */
    void onUpdateEndpointSuc();
}
