/*
 * Names the sender of a websocket frame by user id and login session, both stored as given.
 * WBScopeParamInfo carries one of these as its scope.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

/** Who a websocket frame is sent for. */
public class WBScopeInfo {
    private String userid;
    private String loginsession;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLoginsession() {
        return loginsession;
    }

    public void setLoginsession(String loginsession) {
        this.loginsession = loginsession;
    }
}
