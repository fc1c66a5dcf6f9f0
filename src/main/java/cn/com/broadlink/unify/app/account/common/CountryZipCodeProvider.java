/*
 * Loads the country list (name, code, area code, lid, limit flag) from a JSON array string and
 * groups the countries by the uppercase first letter of their pinyin into an A-to-Z ordered map.
 * The string comes from a language-specific asset file, or from a list passed to
 * updateCountryListZipCode. initData parses it once into a flat list and a grouped map, caches
 * both, and rebuilds them only after the map is reset to null. getNoTestAreaCountry filters the
 * flat list before regrouping it, so one of the methods that runs initData must be called first;
 * otherwise the copy of a null list throws. searchCountryList matches a key across the groups.
 */
package cn.com.broadlink.unify.app.account.common;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.tool.libs.common.tools.BLHanziToPinyin;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo;
import cn.com.broadlink.unify.app.main.common.APPSettingConfig;
import cn.com.broadlink.unify.app.main.common.AppCountrySeversMapper;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryZipCodeProvider {

    /**
     * Shared instance, created on first getInstance call.
     */
    public static CountryZipCodeProvider mInstance;
    /**
     * Raw JSON array text. initData fills it from the asset only when it is empty, so a value set
     * by updateCountryListZipCode takes precedence over the asset.
     */
    public String                        mCountryDataString;
    /**
     * Flat list that initData parses from mCountryDataString. Its items are separate objects from
     * those in mCountryData, because getArray parses the string again for each letter.
     */
    public List<CountryZipCodeInfo>      mCountryListZipCode;
    /**
     * Letter-to-countries cache. A null value makes the next initData call rebuild both this map
     * and the flat list.
     */
    public HashMap<String, ArrayList<CountryZipCodeInfo>> mCountryData;

    /**
     * Checks for null a second time inside the class lock, so a thread that waited on the lock
     * does not create a second instance.
     */
    public static CountryZipCodeProvider getInstance() {
        if (mInstance == null) {
            synchronized (CountryZipCodeProvider.class) {
                if (mInstance == null) {
                    mInstance = new CountryZipCodeProvider();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取国家，地区搜索列表数据（拼音首字母与给定字母相同的国家）
     */
    private ArrayList<CountryZipCodeInfo> getArray(String lastname) {
        // Parses the whole JSON string again on each call, so initData parses it once for the flat
        // list and once for each of the 26 letters. If a JSONException occurs, the method returns
        // the matches collected before the error.
        ArrayList<CountryZipCodeInfo> array = new ArrayList<CountryZipCodeInfo>();
        try {
            JSONArray jsonArray = new JSONArray(mCountryDataString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objectInfo = jsonArray.getJSONObject(i);
                CountryZipCodeInfo itemInfo = new CountryZipCodeInfo();
                itemInfo.setCountryName(objectInfo.optString("countryName"));
                itemInfo.setCountryCode(objectInfo.optString("countryCode"));
                itemInfo.setCountryAreaCode(objectInfo.optString("countryAreaCode"));
                itemInfo.setLid(objectInfo.optString("lid"));
                itemInfo.setIslimit(objectInfo.optBoolean("islimit"));
                String pinyin = BLHanziToPinyin.getInstance().pinyin(itemInfo.getCountryName());
                itemInfo.setPinyin(pinyin);
                // Only the first pinyin character decides the group, after uppercasing. For
                // example, a name whose pinyin is "zhongguo" lands under "Z". Names whose pinyin
                // starts with a non-letter match none of the 26 keys.
                String lastCharAt = pinyin.substring(0, 1).toUpperCase();
                if (lastCharAt.equals(lastname)) {
                    array.add(itemInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Groups an already parsed list without parsing JSON again. It writes the pinyin into each
     * passed item, so the caller's objects are changed.
     */
    private ArrayList<CountryZipCodeInfo> getItemArray(List<CountryZipCodeInfo> countryData,
            String letter) {
        ArrayList<CountryZipCodeInfo> array = new ArrayList<>();

        for (int i = 0; i < countryData.size(); i++) {
            CountryZipCodeInfo itemInfo = countryData.get(i);

            String pinyin = BLHanziToPinyin.getInstance().pinyin(itemInfo.getCountryName());
            itemInfo.setPinyin(pinyin);

            String lastCharAt = pinyin.substring(0, 1).toUpperCase();
            if (lastCharAt.equals(letter)) {
                array.add(itemInfo);
            }
        }
        return array;
    }

    /**
     * 初始化国家分组数据
     */
    private HashMap<String, ArrayList<CountryZipCodeInfo>> initData() {

        if (mCountryData == null) {

            // The Chinese asset is used only when isZh() is true. Every other language uses the
            // English asset.
            String lang = "config/i18n/country_info_en";
            if (isZh()) {
                lang = "config/i18n/country_info_zh";
            }

            if (TextUtils.isEmpty(mCountryDataString)) {
                mCountryDataString = BLFileUtils.readAssetsFile(BLAppUtils.getApp(), lang);
            }

            try {
                // If this constructor throws, mCountryListZipCode keeps its previous value, which
                // may be null, and the grouping below still runs.
                JSONArray jsonArray = new JSONArray(mCountryDataString);
                mCountryListZipCode = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objectInfo = jsonArray.getJSONObject(i);
                    CountryZipCodeInfo itemInfo = new CountryZipCodeInfo();
                    itemInfo.setCountryName(objectInfo.optString("countryName"));
                    itemInfo.setCountryCode(objectInfo.optString("countryCode"));
                    itemInfo.setCountryAreaCode(objectInfo.optString("countryAreaCode"));
                    itemInfo.setLid(objectInfo.optString("lid"));
                    itemInfo.setIslimit(objectInfo.optBoolean("islimit"));

                    mCountryListZipCode.add(itemInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final Character[] lastName = {
                    'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
                    'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
            };

            // LinkedHashMap keeps the keys in A-to-Z insertion order. Letters with no countries
            // are left out rather than mapped to an empty list.
            mCountryData = new LinkedHashMap<String, ArrayList<CountryZipCodeInfo>>();
            final int MAX_LETTER = 26;

            for (int i = 0; i < MAX_LETTER; i++) {
                ArrayList<CountryZipCodeInfo> array = getArray(String.valueOf(lastName[i]));
                if (!array.isEmpty()) {
                    mCountryData.put(String.valueOf(lastName[i]), array);
                }
            }
        }
        return mCountryData;
    }

    /**
     * 获取国家分组数据
     */
    public HashMap<String, ArrayList<CountryZipCodeInfo>> getGroupedCountryMap() {
        return initData();
    }

    /**
     * 获取国家分组数据，屏蔽掉服务器在指定列表中的国家（isShowMyCountry 为 true 时保留当前设置的国家）
     */
    public HashMap<String, ArrayList<CountryZipCodeInfo>> getNoTestAreaCountry(List<String> serverList, boolean isShowMyCountry) {
        // Builds a new map on each call and does not touch the mCountryData cache.
        HashMap<String, ArrayList<CountryZipCodeInfo>> countryData = new LinkedHashMap<>();
        // Works on a copy, so removing entries here leaves the cached flat list intact.
        ArrayList<CountryZipCodeInfo> countryListZipCode = new ArrayList<>(mCountryListZipCode);

        Iterator<CountryZipCodeInfo> iterator = countryListZipCode.iterator();
        while (iterator.hasNext()) {
            CountryZipCodeInfo next = iterator.next();
            // Each country code is mapped to its server id. A country is dropped when that id is
            // in serverList, unless isShowMyCountry is true and the code equals the app's current
            // country code. For example, with serverList ["s1"] and a country on "s1", that
            // country is kept only if it is the current country and the flag is set.
            if (serverList.contains(AppCountrySeversMapper.getInstance().serverInfo(next.getCountryCode()).getServerId())) {
                if (!isShowMyCountry || !next.getCountryCode().equals(APPSettingConfig.info().getCountryCode())) {
                    iterator.remove();
                }
            }
        }

        final Character[] lastName = {
                'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
                'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
        };
        final int MAX_LETTER = 26;

        for (int i = 0; i < MAX_LETTER; i++) {
            ArrayList<CountryZipCodeInfo> array = getItemArray(countryListZipCode, String.valueOf(lastName[i]));
            if (!array.isEmpty()) {
                countryData.put(String.valueOf(lastName[i]), array);
            }
        }

        return countryData;
    }

    public boolean isZh() {
        String lang = BLPhoneUtils.getLanguage();
        // Uses an exact, case-sensitive match on "zh-cn". Any other Chinese tag returns false.
        if (!TextUtils.isEmpty(lang) && lang.equals("zh-cn")) {
            return true;
        } else {
            return false;
        }
    }

    public void updateCountryListZipCode(List<CountryZipCodeInfo> countryList) {
        // A null or empty list is ignored, so the existing data stays in place.
        if (countryList != null && !countryList.isEmpty()) {
            // The list is serialized back to JSON so that initData parses it through the same keys
            // as the asset data.
            mCountryDataString = JSON.toJSONString(countryList);
            // Clearing the cache is what forces initData to rebuild. Without it, initData would
            // return the old map.
            mCountryData = null;
            initData();
        }
    }

    /**
     * 查找国家列表
     */
    public List<CountryZipCodeInfo> searchCountryList(String key) {
        // An empty or null key returns an empty list without loading any data.
        List<CountryZipCodeInfo> countryList = new ArrayList<>();
        if (!TextUtils.isEmpty(key)) {
            initData();
            Set<Map.Entry<String, ArrayList<CountryZipCodeInfo>>> entries = mCountryData.entrySet();

            for (Map.Entry<String, ArrayList<CountryZipCodeInfo>> entry : entries) {
                List<CountryZipCodeInfo> list = entry.getValue();
                if (list != null) {
                    for (CountryZipCodeInfo info : list) {
                        // Case-insensitive substring match on pinyin, name or area code. For
                        // example, the key "86" matches an area code that contains "86". Each
                        // country belongs to one group and the tests are ORed, so it is added at
                        // most once. Results follow the A-to-Z group order.
                        if (info.getPinyin().toUpperCase().contains(key.toUpperCase())
                                || info.getCountryName().toUpperCase().contains(key.toUpperCase())
                                || info.getCountryAreaCode().toUpperCase().contains(key.toUpperCase())) {
                            countryList.add(info);
                        }
                    }
                }
            }
        }
        return countryList;
    }

}
