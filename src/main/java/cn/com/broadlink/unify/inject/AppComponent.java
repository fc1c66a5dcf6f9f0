package cn.com.broadlink.unify.inject;

import cn.com.broadlink.unify.UnifyApplication;
import cn.com.broadlink.unify.app.main.service.DeviceProbeService;

/**
 * Application-level injection entry point that fills the injected members of UnifyApplication and DeviceProbeService.
 */
public interface AppComponent {
    void inject(UnifyApplication unifyApplication);

    void inject(DeviceProbeService deviceProbeService);
}
