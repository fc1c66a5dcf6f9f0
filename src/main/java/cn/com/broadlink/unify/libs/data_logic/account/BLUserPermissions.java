/*
 * Decides whether the signed-in user administers a family by comparing the cached user id with the
 * family's owner id. isAdmin checks the family currently selected through BLFamilySwitchHelper.
 */
package cn.com.broadlink.unify.libs.data_logic.account;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

public class BLUserPermissions {

    public static boolean isAdmin() {
        BLFamilyInfo familyInfo = BLFamilySwitchHelper.familyInfo();
        return isFamilyAdmin(familyInfo);
    }

    public static boolean isFamilyAdmin(BLFamilyInfo familyInfo) {

        if (familyInfo == null) {
            return false;
        }
        // Falls back to the creator when master is null or empty; with master "" and createuser
        // "u1", only the user "u1" counts as admin. A null cached user id always gives false.
        String master = TextUtils.isEmpty(familyInfo.getMaster()) ? familyInfo.getCreateuser() : familyInfo.getMaster();
        return BLAccountCacheHelper.userInfo().getUserId() != null && BLAccountCacheHelper.userInfo().getUserId().equals(master);
    }
}
