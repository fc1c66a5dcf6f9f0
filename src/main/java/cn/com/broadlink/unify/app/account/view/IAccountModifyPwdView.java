/*
 * Contract for the change-password screen. checkNewPasswordFormat is answered by the screen with a
 * boolean. progressDialog() comes from IProgressDialogMvpView.
 */
package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * The change-password screen: the old-password check and the change's answer.
 */
public interface IAccountModifyPwdView extends IProgressDialogMvpView {
    void oldPasswordError(BLBaseResult result);
    void onModifyPasswordFailed(BLBaseResult result);
    void onModifyPasswordSuccess();
    boolean checkNewPasswordFormat();
}
