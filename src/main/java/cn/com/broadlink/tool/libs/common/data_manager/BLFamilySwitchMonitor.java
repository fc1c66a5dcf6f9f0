/*
 * Static hub for family switching. switchFamily first stores the new ID through
 * BLFamilyCacheHelper and then calls each listener in registration order, so listeners that read
 * curtFamilyID() already see the new value. It also holds the single provider that
 * BLFamilyCacheHelper queries.
 */
package cn.com.broadlink.tool.libs.common.data_manager;

import java.util.ArrayList;

public class BLFamilySwitchMonitor {

    private static ArrayList<IOnFamilySwitchListener> mIOnFamilySwitchListenerList = new ArrayList<>();
    private static IFamilyInfoProvider mIFamilyInfoProvider;

    public static void switchFamily(String familyID){
        BLFamilyCacheHelper.setCurtFamilyID(familyID);
        for (IOnFamilySwitchListener listener :
                mIOnFamilySwitchListenerList) {
            if (listener != null){
                listener.onSwitch(familyID);
            }
        }
    }

    /**
     * The list allows duplicates, so a listener added twice is called twice, and one remove drops
     * only one occurrence.
     */
    public static void registerFamilyListener(IOnFamilySwitchListener onFamilySwitchListener){
        mIOnFamilySwitchListenerList.add(onFamilySwitchListener);
    }

    public static void unregisterFamilyListener(IOnFamilySwitchListener onFamilySwitchListener){
        mIOnFamilySwitchListenerList.remove(onFamilySwitchListener);
    }

    public static IFamilyInfoProvider getFamilyInfoProvider() {
        return mIFamilyInfoProvider;
    }

    public static void setFamilyInfoProvider(IFamilyInfoProvider IFamilyInfoProvider) {
        mIFamilyInfoProvider = IFamilyInfoProvider;
    }
}
