/*
 * Caches, per device id, the offset in milliseconds between the device's clock and the phone's
 * clock. initDeviceTime starts an AsyncTask that queries the device time through the SDK, and only
 * when no offset is cached. deviceTimeDiff later reads the cached value and returns 0 until the
 * task has stored one.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.os.AsyncTask;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.result.controller.BLDeviceTimeResult;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.Date;
import java.util.HashMap;

class DevServerTimerHelper {
    /**
     * Maps endpoint id to offset in milliseconds; entries are written once on success and never
     * removed.
     */
    private HashMap<String, Long> timerDiffMap = new HashMap<>();
    private static DevServerTimerHelper mDevServerTimerModel;

    private DevServerTimerHelper() {
    }

    /**
     * Returns a cached offset at once; otherwise it makes up to 3 SDK queries and caches the first
     * one that parses.
     */
    private long getDevTimeDiff(String did) {
        if (timerDiffMap.containsKey(did)) {
            return timerDiffMap.get(did);
        }
        BLDeviceTimeResult timeResult = null;
        for (int i = 0; i < 3; i++) {
            //  SDK 查询设备扩展时间 ， 计算设备时间差
            timeResult = BLLet.Controller.queryDeviceTime(did);
            if (timeResult != null && timeResult.succeed() && timeResult.getTime() != null) {
                try {
                    // The time string is split on "-", and only its second and third segments are
                    // rejoined and parsed as "yyyyMMdd-HHmmss"; the first segment is ignored.
                    String[] dateSplits = timeResult.getTime().split("-");
                    Date parseData = BLDateUtils.strToDate(dateSplits[1] + "-" + dateSplits[2], "yyyyMMdd-HHmmss");
                    if (parseData != null) {
                        // Java integer division truncates the difference toward zero to whole
                        // seconds. When it is negative, one second is added before truncating: a
                        // device 1500 ms behind first gives -1000, then the recomputed -500
                        // truncates to 0.
                        long serverDiff = (parseData.getTime() - System.currentTimeMillis()) / 1000 * 1000;
                        if (serverDiff < 0) {
                            serverDiff = ((parseData.getTime() + 1000) - System.currentTimeMillis()) / 1000 * 1000;
                        }
                        // Difftime is multiplied by 1000, so it is treated as seconds and added to
                        // the offset.
                        serverDiff += (timeResult.getDifftime() * 1000);
                        timerDiffMap.put(did, serverDiff);
                        return serverDiff;
                    }
                } catch (Exception e) {

                }
            } else {
                timeResult = null;
            }
        }
        // After three failed attempts nothing is cached, so a later initDeviceTime will query
        // again.
        return 0;
    }

    public static DevServerTimerHelper getInstance() {
        // The class lock is taken on every call, not only the first.
        synchronized (DevServerTimerHelper.class) {
            if (null == mDevServerTimerModel) {
                mDevServerTimerModel = new DevServerTimerHelper();
            }
            return mDevServerTimerModel;
        }
    }

    /**
     * Returns 0 for an unknown device or one whose offset has not been computed yet.
     */
    public long deviceTimeDiff(String dev) {
        Long aLong = timerDiffMap.get(dev);
        return null == aLong ? 0 : aLong;
    }

    public void initDeviceTime(BLEndpointInfo endpointInfo) {
        // Does nothing once an offset is cached for this endpoint id.
        if (!timerDiffMap.containsKey(endpointInfo.getEndpointId())) {
            new BLQueryDeviceTimeDiffTask().execute(endpointInfo);
        }
    }

    /**
     * Runs the lookup off the main thread; the result is only stored in the shared map and nothing
     * is passed back.
     */
    public class BLQueryDeviceTimeDiffTask extends AsyncTask<BLEndpointInfo, Void, Void> {

        private BLQueryDeviceTimeDiffTask() {
        }

        @Override
        public Void doInBackground(BLEndpointInfo... params) {
            if (null != params && params.length > 0 && null != params[0]) {
                DevServerTimerHelper.this.getDevTimeDiff(params[0].getEndpointId());
            }
            return null;
        }
    }
}
