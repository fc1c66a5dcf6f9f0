// Stand-in for the device SDK's cn.com.broadlink.sdk.result.controller.BLSubDevAddResult: how far a gateway has got in adding a sub-device (0 = done).
package cn.com.broadlink.sdk.result.controller;

public class BLSubDevAddResult extends BLSubdevResult {

    private int download_status = -1;

    public int getDownload_status() { return download_status; }
    public void setDownload_status(int download_status) { this.download_status = download_status; }
}
