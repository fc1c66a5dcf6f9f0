/*
 * A plain pair of strings with getters and setters; both fields start null.
 */
package cn.com.broadlink.unify.libs.data_logic.common.data;

/** A device authorisation held by the user: the device id and its ticket. */
public class DataDevAuthInfo {
    private String did;
    private String ticket;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
