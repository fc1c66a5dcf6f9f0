/*
 * Contract for setting a new password after a reset. onRetrievePwdSucc receives both the account
 * and the new password. Loading is shown and hidden through explicit calls rather than through a
 * progress dialog.
 */
package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * The new-password screen of a reset: the reset's answer, then where the login that follows goes.
 */
public interface IAccountRetrievePwdView extends IBaseMvpView {
    void showLoading();
    void hideLoading();
    void onRetrievePwdSucc(String account, String newPwd);
    void onRetrievePwdFail(BLBaseResult result);
    void errorVerificationCode();
    void toCreateFamilyActivity();
    void toMainActivity();
}
