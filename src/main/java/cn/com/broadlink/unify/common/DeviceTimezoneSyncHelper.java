/*
 * Sends the phone's current default time-zone ID to one or more devices as device private data.
 * The public syncTimezone methods build one ParamAddDevicePrivateData per device, holding its did,
 * its pid and a token derived from did and aeskey. Each entry also carries a single "timezone" tag
 * whose data is the Base64 form of the zone ID. The finished batch goes to a single-thread
 * executor, where runSyncTimezone subscribes to the API call. Success results are dropped and
 * errors are only logged.
 */
package cn.com.broadlink.unify.common;

import android.annotation.SuppressLint;
import android.util.Log;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils;
import cn.com.broadlink.unify.common.data.DeviceTimezoneSyncParam;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamAddDevicePrivateData;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeviceTimezoneSyncHelper {

    private static final String TAG = "DeviceTimezoneSyncHelper";

    //通过构造器注入API
    private final EndpointServiceAPI mEndpointServiceAPI;

    /**
     * One worker thread per helper instance, so batches are sent one after another in the order
     * they were submitted; nothing in this class shuts the executor down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public DeviceTimezoneSyncHelper(final EndpointServiceAPI endpointServiceAPI) {
        this.mEndpointServiceAPI = endpointServiceAPI;
    }

    /**
     * Error path of the subscription: logs a fixed tag line and prints the stack trace, nothing is
     * retried or reported to the caller.
     */
    private static void onSyncError(Throwable thr) {
        Log.d(TAG, "onError");
        thr.printStackTrace();
    }

    /**
     * Success path of the subscription; the result is deliberately ignored, so callers get no
     * confirmation.
     */
    private static void onSyncResult(BaseResult baseResult) {
    }

    /**
     * Runs on the executor thread; subscribing here is what actually issues the request, with
     * onSyncResult and onSyncError as the only consumers.
     */
    private void runSyncTimezone(List<ParamAddDevicePrivateData> syncParamList) {
        Log.d(TAG, "syncTimezone Thread");
        this.mEndpointServiceAPI.addDevicePrivateData(syncParamList)
                .subscribe(DeviceTimezoneSyncHelper::onSyncResult,
                        DeviceTimezoneSyncHelper::onSyncError);
    }

    /**
     * Convenience overload that wraps the single param in a one-element list and delegates to the
     * batch version.
     */
    public void syncTimezone(DeviceTimezoneSyncParam syncParam) {
        List<DeviceTimezoneSyncParam> itemList = new ArrayList<>();
        itemList.add(syncParam);
        syncTimezone(itemList);
    }

    @SuppressLint("CheckResult")
    public void syncTimezone(List<DeviceTimezoneSyncParam> itemList) {

        // Read once per call, so every device in the batch receives the same zone ID, for example
        // "Asia/Shanghai" for all of them.
        String timezoneId = TimeZone.getDefault().getID();
        List<ParamAddDevicePrivateData> syncParamList = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            DeviceTimezoneSyncParam syncParam = itemList.get(i);

            ParamAddDevicePrivateData data = new ParamAddDevicePrivateData();
            //设置数据
            final String did = syncParam.did;
            data.did = did;
            data.pid = syncParam.pid;
            //设置签名
            data.token = EndpointUtils.getPrivateDataToken(did, syncParam.aeskey);
            Log.d(TAG, "token: " + data.token);

            data.dataList = new ArrayList<>();
            ParamAddDevicePrivateData.PrivateDataMTag tag = new ParamAddDevicePrivateData.PrivateDataMTag();
            tag.mtag = "timezone";
            tag.data = BLEncryptUtils.base64Encode(timezoneId);
            data.dataList.add(tag);
            syncParamList.add(data);
        }

        // The list is fully built on the caller's thread before hand-off; an empty itemList still
        // submits a request with an empty list.
        this.executor.submit(() -> this.runSyncTimezone(syncParamList));
    }

}
