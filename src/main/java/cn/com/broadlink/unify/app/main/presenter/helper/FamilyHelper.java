/*
 * Keeps the app's current family in a static field shared by every caller. The getter fills it
 * lazily from BLFamilySwitchHelper on first use, and again whenever it has been set to null.
 */
package cn.com.broadlink.unify.app.main.presenter.helper;

import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

public final class FamilyHelper {

    private static BLFamilyInfo mFamilyInfo;

    public static final FamilyHelper INSTANCE = new FamilyHelper();

    private FamilyHelper() {
    }

    public final BLFamilyInfo getMFamilyInfo() {
        if (mFamilyInfo == null) {
            mFamilyInfo = BLFamilySwitchHelper.familyInfo();
        }
        return mFamilyInfo;
    }

    public final void setMFamilyInfo(BLFamilyInfo bLFamilyInfo) {
        mFamilyInfo = bLFamilyInfo;
    }
}
