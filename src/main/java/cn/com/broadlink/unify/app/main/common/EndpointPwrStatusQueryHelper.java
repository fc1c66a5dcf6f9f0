/*
 * Counts, for each endpoint id, how often a power-status query timed out. isEndpointStatusTimeout
 * reports true once the count reaches 5, and removeTimeoutEndpoint clears the count. All callers
 * share one INSTANCE and a static map.
 */
package cn.com.broadlink.unify.app.main.common;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

import java.util.HashMap;

/**
 * 辅助轮询子设备开关状态时判断子设备是否在线
 */
public final class EndpointPwrStatusQueryHelper {

    public static final EndpointPwrStatusQueryHelper INSTANCE = new EndpointPwrStatusQueryHelper();

    private static final HashMap<String, Integer> mTimeoutEndpoints = new HashMap<String, Integer>();

    public final boolean isEndpointStatusTimeout(final String eid) {
        Integer frequency = mTimeoutEndpoints.get(eid);
        // An unknown id gives false. Because the first add stores 0, it takes six calls to
        // addTimeoutEndpoint (0, 1, 2, 3, 4, 5) before this returns true.
        return frequency != null && frequency >= 5;
    }

    public final void removeTimeoutEndpoint(final String eid) {
        mTimeoutEndpoints.remove(eid);
    }

    public final void addTimeoutEndpoint(final String eid) {
        Integer frequency = mTimeoutEndpoints.get(eid);
        BLLogUtils.e("addTimeoutEndpoint_frequency_" + frequency);

        if (frequency != null) {
            // Counts of 4 or less go up by one, and anything higher is held at 5.
            if (frequency <= 4) {
                mTimeoutEndpoints.put(eid, (frequency + 1));
            } else {
                mTimeoutEndpoints.put(eid, 5);
            }
        } else {
            // The first timeout stores 0, not 1.
            mTimeoutEndpoints.put(eid, 0);
        }
    }

    private EndpointPwrStatusQueryHelper() {}
}
