// Stand-in for the device SDK's cn.com.broadlink.base.bean.BLDataTraceBean: trace records the SDK
// queues for upload.
package cn.com.broadlink.base.bean;

import com.alibaba.fastjson.JSONObject;

public class BLDataTraceBean {

    public static class BLDataTraceItemBean {
        private String type;
        private JSONObject data;

        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public JSONObject getData() { return data; }
        public void setData(JSONObject data) { this.data = data; }
    }
}
