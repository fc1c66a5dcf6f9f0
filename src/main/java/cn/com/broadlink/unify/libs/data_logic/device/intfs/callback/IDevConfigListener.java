/*
 * Callback for device configuration and scanning: progress reports a probe count, and the result
 * delivers the devices found.
 */
package cn.com.broadlink.unify.libs.data_logic.device.intfs.callback;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;

import java.util.List;

public interface IDevConfigListener {

        void onConfigProgress(int probeCount);

        void onConfigResult(List<BLDNADevice> blDnaDeviceList);

    }
