/*
 * A plain bean holding the fields of a push record query. The setters store values unchanged, so
 * until set the int count is 0, the boolean flag is false, and the strings and the id list are
 * null.
 */
package cn.com.broadlink.unify.libs.notification.model.requests;

import java.util.List;

/**
 * Body of the push record query.
 */
public class QueryPushRecordRequest {

    private String userid;
    private List<String> dids;
    private int count;
    private String currentid;
    private boolean queryedflagenable;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public List<String> getDids() {
        return dids;
    }

    /**
     * Stores the caller's list itself, not a copy, so the caller's later changes to it reach the
     * request.
     */
    public void setDids(List<String> dids) {
        this.dids = dids;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCurrentid() {
        return currentid;
    }

    public void setCurrentid(String currentid) {
        this.currentid = currentid;
    }

    public boolean isQueryedflagenable() {
        return queryedflagenable;
    }

    public void setQueryedflagenable(boolean queryedflagenable) {
        this.queryedflagenable = queryedflagenable;
    }
}
