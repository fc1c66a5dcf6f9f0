/*
 * Opens a demo device page without any real hardware. It builds a BLDNADevice from fixed literals,
 * turns it into an endpoint and hands it to IntoDeviceMainPageHelper in VIRTUAL mode. The activity
 * sets no layout of its own and closes itself through the helper's callback.
 */
package cn.com.broadlink.unify.app.device.activity;

import kotlin.Unit;
import android.os.Bundle;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper;
import cn.com.broadlink.unify.base.activity.TitleActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;

import com.alibaba.android.arouter.facade.annotation.Route;


@Route(path = "/device/virtualExperience")
public class VirtualDeviceExperienceActivity extends TitleActivity {
    private BLEndpointInfo createDevice() {
        String pid;
        // The first configured virtual-experience pid is used when the list has one. Otherwise the
        // built-in pid literal is used.
        if (AppFunctionConfigs.virtualExperience.isEmpty()) {
            pid = "0000000000000000000000008f600000";
        } else {
            pid = AppFunctionConfigs.virtualExperience.get(0);
        }
        BLDNADevice device = new BLDNADevice();
        device.setDid("00000000000000000000123456789000");
        device.setPid(pid);
        // The MAC and the type are derived from the did and the pid, so they stay consistent with
        // those values.
        device.setMac(EndpointUtils.did2mac("00000000000000000000123456789000"));
        device.setKey("00000000000000000000000000000000");
        device.setType((int) EndpointUtils.pid2type(pid));
        return EndpointUtils.device2EndpointInfo(device, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambda returns Unit.INSTANCE because the helper takes a Kotlin function type. In it,
        // finish closes this activity.
        IntoDeviceMainPageHelper.INSTANCE.navigationForCallback(this, createDevice(), DeviceModeConfig.DeviceType.VIRTUAL, null, true,
                () -> {
                    finish();
                    return Unit.INSTANCE;
                });
    }
}
