/*
 * Adds binding success and failure results to the verification code callbacks.
 */
package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.base.BLBaseResult;

public interface IAccountModifyPhoneOrEmailView extends IAccountVerifyCodeView {
    void onBoundSuccess(BLBaseResult result);
    void onBoundFaild(BLBaseResult result);
}
