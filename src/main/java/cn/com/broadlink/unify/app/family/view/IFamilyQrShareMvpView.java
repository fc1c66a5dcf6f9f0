/*
 * Declares the QR-share view, which has no progress dialog, so a refresh is signalled with its own
 * start callback.
 */
package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * Callbacks of the family invite QR screen: a refresh starting, and the code once made.
 */
public interface IFamilyQrShareMvpView extends IBaseMvpView {

    void onStartRefreshQrCode();

    /**
     * The content is the text to encode, not an image.
     */
    void createQrCodeSuccess(String content);
}
