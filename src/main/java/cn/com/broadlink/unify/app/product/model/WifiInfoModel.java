/*
 * Stores BLWifiInfo records as fastjson strings in a private SharedPreferences file, one entry per
 * SSID key, so saving a record whose SSID is already stored overwrites the older one. Reads parse
 * each stored string back into a BLWifiInfo and skip empty values.
 */
package cn.com.broadlink.unify.app.product.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WifiInfoModel {

    private static final String WIFI_INFO = "bl_wifi_info";
    private final SharedPreferences mSPF;

    public WifiInfoModel(Context context) {
        mSPF = context.getSharedPreferences(WIFI_INFO, Context.MODE_PRIVATE);
    }

    public void createOrUpdateWifiInfo(BLWifiInfo blWifiInfo) {
        SharedPreferences.Editor edit = mSPF.edit();
        String jsonString = JSON.toJSONString(blWifiInfo);
        edit.putString(blWifiInfo.getSsid(), jsonString);
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // later reads through this class already see the record.
        edit.apply();
    }

    public List<BLWifiInfo> getAllWifiInfo(){
        List<BLWifiInfo> result = new ArrayList<>();
        Map<String, ?> all = mSPF.getAll();
        for (String key : all.keySet()) {
            String jsonString = mSPF.getString(key, "");
            if (!TextUtils.isEmpty(jsonString)){
                BLWifiInfo data = JSON.parseObject(jsonString, BLWifiInfo.class);
                result.add(data);
            }
        }
        return result;
    }

    /**
     * Returns null when nothing is stored under the SSID.
     */
    public BLWifiInfo getWifiInfoBySSID(String ssid){
        String jsonString = mSPF.getString(ssid, "");
        BLWifiInfo data = null;
        if (!TextUtils.isEmpty(jsonString)){
            data = JSON.parseObject(jsonString, BLWifiInfo.class);
        }
        return data;
    }


    /**
     * Saves one by one, so if two records share an SSID the later one in the list wins.
     */
    public void createOrUpdateWifiInfo(List<BLWifiInfo> wifiInfos) {
        for (BLWifiInfo wifiInfo : wifiInfos) {
            createOrUpdateWifiInfo(wifiInfo);
        }
    }
}
