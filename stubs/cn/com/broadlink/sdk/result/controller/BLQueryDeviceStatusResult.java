// Stand-in for the device SDK's cn.com.broadlink.sdk.result.controller.BLQueryDeviceStatusResult: the server-side status of each device asked for, in order.
package cn.com.broadlink.sdk.result.controller;

import cn.com.broadlink.base.BLBaseResult;

import java.util.ArrayList;
import java.util.List;

public class BLQueryDeviceStatusResult extends BLBaseResult {

    private List<BLQueryDeviceStatus> queryDeviceMap = new ArrayList<>();

    public List<BLQueryDeviceStatus> getQueryDeviceMap() { return queryDeviceMap; }
    public void setQueryDeviceMap(List<BLQueryDeviceStatus> queryDeviceMap) { this.queryDeviceMap = queryDeviceMap; }
}
