// Stand-in for the device SDK's cn.com.broadlink.sdk.result.controller.BLQueryDeviceStatus: whether the server sees one device online (status 1) or not (0).
package cn.com.broadlink.sdk.result.controller;

public class BLQueryDeviceStatus {

    private String did;
    private int status;

    public BLQueryDeviceStatus() {
    }

    public BLQueryDeviceStatus(String did, int status) {
        this.did = did;
        this.status = status;
    }

    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
