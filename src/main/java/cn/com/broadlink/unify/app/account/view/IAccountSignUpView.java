/*
 * Contract for finishing a sign-up. Success carries a BLLoginResult rather than a BLBaseResult,
 * and a wrong code has its own callback apart from onSignUpFail.
 */
package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * The password screen of a sign-up: the registration's answer.
 */
public interface IAccountSignUpView extends IBaseMvpView {
    void showLoading();
    void hideLoading();
    void onSignUpSucc(BLLoginResult loginResult);
    void onSignUpFail(BLBaseResult result);
    void errorVerificationCode();
}
