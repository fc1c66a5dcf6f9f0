/*
 * Adds the reported status to SubscribeDeviceinfo's id fields as a raw fastjson JSONObject. It
 * stays untyped so that any status keys pass through, and it is null until set.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.data;

import com.alibaba.fastjson.JSONObject;

/** A device of a status frame: its id fields and the status values the device reported. */
public class DataDeviceStatusInfo extends SubscribeDeviceinfo {
    private JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
