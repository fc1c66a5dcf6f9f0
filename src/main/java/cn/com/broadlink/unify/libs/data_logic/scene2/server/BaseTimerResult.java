/*
 * Server reply that keeps its payload as raw JSON and converts it into a typed object only when
 * payloadInfo is called with the expected class.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.server;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class BaseTimerResult<T> extends BaseResult {

    private JSONObject payload;

    /**
     * Serialises the JSON object back to text and parses it with fastjson into clazz; returns null
     * when either the payload or the class is missing.
     */
    public T payloadInfo(Class<T> clazz) {
        if (payload != null && clazz != null) {
            return JSON.parseObject(payload.toString(), clazz);
        }
        return null;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }
}
