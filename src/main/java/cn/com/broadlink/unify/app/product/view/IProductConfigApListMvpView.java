package cn.com.broadlink.unify.app.product.view;

import java.util.List;

import cn.com.broadlink.sdk.data.controller.BLAPInfo;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Callbacks of the legacy AP list screen: the Wi-Fi networks the device sees (null with an error
 * status when the query failed), and the busy indicator.
 */
public interface IProductConfigApListMvpView extends IProgressDialogMvpView {

    void onConfigApListFound(List<BLAPInfo> apList, int status);

    void showProgressBar();

    void hideProgressBar();
}
