package cn.com.broadlink.unify.app.main.view;

import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Export of the account's data as an image.
 */
public interface IDataDownloadMvpView extends IProgressDialogMvpView {

    void downloadResult(BLProgressDialog progressDialog, boolean isSuccess);
}
