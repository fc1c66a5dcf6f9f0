/*
 * Maps a country code to an app server. The first getInstance call runs the constructor, which
 * reads the asset config/servers_country_map.json into a map. That file's top-level keys are
 * server ids, and each value is an array of country codes. serverInfo finds the id whose list
 * holds the code and asks AppServiceManager for that server, or for its default server when no
 * list matches.
 */
package cn.com.broadlink.unify.app.main.common;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppCountrySeversMapper {

    /**
     * The field is volatile so the double-checked locking in getInstance never hands out a
     * half-built instance.
     */
    private static volatile AppCountrySeversMapper mInstance;

    private final HashMap<String, List<String>> mServerCountryMap = new HashMap<>();

    private AppCountrySeversMapper() {
        initData();
    }

    public static AppCountrySeversMapper getInstance() {
        if (mInstance == null) {
            synchronized (AppCountrySeversMapper.class) {
                if (mInstance == null) {
                    mInstance = new AppCountrySeversMapper();
                }
            }
        }
        return mInstance;
    }

    private void initData() {
        String json = BLFileUtils.readAssetsFile(BLAppUtils.getApp(), "config/servers_country_map.json");
        // An empty or missing file leaves the map empty, so every lookup falls back to the default
        // server.
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject = JSON.parseObject(json);
            for (Map.Entry<String, Object> item : jsonObject.entrySet()) {
                String serverId = item.getKey();
                // Each value must be a JSON array, or this cast throws.
                JSONArray jsonArray = (JSONArray) item.getValue();
                // The array goes back through a JSON string to get a typed list of strings.
                List<String> countryCode = JSON.parseArray(JSON.toJSONString(jsonArray), String.class);
                mServerCountryMap.put(serverId, countryCode);
            }
        }
    }

    public APPServerInfo serverInfo(String countryCode) {
        Set<String> keySet = mServerCountryMap.keySet();
        // HashMap order is not fixed, so if a code is listed under two ids, the one returned is
        // not fixed either.
        for (String id : keySet) {
            List<String> countryCodes = mServerCountryMap.get(id);
            if (countryCodes != null && countryCodes.contains(countryCode)) {
                return AppServiceManager.getInstance().serverInfoById(BLAppUtils.getApp(), id);
            }
        }
        return AppServiceManager.getInstance().defaultServer(BLAppUtils.getApp());
    }
}
