/*
 * Adds one callback, noAccountExists, to the verification-code contract of IAccountVerifyCodeView.
 */
package cn.com.broadlink.unify.app.account.view;

/**
 * The reset-password screen: the code callbacks, and the answer that no server knows the account.
 */
public interface IAccountResetPwdView extends IAccountVerifyCodeView {
    void noAccountExists();
}
