package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.unify.app.device.view.IDeviceAuthProtocolView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;

/**
 * Presenter of the authorization protocol page, which only shows the protocol text; it holds the
 * attached view and nothing else.
 */
public class DeviceAuthProtocolPresenter extends IBasePresenter<IDeviceAuthProtocolView> {
}
