/*
 * Decides whether a device can be opened through a shortcut page, and opens it. A JSON asset maps
 * product ids and device categories to router paths, and it is parsed into two maps the first time
 * supportShortcut or openShortcut needs them. openShortcut checks the device's online state first,
 * then looks up a path by product id and, failing that, by the category taken from the product
 * profile. It navigates with the endpoint as an extra. deviceControl wraps a standard control call
 * in a deferred Observable.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.text.TextUtils;

import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeEndpointShortcutHelper {


    private volatile static HomeEndpointShortcutHelper mInstance;


    /**
     * Null until initData runs; a non-null value marks the config as loaded, and both maps are
     * created together.
     */
    private HashMap<String, String> mPidPathMap = null;
    private HashMap<String, String> mCategoryPathMap = null;


    /**
     * 单例模式
     */
    public static HomeEndpointShortcutHelper getInstance() {
        if (mInstance == null) {
            synchronized (HomeEndpointShortcutHelper.class) {
                if (mInstance == null) {
                    mInstance = new HomeEndpointShortcutHelper();
                }

            }
        }
        return mInstance;
    }

    private HomeEndpointShortcutHelper() {

    }

    /**
     * Runs once per process even when the asset is empty or malformed: the maps are created before
     * the read, so a failed load leaves them empty or partly filled and is not retried.
     */
    private void initData() {
        if (mPidPathMap == null) {
            mPidPathMap = new HashMap<>();
            mCategoryPathMap = new HashMap<>();
            String readAssetsFile = BLFileUtils.readAssetsFile(BLAppUtils.getApp(), "main/shortcut_config.json");
            if (!TextUtils.isEmpty(readAssetsFile)) {

                try {
                    JSONArray jsonArray = new JSONArray(readAssetsFile);
                    // Each entry has a path plus pids and categorys arrays; every pid and category
                    // in it maps to that path, and a later entry overwrites an earlier one for the
                    // same key.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonElement = jsonArray.optJSONObject(i);
                        JSONArray jsonArray1 = jsonElement.optJSONArray("pids");
                        String path = jsonElement.optString("path");
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            String pid = jsonArray1.optString(j);
                            mPidPathMap.put(pid, path);
                        }
                        JSONArray caJsonArray1 = jsonElement.optJSONArray("categorys");
                        for (int j = 0; j < caJsonArray1.length(); j++) {
                            String category = caJsonArray1.optString(j);
                            mCategoryPathMap.put(category, path);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * 如果支持快捷指令 打开快捷方式设备
     */
    public void openShortcut(BLEndpointInfo endpointInfo) {

        // Sub-devices are checked through their gateway's state, because the gateway id is used
        // whenever it is set.
        String deviceId = !TextUtils.isEmpty(endpointInfo.getGatewayId()) ? endpointInfo.getGatewayId() : endpointInfo.getEndpointId();

        int state = BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(deviceId);

        // 3: 离线
        if (state == 3) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_control_device_offline_copywriting));
            return;
        }

        // 0: 状态未知
        if (state == 0) {
            // An unknown state returns silently, without the offline toast.
            return;
        }

        // The product-id mapping is tried before the category mapping, so a pid entry wins over a
        // category entry for the same device.
        initData();
        if (mPidPathMap.containsKey(endpointInfo.getProductId())) {
            final String path = mPidPathMap.get(endpointInfo.getProductId());

            // The endpoint travels to the target page as a parcelable extra under INTENT_DEVICE.
            ARouter.getInstance().build(path).withParcelable("INTENT_DEVICE", endpointInfo).navigation();
            return;
        }

        BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByPid(endpointInfo.getProductId());

        // Without a product profile there is no category to look up, so nothing opens; the same
        // holds when the category has no path.
        if (profileInfo != null) {
            String devCategory = EndpointProfileTools.getDevCategory(profileInfo.getSrvs());

            if (mCategoryPathMap.containsKey(devCategory)) {
                final String path = mCategoryPathMap.get(devCategory);

                ARouter.getInstance().build(path).withParcelable("INTENT_DEVICE", endpointInfo).navigation();
            }
        }


    }


    /**
     * 是否支持打开快捷方式设备
     */
    public boolean supportShortcut(String pid) {

        // Uses the same lookup order as openShortcut but skips the online-state check, so it
        // answers whether a path exists, not whether the device can be reached now.
        initData();
        if (mPidPathMap.containsKey(pid)) {
            return true;
        }

        BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByPid(pid);

        if (profileInfo != null) {
            String devCategory = EndpointProfileTools.getDevCategory(profileInfo.getSrvs());

            if (mCategoryPathMap.containsKey(devCategory)) {
                return true;
            }
        }

        return false;
    }


    public Observable<BLStdControlResult> deviceControl(final BLEndpointInfo endpointInfo, final BLStdControlParam stdControlParam) {

        // fromCallable defers the control call until subscription and runs it on the subscriber's
        // scheduler, so the caller chooses the thread.
        return Observable.fromCallable(new Callable<BLStdControlResult>() {
            @Override
            public BLStdControlResult call() {
                return BLEndpointSDKHelper.dnaCtrl(endpointInfo, stdControlParam);
            }
        });
    }


}
