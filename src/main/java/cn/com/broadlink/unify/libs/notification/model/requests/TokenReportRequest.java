/*
 * Plain holder for three strings: a user ID, the push recipient and that recipient's user type.
 * The constructor sets all three at once, or the no-argument constructor leaves them null for the
 * setters to fill.
 */
package cn.com.broadlink.unify.libs.notification.model.requests;

public class TokenReportRequest {
    private String userid;
    /**
     * 推送接收人
     */
    private String touser;
    /**
     * 推送接收者用户类型
     */
    private String tousertype;

    public TokenReportRequest(String userid, String touser, String tousertype) {
        this.userid = userid;
        this.touser = touser;
        this.tousertype = tousertype;
    }

    public TokenReportRequest() {}

    /**
     * Getter and setter names use camel case (ToUser, UserId) while the fields stay all lower
     * case.
     */
    public String getToUser() {
        return touser;
    }

    public String getToUserType() {
        return tousertype;
    }

    public String getUserId() {
        return userid;
    }

    public void setToUser(String touser) {
        this.touser = touser;
    }

    public void setToUserType(String tousertype) {
        this.tousertype = tousertype;
    }

    public void setUserId(String userid) {
        this.userid = userid;
    }

}
