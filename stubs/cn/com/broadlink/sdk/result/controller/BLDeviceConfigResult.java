// Stand-in for the device SDK's cn.com.broadlink.sdk.result.controller.BLDeviceConfigResult: the device that joined the Wi-Fi network in a smart-config run.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

public class BLDeviceConfigResult extends BLBaseResult {

    private String did;
    private String mac;
    private String devaddr;

    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getDevaddr() { return devaddr; }
    public void setDevaddr(String devaddr) { this.devaddr = devaddr; }
}
