/*
 * Static entry point that starts and stops the endpoint SDK helper and keeps its device cache
 * matched to the selected family. init sets up the SDK, then registers a shared family-switch
 * listener; destroy tears the SDK down and unregisters that listener. On each switch the listener
 * reloads endpoints from the database and hands them to the SDK.
 */
package cn.com.broadlink.unify.libs.data_logic.device;

import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilySwitchMonitor;
import cn.com.broadlink.tool.libs.common.data_manager.IOnFamilySwitchListener;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;

import java.util.List;

public class BLEndpointAPI {

    private BLEndpointAPI(){
    }

    public static void destroy(){
        BLEndpointSDKHelper.destory();
        BLFamilySwitchMonitor.unregisterFamilyListener(mOnFamilySwitchListener);
    }

    public static void init(String scope, String baseUrl, String baseUrlList, String oauthUrl, String rootPath, BLConfigParam configParam ) {
        BLEndpointSDKHelper.init(scope, baseUrl, baseUrlList, oauthUrl, rootPath, configParam);
        BLFamilySwitchMonitor.registerFamilyListener(mOnFamilySwitchListener);
    }

    /**
     * One static listener instance, so the unregister in destroy removes exactly the object
     * registered in init.
     */
    private static IOnFamilySwitchListener mOnFamilySwitchListener = new IOnFamilySwitchListener() {

        public void onSwitch(final String familyId) {
            // Endpoints of the new family are read from the database and the current user's shared
            // endpoints are appended, which needs the returned list to be mutable.
            List<BLEndpointInfo> list = new DBEndpointHelper(AppDBHelper.class).endpointInfoListForFamily(familyId);
            list.addAll(new DBEndpointHelper(AppDBHelper.class).getUserShareEndpointInfo(BLAccountCacheHelper.userInfo().getUserId()));
            // Cleared before adding so the SDK cache holds only the new family's devices and the
            // shared ones, not those of the previous family.
            BLEndpointSDKHelper.clearSDKDeviceCache();
            BLEndpointSDKHelper.addDevToNetWorkInit(list);
        }
    };

}
