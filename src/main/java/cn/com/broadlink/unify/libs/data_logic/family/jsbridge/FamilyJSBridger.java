/*
 * Turns a family into a small JSON string with familyId, name and icon for H5 pages.
 */
package cn.com.broadlink.unify.libs.data_logic.family.jsbridge;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.DBFamilyHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.h5_bridge.IFamilyJSBridger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the H5 pages' family question: the given family, or the current one for a null id.
 */
public class FamilyJSBridger implements IFamilyJSBridger {

    @Override
    public String familyInfo(String familyId) {
        // TextUtils.isEmpty is true for both null and an empty id, so both take the current
        // family; only a non-empty id reads the database.
        BLFamilyInfo info = TextUtils.isEmpty(familyId) ? BLFamilySwitchHelper.familyInfo()
                : new DBFamilyHelper(AppDBHelper.class).getFamily(familyId);
        JSONObject object = new JSONObject();
        // When no family is found the answer is the empty object {}, not null.
        if (info != null) {
            try {
                object.put("familyId", info.getFamilyId());
                object.put("name", info.getName());
                object.put("icon", info.getIcon());
            } catch (JSONException e) {
                // A failed put is only printed; keys already put stay in the result.
                e.printStackTrace();
            }
        }
        return object.toString();
    }
}
