/*
 * Callbacks a device-group attribute screen offers its presenter: notice that an endpoint was
 * deleted, navigation to device selection with a product list and a string list, and a progress
 * dialog getter.
 */
package cn.com.broadlink.unify.app.device_group.view;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.ArrayList;

public interface IDeviceGroupAttrView extends IBaseMvpView {

    /***
     * called when the endpoint was deleted
     */
    void onDeleteEndpointSucc();

    void toDeviceSelectPage(ArrayList<ProductInfo> productInfos, ArrayList<String> fid);

    /***
     * get progress dialog
     */
    BLProgressDialog getProgressDialog();

}
