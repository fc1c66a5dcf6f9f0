/*
 * A plain bean of a user id string and a list of dids. Both are stored as given, with no checks,
 * and stay null until set.
 */
package cn.com.broadlink.unify.libs.notification.model.requests;

import java.util.List;

/**
 * Body of the unread message count query.
 */
public class QueryUnreadMsgRequest {

    private String userId;
    private List<String> dids;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getDids() {
        return dids;
    }

    public void setDids(List<String> dids) {
        this.dids = dids;
    }
}
