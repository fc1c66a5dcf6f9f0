/*
 * Two plain strings, host and ip, each with a getter and setter and no checks; either is null
 * until set.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data;

/** A cloud server a device is connected to: its host name and address. */
public class BLDevServiceInfo {
    private String host;
    private String ip;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
