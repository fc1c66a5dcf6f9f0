/*
 * Contract that GroupTypePresenter drives: updateView gets the category list, or null for error
 * code -14054; toDeviceSelectPage gets protocol "18" products plus the other products' pids;
 * getProgessDialog may return null, and then no dialog is shown.
 */
package cn.com.broadlink.unify.app.device_group.view;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.CategoryInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public interface IGroupTypeView extends IBaseMvpView {

    /***
     * update view by categor
     * @param categor
     */
    void updateView(List<CategoryInfo> categor);

    void toDeviceSelectPage(ArrayList<ProductInfo> productInfos, ArrayList<String> fid);

    BLProgressDialog getProgessDialog();
}
