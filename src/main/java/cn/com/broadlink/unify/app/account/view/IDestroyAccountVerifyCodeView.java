/*
 * Extends IAccountVerifyCodeView with the outcome of the code check: checkVodeSucc, or
 * showErrorTip with the message text to show.
 */
package cn.com.broadlink.unify.app.account.view;

/**
 * The deletion code screen: the code callbacks, and the answer of the code check.
 */
public interface IDestroyAccountVerifyCodeView extends IAccountVerifyCodeView {
    void checkVodeSucc();
    void showErrorTip(String errorMsg);
}
