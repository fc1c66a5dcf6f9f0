// Stand-in for the device SDK's cn.com.broadlink.sdk.interfaces.controller.BLDeviceScanListener:
// told of each device a LAN probe finds.
package cn.com.broadlink.sdk.interfaces.controller;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;

public abstract class BLDeviceScanListener {

    public abstract void onDeviceUpdate(BLDNADevice device, boolean isNewDevice);
}
