/*
 * Adds to the BaseResponse status one fastjson JSONObject holding the counts, which callers read
 * by key.
 */
package cn.com.broadlink.unify.libs.notification.model.response;

import com.alibaba.fastjson.JSONObject;

/**
 * Unread message counts of the asked devices, as the server sent them.
 */
public class QueryUnreadMsgResponse extends BaseResponse {

    private JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
