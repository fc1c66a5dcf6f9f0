/*
 * Turns a product profile JSON string into a BLProductProfileInfo. Top-level scalars are read with
 * defaults and the "desc" object becomes a DescInfo. The protocol, srvs, suids and groups arrays
 * are appended to the lists the info object exposes. Groups are mapped as beans by fastjson, while
 * everything else uses org.json opt reads, so a missing key falls back to a default instead of
 * failing. Empty input, or text that is not a JSON object, yields null.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BLProductProfileParser {

    public static BLProductProfileInfo parseObject(String json) {

        // Null or empty input returns null before any parsing is attempted.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            BLProductProfileInfo mBLProductProfileInfo = new BLProductProfileInfo();

            // This constructor throws JSONException when the text is not a JSON object, which
            // jumps to the catch below so the method returns null; the opt reads that follow do
            // not throw for missing keys.
            JSONObject jsonObjProfile = new JSONObject(json);

            JSONObject jsonObjDesc;
            int iIssubdev;
            int iScan2add;
            JSONArray jsonArrProtocol;
            JSONArray jsonArrSrvs;
            int iSubscribable;
            int iWificonfigtype;
            String apprefix;
            JSONArray jsonArrSuids;
            JSONArray jsonArrGroups;
            String ver;
            JSONObject jsonObjLimits;
            int fccap;

            // A missing "desc" is replaced with an empty object, so the four desc fields read as
            // empty strings and a DescInfo is still set on the result.
            jsonObjDesc = jsonObjProfile.optJSONObject("desc");
            if (jsonObjDesc == null) {
                jsonObjDesc = new JSONObject();
            }
            iIssubdev = jsonObjProfile.optInt("issubdev", 0);
            // Unlike the other integer flags, which default to 0, scan2add defaults to 1 when the
            // key is absent.
            iScan2add = jsonObjProfile.optInt("scan2add", 1);
            jsonArrProtocol = jsonObjProfile.optJSONArray("protocol");
            jsonArrSrvs = jsonObjProfile.optJSONArray("srvs");
            iSubscribable = jsonObjProfile.optInt("subscribable", 0);
            iWificonfigtype = jsonObjProfile.optInt("wificonfigtype", 0);
            // optString yields an empty string for an absent key, so apprefix and ver are never
            // stored as null.
            apprefix = jsonObjProfile.optString("apprefix");
            jsonArrSuids = jsonObjProfile.optJSONArray("suids");
            jsonArrGroups = jsonObjProfile.optJSONArray("groups");
            ver = jsonObjProfile.optString("ver");
            // limits stays null when absent and is stored as the raw JSONObject, not converted.
            jsonObjLimits = jsonObjProfile.optJSONObject("limits");
            fccap = jsonObjProfile.optInt("fccap", 0);


            BLProductProfileInfo.DescInfo descInfo = new BLProductProfileInfo.DescInfo();
            descInfo.setCat(jsonObjDesc.optString("cat"));
            descInfo.setModel(jsonObjDesc.optString("model"));
            descInfo.setPid(jsonObjDesc.optString("pid"));
            descInfo.setVendor(jsonObjDesc.optString("vendor"));

            mBLProductProfileInfo.setIssubdev(iIssubdev);
            mBLProductProfileInfo.setScan2add(iScan2add);
            mBLProductProfileInfo.setDesc(descInfo);
            mBLProductProfileInfo.setSubscribable(iSubscribable);
            mBLProductProfileInfo.setWificonfigtype(iWificonfigtype);
            mBLProductProfileInfo.setApprefix(apprefix);
            mBLProductProfileInfo.setVer(ver);
            mBLProductProfileInfo.setLimits(jsonObjLimits);
            mBLProductProfileInfo.setFccap(fccap);

            // Entries are appended to the lists returned by the getters, so those getters must
            // hand back non-null, mutable lists.
            if (jsonArrProtocol != null) {
                for (int i = 0; i < jsonArrProtocol.length(); i++) {
                    // optString(i) stringifies non-string elements, so a numeric entry 1 is stored
                    // as "1".
                    mBLProductProfileInfo.getProtocol().add(jsonArrProtocol.optString(i));
                }
            }

            if (jsonArrSrvs != null) {
                for (int i = 0; i < jsonArrSrvs.length(); i++) {
                    mBLProductProfileInfo.getSrvs().add(jsonArrSrvs.optString(i));
                }
            }

            if (jsonArrSuids != null) {
                for (int i = 0; i < jsonArrSuids.length(); i++) {
                    JSONObject jsonObjSuid = jsonArrSuids.optJSONObject(i);

                    String suid;
                    JSONObject jsonObjIntfs;

                    BLProductProfileInfo.SuidInfo suidInfo = new BLProductProfileInfo.SuidInfo();

                    // Each suid keeps its "intfs" object unparsed; it is null when the element has
                    // no such key.
                    suid = jsonObjSuid.optString("suid");
                    jsonObjIntfs = jsonObjSuid.optJSONObject("intfs");

                    suidInfo.setSuid(suid);
                    suidInfo.setIntfs(jsonObjIntfs);

                    mBLProductProfileInfo.getSuids().add(suidInfo);
                }
            }


            if (jsonArrGroups != null) {
                for (int i = 0; i < jsonArrGroups.length(); i++) {
                    // Each group object is serialized back to text and mapped by fastjson onto
                    // GroupInfo's fields.
                    BLProductProfileInfo.GroupInfo groupInfo = JSON.parseObject(jsonArrGroups.optJSONObject(i).toString(), BLProductProfileInfo.GroupInfo.class);
                    mBLProductProfileInfo.getGroups().add(groupInfo);
                }
            }

            return mBLProductProfileInfo;

        } catch (JSONException e) {

            // The tag and message are only logged; the method then falls through to return null.
            BLLogUtils.e("WBMessageHandler", "BLProductProfileInfo parseObject" + e.getMessage());
        }

        return null;
    }

}
