/*
 * Reads the current family from the local database and switches the current family. switchFamilyID
 * passes the new id to the SDK controller and the switch monitor. It then installs a provider
 * that, each time it is asked, loads the family with the cached current id and converts it to
 * CurtFamilyInfo.
 */
package cn.com.broadlink.unify.libs.data_logic.family;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilySwitchMonitor;
import cn.com.broadlink.tool.libs.common.data_manager.IFamilyInfoProvider;
import cn.com.broadlink.tool.libs.common.data_manager.data.CurtFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

import com.alibaba.fastjson.JSON;

public class BLFamilySwitchHelper {

    /**
     * Builds a new manager on each call and looks up the family whose id BLFamilyCacheHelper
     * reports as current.
     */
    public static BLFamilyInfo familyInfo(){
        BLFamilyDataManager familyDataManager = new BLFamilyDataManager();
        if (familyDataManager.getFamilyDBHelper() != null) {
            return familyDataManager.getFamilyDBHelper().getFamily(BLFamilyCacheHelper.curtFamilyID());
        }
        return null;
    }

    public static void switchFamilyID(BLFamilyInfo familyInfo){
        BLLet.Controller.setCurrentFamilyId(familyInfo.getFamilyId());
        BLFamilySwitchMonitor.switchFamily(familyInfo.getFamilyId());
        BLFamilySwitchMonitor.setFamilyInfoProvider(new IFamilyInfoProvider() {
            @Override
            public CurtFamilyInfo curtFamilyInfo() {
                // The provider reads the database on every call, so it reflects whichever family
                // is current at that moment rather than the one passed to switchFamilyID.
                BLFamilyInfo familyInfo = BLFamilySwitchHelper.familyInfo();
                if (familyInfo != null) {
                    String jsonString = JSON.toJSONString(familyInfo);
                    // The fastjson round trip copies the fields whose names match between
                    // BLFamilyInfo and CurtFamilyInfo.
                    CurtFamilyInfo curtFamilyInfo = JSON.parseObject(jsonString, CurtFamilyInfo.class);
                    return curtFamilyInfo;
                }
                return null;
            }
        });
    }
}
