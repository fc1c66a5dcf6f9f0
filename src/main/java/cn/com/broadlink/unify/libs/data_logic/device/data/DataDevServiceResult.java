/*
 * Service-list response that adds a list of device service entries to the shared base result. The
 * list starts empty rather than null.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data;

import cn.com.broadlink.base.BLBaseResult;

import java.util.ArrayList;
import java.util.List;

public class DataDevServiceResult extends BLBaseResult {

    private List<BLDevServiceInfo> serverlist = new ArrayList<>();

    public List<BLDevServiceInfo> getServerlist() {
        return serverlist;
    }

    /**
     * Accepts null, which replaces the empty default list.
     */
    public void setServerlist(List<BLDevServiceInfo> serverlist) {
        this.serverlist = serverlist;
    }
}
