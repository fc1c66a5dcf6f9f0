/*
 * A generic envelope for websocket frames: the type parameter sets the payload's class, so one
 * class serves every topic. The frame type, topic, scope and message id pass through unchanged.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

/** One websocket frame: its type, topic, payload, sender scope and message id. */
public class WBScopeParamInfo<T> {
    private String msgtype;
    private String topic;
    /**
     * Nothing ties T to msgtype or topic, so the code that writes a frame and the code that reads
     * it must agree on which payload class goes with which topic.
     */
    private T data;
    private WBScopeInfo scope;
    private String messageid;

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public WBScopeInfo getScope() {
        return scope;
    }

    public void setScope(WBScopeInfo scope) {
        this.scope = scope;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }
}
