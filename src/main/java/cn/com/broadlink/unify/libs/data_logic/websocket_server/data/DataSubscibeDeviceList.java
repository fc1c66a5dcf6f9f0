/*
 * Wraps a list of device subscription entries; it starts empty, so getDevList returns a list until
 * setDevList replaces it.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import java.util.ArrayList;
import java.util.List;

public class DataSubscibeDeviceList {
    private List<SubscribeDeviceinfo> devList = new ArrayList<>();

    public List<SubscribeDeviceinfo> getDevList() {
        return devList;
    }

    public void setDevList(List<SubscribeDeviceinfo> devList) {
        this.devList = devList;
    }
}
