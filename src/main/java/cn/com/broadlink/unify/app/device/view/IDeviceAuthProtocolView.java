package cn.com.broadlink.unify.app.device.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * IDeviceAuth MVPView
 *
 */
public interface IDeviceAuthProtocolView extends IBaseMvpView {
}
