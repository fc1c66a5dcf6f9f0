/*
 * Reads and writes the list of group entries kept under "vGroups" inside an extend JSON string.
 * parseGroupInfoList extracts that array as BLDevGroupInfo objects. queryGroupInfo finds the entry
 * whose params form the same set as a given list. rePackageVGroup uses both to replace or append
 * an entry and writes the array back, preserving the extend object's other keys. packageVGroup
 * does the same starting from no extend text.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils;

import android.text.TextUtils;

import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: Child device group management data package parsing
 */
public class EndpointGroupTools {
    private static final String EXTEND_KET_VGROUPS = "vGroups";

    /**
     * Parsing group metadata
     */
    public static List<BLDevGroupInfo> parseGroupInfoList(String group) {
        // The result stays null, not an empty list, when the input is empty, is not a JSON object,
        // or lacks a vGroups array.
        List<BLDevGroupInfo> list = null;

        if (!TextUtils.isEmpty(group)) {
            try {
                JSONObject jSONObject = new JSONObject(group);
                JSONArray groups = jSONObject.optJSONArray(EXTEND_KET_VGROUPS);
                if (null != groups) {
                    list = JSON.parseArray(groups.toString(), BLDevGroupInfo.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * Metadata for retrieving groups based on the parameters of a command
     */
    public static BLDevGroupInfo queryGroupInfo(List<BLDevGroupInfo> groupInfos, List<String> services) {

        // Matching uses containsAll in both directions, so order and repeats are ignored: [a,b]
        // matches [b,a], and [a,a,b] matches [a,b]. The first such entry is returned.
        if (groupInfos == null || services == null) {
            return null;
        }

        for (BLDevGroupInfo groupInfo : groupInfos) {
            if (groupInfo.getParams().containsAll(services) && services.containsAll(groupInfo.getParams())) {
                return groupInfo;
            }
        }
        return null;
    }

    /**
     * Repackage group information
     */

    public static String rePackageVGroup(String ext, BLDevGroupInfo putData) {

        List<BLDevGroupInfo> dataList = parseGroupInfoList(ext);

        // Without an existing list the new entry is the only one. Otherwise the first entry with
        // the same param set is removed, so putData replaces it at the end of the list rather than
        // in its old position.
        if (dataList == null) {
            dataList = new ArrayList<>();
            dataList.add(putData);
        } else {
            BLDevGroupInfo groupInfo = queryGroupInfo(dataList, putData.getParams());
            if (groupInfo != null) {
                dataList.remove(groupInfo);
            }
            dataList.add(putData);
        }

        try {
            JSONObject extend;
            // Rebuilding from ext keeps its other keys and overwrites only vGroups. If ext is
            // non-empty but not valid JSON, this constructor throws and the original ext is
            // returned unchanged.
            if (TextUtils.isEmpty(ext)) {
                extend = new JSONObject();
            } else {
                extend = new JSONObject(ext);
            }
            extend.put(EXTEND_KET_VGROUPS, new JSONArray(JSON.toJSONString(dataList)));
            ext = extend.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ext;
    }


    /**
     * Package group information
     */
    public static String packageVGroup(BLDevGroupInfo putData) {
        // With no extend text the result is an object whose only key is vGroups, holding just
        // putData.
        return rePackageVGroup(null, putData);
    }


}
