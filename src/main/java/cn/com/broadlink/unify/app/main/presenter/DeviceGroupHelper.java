/*
 * Assigns each device endpoint to a display group defined in a bundled JSON asset, and derives
 * group lists from device lists. deviceGroupInfo does the matching: it lazily loads the group
 * definitions into a static list, then matches an endpoint by gateway protocol, product id or
 * service category, with the last group as the fallback. deviceGroupMap and deviceGroupList run
 * every endpoint through it and key the results by group name. groupDeviceList filters endpoints
 * back down to one group. One process-wide instance is shared through getInstance.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointExtendInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceGroupHelper {


    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static DeviceGroupHelper mInstance;

    /**
     * Records, per product id, the group most recently returned by deviceGroupInfo.
     */
    private HashMap<String, DeviceGroupInfo> mPidGroupMap = new HashMap<>();


    /**
     * Group definitions in asset order, static so they are loaded once per process and shared; the
     * order matters because the first matching group wins and the last entry is the fallback.
     */
    private static List<DeviceGroupInfo> mGroupList;


    private DeviceGroupHelper() {

    }


    /**
     * 单例模式
     */
    public static DeviceGroupHelper getInstance() {

        if (mInstance == null) {
            synchronized (DeviceGroupHelper.class) {
                if (mInstance == null) {
                    mInstance = new DeviceGroupHelper();
                }
            }
        }
        return mInstance;

    }


    private void initDefaultGroups() {

        // Loads only on first use; if the asset read comes back empty the list stays null and the
        // next call reads the asset again.
        if (mGroupList == null) {
            String readAssetsFile = BLFileUtils.readAssetsFile(BLAppUtils.getApp(), "main/group_config.json");
            if (!TextUtils.isEmpty(readAssetsFile)) {
                mGroupList = JSON.parseArray(readAssetsFile, DeviceGroupInfo.class);
            }
        }
    }


    /**
     * 根据设备信息获取分组数据
     */
    public DeviceGroupInfo deviceGroupInfo(BLEndpointInfo endpointInfo) {


        initDefaultGroups();

        BLProductProfileInfo profileInfo = EndpointProfileTools.profileInfoByPid(endpointInfo.getProductId());


        String devCategory = null;

        // Any non-empty protocol in the product profile marks the device as a gateway; without a
        // profile the flag stays false and devCategory stays null.
        boolean isGeteway = false;
        if (profileInfo != null) {

            devCategory = EndpointProfileTools.getDevCategory(profileInfo.getSrvs());

            if (profileInfo.getProtocol() != null && !profileInfo.getProtocol().isEmpty()) {
                isGeteway = true;
            }
        }


        // Groups are tried in list order, and within each group the gateway flag, then the product
        // id, then the service category; the first hit returns, so a gateway lands in the first
        // group flagged as gateway even if a later group lists its pid, and an earlier group
        // matching by category beats a later one matching by pid.
        for (DeviceGroupInfo deviceGroupInfo : mGroupList) {


            if (deviceGroupInfo.isGateway() && isGeteway) {

                mPidGroupMap.put(endpointInfo.getProductId(), deviceGroupInfo);

                return deviceGroupInfo;
            }


            if (deviceGroupInfo.getPids().contains(endpointInfo.getProductId())) {

                mPidGroupMap.put(endpointInfo.getProductId(), deviceGroupInfo);

                return deviceGroupInfo;
            }

            if (deviceGroupInfo.getSrvs().contains(devCategory)) {
                mPidGroupMap.put(endpointInfo.getProductId(), deviceGroupInfo);
                return deviceGroupInfo;
            }
        }

        // No group matched, so the last group in the asset acts as the catch-all; with groups
        // [lights, sensors, other] an unmatched device gets other.
        DeviceGroupInfo deviceGroupInfo = mGroupList.get(mGroupList.size() - 1);

        mPidGroupMap.put(endpointInfo.getProductId(), deviceGroupInfo);

        return deviceGroupInfo;

    }


    /**
     * 根据设备列表求出组列表
     */
    public List<DeviceGroupInfo> deviceGroupList(List<BLEndpointInfo> dataList) {

        // Sorts the caller's list in place by ascending extend-info order, so the caller sees the
        // reordered list afterwards and the group order below follows device order.
        Collections.sort(dataList, new Comparator<BLEndpointInfo>() {
            @Override
            public int compare(BLEndpointInfo o1, BLEndpointInfo o2) {


                BLEndpointExtendInfo extendInfo1 = o1.getExtendInfo();
                BLEndpointExtendInfo extendInfo2 = o2.getExtendInfo();
                return extendInfo1.getOrder() - extendInfo2.getOrder();

            }
        });


        List<DeviceGroupInfo> list = new ArrayList<>();

        // The LinkedHashMap keeps each group name at the position of its first device, so groups
        // come out in order of their lowest-ordered device; devices with orders 1 (group B), 2 (A)
        // and 3 (A) give [B, A].
        LinkedHashMap<String, DeviceGroupInfo> deviceGroupInfoLinkedHashMap = deviceGroupMap(dataList);

        for (Map.Entry<String, DeviceGroupInfo> entry : deviceGroupInfoLinkedHashMap.entrySet()) {
            list.add(entry.getValue());
        }

        return list;

    }


    /**
     * 根据设备列表求出组Map
     *
     * @return String 是组名字, value 是分组信息
     */
    public LinkedHashMap<String, DeviceGroupInfo> deviceGroupMap(List<BLEndpointInfo> dataList) {


        // Keyed by group name, so many devices in one group collapse to one entry; a repeated name
        // replaces the value but keeps its first insertion position.
        LinkedHashMap<String, DeviceGroupInfo> groupMap = new LinkedHashMap<>();


        for (int i = 0; i < dataList.size(); i++) {
            BLEndpointInfo endpointInfo = dataList.get(i);

            DeviceGroupInfo deviceGroupInfo = deviceGroupInfo(endpointInfo);


            groupMap.put(deviceGroupInfo.getName(), deviceGroupInfo);

        }

        return groupMap;


    }


    public List<BLEndpointInfo> groupDeviceList(List<BLEndpointInfo> dataList, DeviceGroupInfo deviceGroupInfo) {

        List<BLEndpointInfo> list = new ArrayList<>();

        // A null list gives an empty result rather than an exception.
        if (dataList == null) {
            return list;
        }


        for (int i = 0; i < dataList.size(); i++) {
            BLEndpointInfo blEndpointInfo = dataList.get(i);
            // Recomputes each device's group with the same matching rules and compares by name, so
            // membership follows the group definitions rather than any stored assignment; a null
            // resolved name never matches.
            DeviceGroupInfo deviceGroupInfo1 = deviceGroupInfo(blEndpointInfo);

            if (deviceGroupInfo1.getName() != null && deviceGroupInfo1.getName().equals(deviceGroupInfo.getName())) {
                list.add(blEndpointInfo);
            }
        }

        return list;
    }
}
