/*
 * One request per device; queryMessage takes a list of these. count and readMark are primitives,
 * so when unset they read 0 and false, while currentId stays null until set.
 */
package cn.com.broadlink.unify.libs.notification.model.requests;

/**
 * Which push records of one device to fetch: how many, after which record id, and whether
 * fetched records are marked read.
 */
public class DeviceMessageRequest {

    private String did;
    private int count;
    private String currentId;
    private boolean readMark;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCurrentId() {
        return currentId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    public boolean getReadMark() {
        return readMark;
    }

    public void setReadMark(boolean readMark) {
        this.readMark = readMark;
    }
}
