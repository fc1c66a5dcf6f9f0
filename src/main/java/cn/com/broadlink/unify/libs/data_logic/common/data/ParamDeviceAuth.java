/*
 * Parameters for a device authorisation request: did, pid, lid and extend as plain strings, plus
 * serverlist.
 */
package cn.com.broadlink.unify.libs.data_logic.common.data;

import java.util.ArrayList;
import java.util.List;

public class ParamDeviceAuth {
    private String did;
    private String pid;
    private String lid;
    private String extend;
    /**
     * Starts as an empty list, so getServerlist gives null only after setServerlist(null). The
     * getter returns this very list, so callers can add to it in place.
     */
    private List<String> serverlist = new ArrayList<>();

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public List<String> getServerlist() {
        return serverlist;
    }

    public void setServerlist(List<String> serverlist) {
        this.serverlist = serverlist;
    }
}
