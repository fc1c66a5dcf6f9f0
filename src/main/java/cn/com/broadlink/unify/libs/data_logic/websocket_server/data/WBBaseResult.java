/*
 * Models one message with a type, an id, a topic and a JSON body, keeping the body as a raw
 * fastjson JSONObject and turning it into a typed object only when dataInfo is called.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class WBBaseResult<T> {
    private String     msgtype;
    private String     messageid;
    private JSONObject data;
    private String     topic;

    /**
     * Writes data back out as JSON text and parses that text into clazz with fastjson; when data
     * or clazz is null it returns null, so callers must check the result.
     */
    public T dataInfo(Class<T> clazz) {
        if (data != null && clazz != null) {
            return JSON.parseObject(data.toString(), clazz);
        }
        return null;
    }

    public JSONObject getData() {
        return data;
    }

    public String getMessageid() {
        return messageid;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public String getTopic() {
        return topic;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
