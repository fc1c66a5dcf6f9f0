/*
 * Adds to the BaseResponse status a list of records kept as fastjson JSONObject values, so callers
 * read their fields by key.
 */
package cn.com.broadlink.unify.libs.notification.model.response;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The push records of a device, each as the server sent it.
 */
public class QueryPushRecordResponse extends BaseResponse {

    private List<JSONObject> data;

    public List<JSONObject> getData() {
        return data;
    }

    public void setData(List<JSONObject> data) {
        this.data = data;
    }
}
