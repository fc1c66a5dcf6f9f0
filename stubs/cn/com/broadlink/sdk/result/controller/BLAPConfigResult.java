// Stand-in for the device SDK's cn.com.broadlink.sdk.result.controller.BLAPConfigResult: the device that took the Wi-Fi settings in AP mode.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

public class BLAPConfigResult extends BLBaseResult {

    private String did;
    private String mac;
    private String pid;

    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
}
