/*
 * Callbacks for verification code flows: account already exists, code send result, captcha error
 * codes, and refreshing or hiding the captcha dialog.
 */
package cn.com.broadlink.unify.app.account.view;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

public interface IAccountVerifyCodeView extends IProgressDialogMvpView {

    void accountExist();
    void onVCodeSendSucc(BLBaseResult result);
    void onVCodeSendFailed(BLBaseResult result);
    void showCaptchaErrorToast(Integer errorCode);
    void refreshMobileCaptchaCode();
    void hideCaptchaDialog();
}
