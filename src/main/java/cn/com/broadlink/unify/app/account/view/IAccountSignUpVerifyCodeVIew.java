/*
 * Sign-up code view that can also show a given error tip.
 */
package cn.com.broadlink.unify.app.account.view;

public interface IAccountSignUpVerifyCodeVIew extends IAccountVerifyCodeView {
    void accountExist();
    void showErrorTip(String tip);
}
