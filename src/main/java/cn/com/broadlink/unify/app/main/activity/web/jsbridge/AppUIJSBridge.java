/*
 * Bridges calls from the H5 page hosted in a BaseCordovaActivity to native features: navigation
 * bar and loading-view updates, opening native pages through ARouter, GPS location, picture
 * selection and reading app settings. The activity is held weakly, so every activity-facing method
 * first re-reads it and does nothing once it is gone. Native pages are opened for a result with
 * RESULTCODE_INTENT_ACTIVITY, and the host activity must forward its onActivityResult here so the
 * stored page callback and the picture helper get the returned data. Location and picture results
 * go back to the H5 side as strings through INativePageCallbacker.onBack.
 */
package cn.com.broadlink.unify.app.main.activity.web.jsbridge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.gps.LocationProvider;
import cn.com.broadlink.unify.app.account.common.AppUserTempUnit;
import cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.common.PictureSelectHelper;
import cn.com.broadlink.unify.libs.h5_bridge.IAppUIJSBridger;
import cn.com.broadlink.unify.libs.h5_bridge.INativePageCallbacker;
import cn.com.broadlink.unify.libs.h5_bridge.data.NativeTitleInfo;
import cn.com.broadlink.unify.libs.logger.BLLogger;
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUIJSBridge implements IAppUIJSBridger {

    /**
     * Request code passed to every ARouter navigation here; onActivityResult only hands the
     * INTENT_DATA extra to the stored page callback when the request code matches it.
     */
    private static final int RESULTCODE_INTENT_ACTIVITY = 4101;
    private static final String H5_PARAM_SCENE = "?type=scene";
    /**
     * Weak so the bridge does not keep a finished activity alive; each use re-reads it and returns
     * early on null.
     */
    private WeakReference<BaseCordovaActivity> mActivityWeakReference;
    /**
     * Replaced on every picture selection; onActivityResult forwards all results to whichever
     * helper was created last.
     */
    private PictureSelectHelper mPictureSelectHelper;
    /**
     * Callback of the most recently opened native page; each openNativePage call overwrites it, so
     * only the last page's result reaches the H5 side.
     */
    private INativePageCallbacker mINativePageCallbacker;

    public AppUIJSBridge(BaseCordovaActivity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void onNavBarRefresh(NativeTitleInfo titleInfo) {
        BaseCordovaActivity activity = mActivityWeakReference.get();
        if (activity != null) {
            activity.onNavBarRefresh(titleInfo);
        }
    }

    @Override
    public void onH5PageLoadingListener(boolean loaded) {
        final BaseCordovaActivity activity = mActivityWeakReference.get();
        if (activity == null) {
            return;
        }
        // Only the loaded state is acted on: the loading view is hidden by posting to the UI
        // thread, where views must be changed, and a false value leaves the view as it is.
        if (loaded) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.setH5PageLoadingView(false);
                }
            });
        }
    }

    @Override
    public void openNativePage(String routePath, HashMap<String, Object> params, INativePageCallbacker iNativePageCallbacker) {
        BaseCordovaActivity activity = mActivityWeakReference.get();
        if (activity == null) {
            return;
        }
        mINativePageCallbacker = iNativePageCallbacker;
        // The product-config route is rewritten to one of two guide pages: configType picks smart
        // or AP mode, that mode must be enabled in AppFunctionConfigs or nothing happens, and the
        // smart-priority flag decides which guide the mode maps to. E.g. configType "smart" with
        // smart priority on goes to /product/guide1, while any other configType with smart
        // priority on goes to /product/guide2.
        if (routePath.equals("/common/productConfig")) {
            String arouter;
            String configType = (String) params.get("configType");
            if ("smart".equals(configType)) {
                if (!AppFunctionConfigs.deviceAdd.isSmartConfig()) {
                    return;
                }
                if (AppFunctionConfigs.deviceAdd.isSmartPriority()) {
                    arouter = "/product/guide1";
                } else {
                    arouter = "/product/guide2";
                }
            } else {
                if (!AppFunctionConfigs.deviceAdd.isApConfig()) {
                    return;
                }
                if (AppFunctionConfigs.deviceAdd.isSmartPriority()) {
                    arouter = "/product/guide2";
                } else {
                    arouter = "/product/guide1";
                }
            }
            ARouter.getInstance().build(arouter).navigation(activity, RESULTCODE_INTENT_ACTIVITY);
            // The web activity is finished right after navigating, so the guide page replaces it
            // rather than stacking on top of it.
            activity.finish();
        } else if (routePath.equals("/device/attribute")) {
            // The device attribute route is handled by the activity itself rather than by ARouter,
            // and params are not read.
            activity.devicePropertyPage();
        } else {
            Postcard postcard = ARouter.getInstance().build(routePath);
            // Other routes copy params into the postcard by runtime type: String, Integer and
            // Boolean use typed extras, anything else goes through withObject, and null values are
            // skipped. A null params map navigates with no extras.
            if (params != null) {
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    if (param.getValue() == null) {
                        continue;
                    }
                    if (param.getValue() instanceof String) {
                        postcard.withString(param.getKey(), (String) param.getValue());
                    } else if (param.getValue() instanceof Integer) {
                        postcard.withInt(param.getKey(), (Integer) param.getValue());
                    } else if (param.getValue() instanceof Boolean) {
                        postcard.withBoolean(param.getKey(), (Boolean) param.getValue());
                    } else if (param.getValue() instanceof Object) {
                        postcard.withObject(param.getKey(), param.getValue());
                    }
                }
            }
            postcard.navigation(activity, RESULTCODE_INTENT_ACTIVITY);
        }
    }

    @Override
    public void gpsLocation(final Context context, final INativePageCallbacker owlLocationPromise) {
        // Location is requested at once when GPS is on and the location permission group is
        // granted. Otherwise a missing permission is asked for first, leading to either a location
        // request or the empty error result; if permission is held but GPS is off, a location
        // request is still made and its outcome is left to LocationProvider.
        LocationManager status = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (status.isProviderEnabled(LocationManager.GPS_PROVIDER) && BLAppPermissionUtils.isGranted(Manifest.permission_group.LOCATION)) {
            reuqusetLocation(context, owlLocationPromise);
        } else {
            if (!BLAppPermissionUtils.isGranted(Manifest.permission_group.LOCATION)) {
                //申请权限
                BLAppPermissionUtils.permission(Manifest.permission_group.LOCATION)
                        .callback(new BLAppPermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                reuqusetLocation(context, owlLocationPromise);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied, List<String> permissionsGranted) {
                                reuqusetLocationError(owlLocationPromise);
                            }
                        }).request();
            } else {
                reuqusetLocation(context, owlLocationPromise);
            }
        }
    }

    @Override
    public void selectPicture(List<String> selectType, final int[] size, final INativePageCallbacker callback) {
        final BaseCordovaActivity activity = mActivityWeakReference.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectPictureOnUi(activity, size, callback);
            }
        });
    }

    @Override
    public String getAppSetting() {
        JSONObject object = new JSONObject();
        object.put("tempUnit", AppUserTempUnit.getCurrentTempUnit());
        object.put("vibrateEnable", APPSettingConfig.info().getVibrateStatus());
        return object.toString();
    }

    private void reuqusetLocation(final Context context, final INativePageCallbacker owlLocationPromise) {


        // A new provider is created for every request; each onLocationChanged answers the callback
        // with empty city and address plus the longitude and latitude, and a failure answers with
        // the error object.
        final LocationProvider mLocationProvider = new LocationProvider();
        mLocationProvider.initialize(context, new LocationProvider.OnLocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();

                JSONObject object = new JSONObject();
                object.put("city", "");
                object.put("address", "");
                object.put("longitude", location.getLongitude());
                object.put("latitude", location.getLatitude());
                owlLocationPromise.onBack(object.toJSONString());
                BLLogger.e("AppUIJSBridge", "updateLocation 维度：" + latitude + "\n" + "经度" + longitude);
            }

            @Override
            public void onLocationFailed() {
                reuqusetLocationError(owlLocationPromise);
                BLLogger.e("AppUIJSBridge", "onLocationFailed");
            }
        });
        // 开始定位
        mLocationProvider.request();


    }

    /**
     * Error result carries only empty city and address, with no longitude or latitude keys.
     */
    private void reuqusetLocationError(INativePageCallbacker owlLocationPromise) {
        JSONObject object = new JSONObject();
        object.put("city", "");
        object.put("address", "");
        owlLocationPromise.onBack(object.toJSONString());
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Page results are passed on only for RESULT_OK with the navigation request code, and the
        // returned string is read from the INTENT_DATA extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULTCODE_INTENT_ACTIVITY) {
                if (mINativePageCallbacker != null) {
                    String device = data.getStringExtra("INTENT_DATA");
                    mINativePageCallbacker.onBack(device);
                }
            }
        }

        // Every result, whatever its request or result code, is also forwarded to the picture
        // helper once any selection has been started.
        if (mPictureSelectHelper != null) {
            mPictureSelectHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void selectPictureOnUi(final BaseCordovaActivity activity,int[] size,final INativePageCallbacker callback) {
        // A fresh helper replaces the previous one each time, and it is this instance that
        // onActivityResult forwards to.
        mPictureSelectHelper = new PictureSelectHelper(activity);
        mPictureSelectHelper.showSelectPictureAlert(size[0],size[1],new PictureSelectHelper.OnPictureSelectedLister() {
            @Override
            public void onChoose(String path) {
                // The chosen path is sent back only when a callback was supplied.
                if (callback != null) {
                    callback.onBack(path);
                }
            }
        });
    }

}
