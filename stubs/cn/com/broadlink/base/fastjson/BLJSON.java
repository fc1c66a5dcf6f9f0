// Stand-in for the device SDK's cn.com.broadlink.base.fastjson.BLJSON, its bundled copy of
// fastjson: the calls go to fastjson itself.
package cn.com.broadlink.base.fastjson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class BLJSON {

    private BLJSON() {
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    public static JSONObject parseObject(String text) {
        return JSON.parseObject(text);
    }
}
