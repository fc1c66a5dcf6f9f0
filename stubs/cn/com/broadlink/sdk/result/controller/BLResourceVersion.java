// Stand-in for the device SDK's cn.com.broadlink.sdk.result.controller.BLResourceVersion: the version of a product's script or UI package.
package cn.com.broadlink.sdk.result.controller;

public class BLResourceVersion {

    private String pid;
    private String version;

    public BLResourceVersion() {
    }

    public BLResourceVersion(String pid, String version) {
        this.pid = pid;
        this.version = version;
    }

    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
}
