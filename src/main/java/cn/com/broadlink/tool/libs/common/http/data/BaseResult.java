package cn.com.broadlink.tool.libs.common.http.data;

/**
 * The frame of every cloud answer: status 0 is success, any other status is the error code, msg
 * its text.
 */
public class BaseResult {
    private int status;
    private String msg;
    private int code;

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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return status == 0;
    }

    /** The error code, that is the status. */
    public int getError() {
        return status;
    }
}
