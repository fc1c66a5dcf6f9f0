/*
 * Declares one accessor through which a presenter gets the screen's dialog.
 */
package cn.com.broadlink.unify.base.mvp;

import cn.com.broadlink.uiwidget.BLProgressDialog;

/**
 * A view that lends its presenter a progress dialog to show while a request runs.
 */
public interface IProgressDialogMvpView extends IBaseMvpView {

    BLProgressDialog progressDialog();
}
