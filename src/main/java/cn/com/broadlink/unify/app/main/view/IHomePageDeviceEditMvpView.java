package cn.com.broadlink.unify.app.main.view;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Screen that edits the order of a family's devices.
 */
public interface IHomePageDeviceEditMvpView extends IProgressDialogMvpView {

    void onModifyEndpointListOrderSuccess();
}
