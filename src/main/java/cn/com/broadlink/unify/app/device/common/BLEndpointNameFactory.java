/*
 * Checks whether a proposed name clashes with another name in the same room. A clash can come from
 * the friendly name of any endpoint cached for that room, or from the name of the virtual device
 * of any group stored in an endpoint's vGroup. The two shorter existName overloads both reach
 * existGroupName with fewer exclusions.
 */
package cn.com.broadlink.unify.app.device.common;

import android.text.TextUtils;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointGroupTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;

import java.util.List;

public class BLEndpointNameFactory {

    private BLEndpointDataManager mEndDataManager;

    public BLEndpointNameFactory(BLEndpointDataManager endDataManager) {
        mEndDataManager = endDataManager;
    }

    /**
     * No device id is given, so every endpoint in the room counts as another device.
     */
    public boolean existName(String mRid, String devInfoName) {
        return existName(null, mRid, devInfoName);
    }

    /**
     * 检查房间中其它设备是否使用了要设置的名称
     *
     * @param devInfoName: 新的设备名称
     * @param mDid:        设备id
     * @param mRid:        房间id
     *
     * @return boolean: 名称是否重复
     */
    public boolean existName(String mDid, String mRid, String devInfoName) {
        // With null groups and outlets, the device's own name never counts as a clash, and no
        // group is skipped when virtual device names are compared.
        return existGroupName(mDid, mRid, devInfoName, null, null);
    }

    /**
     * Within room rid, an endpoint whose id equals pid is the device itself. Its own friendly name
     * clashes only when listGroup holds more than one group. Any other endpoint's friendly name
     * clashes on an exact match. The group names of every endpoint, the device itself included,
     * are checked as well; a group is skipped only if its params are the same outlet set as
     * outletIdList.
     */
    public boolean existGroupName(String pid, String rid, String devInfoName, List<BLProductProfileInfo.GroupInfo> listGroup, List<String> outletIdList) {
        List<BLEndpointInfo> endpointList = mEndDataManager.endpointCacheListByRoom(rid);
        for (BLEndpointInfo item : endpointList) {
            // A null pid matches no endpoint, so all endpoints are treated as other devices.
            boolean isSameDevice = pid != null && pid.equals(item.getEndpointId());
            if (isSameDevice && listGroup != null && listGroup.size() > 1 && item.getFriendlyName().equals(devInfoName)) {
                return true;
            }
            if (!isSameDevice && item.getFriendlyName().equals(devInfoName)) {
                return true;
            }
            // Runs for every endpoint, whichever name rule applied above.
            if (existGroupName(devInfoName, item.getVGroup(), outletIdList)) {
                return true;
            }
        }
        return false;
    }

    private boolean existGroupName(String devInfoName, String vGroup, List<String> outletIdList) {
        // An empty or null vGroup has no groups and so cannot clash.
        if (!TextUtils.isEmpty(vGroup)) {
            List<BLDevGroupInfo> listGroup = EndpointGroupTools.parseGroupInfoList(vGroup);
            if (listGroup != null) {
                for (BLDevGroupInfo group : listGroup) {
                    // The sets count as equal when each contains all of the other, so duplicates
                    // and order are ignored: outlets [1, 2] match params [2, 1] and that group is
                    // skipped.
                    boolean isSameOutletId = outletIdList != null && group.getParams().containsAll(outletIdList) && outletIdList.containsAll(group.getParams());
                    // Groups with no virtual device are ignored.
                    if (!isSameOutletId && group.getVDevice() != null && devInfoName.equals(group.getVDevice().getName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
