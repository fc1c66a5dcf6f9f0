/*
 * Lazily built singleton whose one query sends the fastcon_no_config command with an empty JSON
 * body to a master device and parses the reply.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointListResult;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import com.alibaba.fastjson.JSON;

/**
 * Asks a Fastcon master device, through the SDK, which devices not yet set up it hears.
 */
public class BLFastconEndpointHelper {
    private static volatile BLFastconEndpointHelper mInstance;

    public static BLFastconEndpointHelper getInstance() {
        // Double-checked locking; the volatile field lets other threads see the finished instance.
        if (mInstance == null) {
            synchronized (BLFastconEndpointHelper.class) {
                if (mInstance == null) {
                    mInstance = new BLFastconEndpointHelper();
                }
            }
        }
        return mInstance;
    }

    private BLFastconEndpointHelper() {
    }

    /**
     * Null when the SDK gives no answer.
     */
    public FastconEndpointListResult queryEndpointList(BLEndpointInfo master) {
        // Only the master's endpoint id is taken from the passed device.
        String result = BLEndpointSDKHelper.dnaCtrl(master.getEndpointId(), null, "{}", "fastcon_no_config", null);
        if (result == null) {
            return null;
        }
        // A reply that is not valid JSON makes fastjson throw rather than return null.
        return JSON.parseObject(result, FastconEndpointListResult.class);
    }
}
