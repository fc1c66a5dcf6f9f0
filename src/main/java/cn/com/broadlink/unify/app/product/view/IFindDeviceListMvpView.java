/*
 * View contract for the found-device list screen, with progress-dialog support. The presenter uses
 * it to move to AP or Smart Config setup, set the next button's text, refresh the product list and
 * open an add screen.
 */
package cn.com.broadlink.unify.app.product.view;

import android.content.Context;
import android.os.Parcelable;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.ArrayList;

public interface IFindDeviceListMvpView extends IProgressDialogMvpView {

    void toAPConfig();

    void toSmartConfig();

    void setNextButtonText(String text);

    /**
     * Each of the four to...Activity methods takes the device and its product, and which one is
     * called picks the add flow.
     */
    void toAddWiFiDeviceActivity(BLDNADevice mainDevice,ProductInfo productInfo);

    void toAddSubDeviceActivity(BLDNADevice device,ProductInfo productInfo);

    void toAddFastconDeviceActivity(BLDNADevice device, ProductInfo productInfo);

    void toAddFastconSubDeviceActivity(BLDNADevice device, ProductInfo productInfo);

    Context getContext();

    void notifyProductDataChanged(ArrayList<Parcelable> list);
}
