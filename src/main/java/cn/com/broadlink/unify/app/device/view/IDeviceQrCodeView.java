/*
 * A plain view contract with two calls; the finished code reaches the screen as a string.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * Callbacks of the device share QR screen: a refresh starting, and the code once made.
 */
public interface IDeviceQrCodeView extends IBaseMvpView {

    void onStartRefreshQrCode();

    void createQrCodeSuccess(String qrCode);
}
