/*
 * Tracks the current family ID through three lookups in turn: a static field, the stored
 * preference, and the provider registered in BLFamilySwitchMonitor, caching whatever it finds.
 * setCurtFamilyID updates the field and the preference together.
 */
package cn.com.broadlink.tool.libs.common.data_manager;

import cn.com.broadlink.tool.libs.common.data_manager.data.CurtFamilyInfo;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;

public class BLFamilyCacheHelper {

    private static final String KEY_FAMILY_ID = "KEY_FAMILY_ID";
    private static String mFamilyID;

    /**
     * Returns null only if none of the three sources has an ID. A result from the provider is
     * written back, so later reads, even in a new process, skip the provider.
     */
    public static String curtFamilyID(){
        if (mFamilyID == null){
            mFamilyID = BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_FAMILY_ID);
        }
        if (mFamilyID == null &&
            BLFamilySwitchMonitor.getFamilyInfoProvider() != null){
            mFamilyID = BLFamilySwitchMonitor.getFamilyInfoProvider().curtFamilyInfo().getFamilyId();
            BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_FAMILY_ID, mFamilyID);
        }
        return mFamilyID;
    }

    /**
     * Not cached: asks the provider on each call and returns null when none is registered.
     */
    public static CurtFamilyInfo curtFamilyInfo(){
        CurtFamilyInfo curtFamilyInfo = null;
        if(BLFamilySwitchMonitor.getFamilyInfoProvider() != null){
            curtFamilyInfo = BLFamilySwitchMonitor.getFamilyInfoProvider().curtFamilyInfo();
        }
        return curtFamilyInfo;
    }

    public static void setCurtFamilyID(String familyID){
       mFamilyID = familyID;
       BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_FAMILY_ID, mFamilyID);
    }
}
