/*
 * Wraps a list of device status entries; the list starts empty, so getDevList returns a list, not
 * null, until setDevList stores another reference.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import java.util.ArrayList;
import java.util.List;

public class DataDeviceListStatusInfo {
    private List<DataDeviceStatusInfo> devList = new ArrayList<>();

    public List<DataDeviceStatusInfo> getDevList() {
        return devList;
    }

    public void setDevList(List<DataDeviceStatusInfo> devList) {
        this.devList = devList;
    }
}
