/*
 * Adds the device id and its records to BaseResponse's status. The records are raw fastjson
 * JSONObjects, so their fields are read by key. The did field lets a caller match each entry to
 * the request it answers.
 */
package cn.com.broadlink.unify.libs.notification.model.requests;

import cn.com.broadlink.unify.libs.notification.model.response.BaseResponse;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The push records fetched for one device, with that request's status and msg.
 */
public class DeviceMessageResponse extends BaseResponse {

    private String did;
    private List<JSONObject> messageRecordList;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public List<JSONObject> getMessageRecordList() {
        return messageRecordList;
    }

    public void setMessageRecordList(List<JSONObject> messageRecordList) {
        this.messageRecordList = messageRecordList;
    }
}
