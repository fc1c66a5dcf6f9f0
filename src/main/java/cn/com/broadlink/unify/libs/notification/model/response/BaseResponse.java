/*
 * Holds the status and message shared by the push answers that extend it; success is judged from
 * status alone, never from msg.
 */
package cn.com.broadlink.unify.libs.notification.model.response;

/**
 * Common part of every push-server answer: status 0 is success, msg tells why not.
 */
public class BaseResponse {

    private int status;
    private String msg;

    /**
     * An int field defaults to 0, so an answer whose status was never set also counts as a
     * success.
     */
    public boolean succeed() {
        return status == 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
