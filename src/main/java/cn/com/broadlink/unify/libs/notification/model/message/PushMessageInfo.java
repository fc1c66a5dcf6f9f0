/*
 * getMsgType and getMsgInfo compute nothing themselves. Each turns data back into JSON text and
 * hands it to PushMessageParser, so the body is reparsed on every call, and a null body passes
 * null to the parser.
 */
package cn.com.broadlink.unify.libs.notification.model.message;

import cn.com.broadlink.unify.libs.notification.tools.PushMessageParser;

import com.alibaba.fastjson.JSONObject;

/**
 * A received push message: the text shown (msg) and the body the server sent with it (data). The
 * type and the payload (a web link's url) are read from the body's "action".
 */
public class PushMessageInfo {

    private String msg;

    private JSONObject data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public PushMessageType getMsgType() {
        return PushMessageParser.messageType(dataText());
    }

    public Object getMsgInfo() {
        return PushMessageParser.pushMsgDataInfo(dataText());
    }

    /**
     * The single null check that both derived getters share.
     */
    private String dataText() {
        return data != null ? data.toJSONString() : null;
    }
}
