/*
 * Plain bean of six device fields with no checks, reached from a directive through
 * DirectiveEndpoint.CookieInfo.getDevice.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data.control;

/** The device credentials a directive's cookie carries. */
public class DirectiveDevice {
    private String did;
    private String pid;
    private String mac;
    /**
     * An int, so it is 0 rather than null when the cookie gives no id, unlike the string fields.
     */
    private int id;
    private String aeskey;
    /**
     * Held as text beside aeskey; nothing here derives one from the other.
     */
    private String devSession;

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

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAeskey() {
        return aeskey;
    }

    public void setAeskey(String aeskey) {
        this.aeskey = aeskey;
    }

    public String getDevSession() {
        return devSession;
    }

    public void setDevSession(String devSession) {
        this.devSession = devSession;
    }
}
