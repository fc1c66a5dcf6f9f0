package cn.com.broadlink.unify.app.main.view;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * App activation by QR code or typed code.
 */
public interface IAppActivateView extends IProgressDialogMvpView {

    void activateSuccess(String appInfo);

    void invalidQrCode(String error);
}
