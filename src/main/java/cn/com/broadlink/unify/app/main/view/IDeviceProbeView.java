package cn.com.broadlink.unify.app.main.view;

import android.content.Context;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * Shows the tip for newly found devices.
 */
public interface IDeviceProbeView extends IBaseMvpView {

    Context getContext();

    boolean shouldShowDialog();
}
