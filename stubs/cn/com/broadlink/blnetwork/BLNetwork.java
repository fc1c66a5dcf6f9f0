// Stand-in for the open-SDK network library cn.com.broadlink.blnetwork.BLNetwork: JSON commands
// ("network_init", "easyconfig", "cancel_easyconfig") answered from the device SDK stand-in's
// simulated network (cn.com.broadlink.sdk.BLSimNetwork).
package cn.com.broadlink.blnetwork;

import cn.com.broadlink.sdk.BLSimNetwork;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class BLNetwork {

    private static BLNetwork sInstance;

    private final String mWorkDir;

    private BLNetwork(String workDir) {
        mWorkDir = workDir;
    }

    public static synchronized BLNetwork getInstanceBLNetwork(String workDir, Object context) {
        if (sInstance == null) {
            sInstance = new BLNetwork(workDir);
        }
        return sInstance;
    }

    /** Answers {"code":0,...} on success; easyconfig adds the did and address of the device that joined. */
    public String requestDispatch(String request) {
        JSONObject in = JSON.parseObject(request);
        JSONObject out = new JSONObject();
        String command = in.getString("command");
        if ("network_init".equals(command)) {
            out.put("code", 0);
        } else if ("easyconfig".equals(command)) {
            BLSimNetwork.resetConfig();
            long timeoutMs = in.getLongValue("timeout") > 0 ? in.getLongValue("timeout") * 1000 : 30_000;
            BLDNADevice joined = BLSimNetwork.configure(in.getString("ssid"), timeoutMs);
            if (joined == null) {
                out.put("code", -1);
                out.put("msg", "no device configured");
            } else {
                out.put("code", 0);
                out.put("did", joined.getDid());
                out.put("devaddr", joined.getLanaddr());
            }
        } else if ("cancel_easyconfig".equals(command)) {
            BLSimNetwork.cancelConfig();
            out.put("code", 0);
        } else {
            out.put("code", -1);
            out.put("msg", "unsupported command " + command);
        }
        return out.toJSONString();
    }
}
