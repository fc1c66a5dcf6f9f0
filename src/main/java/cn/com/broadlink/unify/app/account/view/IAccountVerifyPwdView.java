/*
 * AccountVerifyPwdPresenter calls these on the main thread. onVerifyPwdFail gets null when the
 * request errored or returned no result.
 */
package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * The password check before a phone or e-mail is bound or changed.
 */
public interface IAccountVerifyPwdView extends IProgressDialogMvpView {
    void onVerifyPwdSucc(BLBaseResult result);
    void onVerifyPwdFail(BLBaseResult result);
}
