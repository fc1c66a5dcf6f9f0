/*
 * Declares no methods of its own, so this view type has only what IBaseMvpView provides.
 */
package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

public interface IDeviceAuthCodeView extends IBaseMvpView {
}
