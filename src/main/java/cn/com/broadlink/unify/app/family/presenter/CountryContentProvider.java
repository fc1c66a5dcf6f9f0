/*
 * Process-wide singleton that parses the country asset into two collections, both filled by load()
 * under a lock on mCountryList: a flat list for lookups by code and a letter-keyed map for the
 * list screen. initData runs load on an io thread and posts the map to the listener on the main
 * thread. The query methods call load themselves, so they work even if initData never ran, but
 * then they read the asset on the calling thread. destory empties both collections so that the
 * next call loads again.
 */
package cn.com.broadlink.unify.app.family.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.MatchCountryProvinceInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The countries, provinces and cities that a family address is chosen from, read once from the
 * asset config/country/country_info_{zh,en} of the app language. Each country entry holds
 * countryName and countryCode, and may hold pinyin and provinces (province, code, citys: city,
 * code). Countries are grouped by the first letter of their spelling for the fast-slide list.
 */
public class CountryContentProvider {

    /**
     * Created when the class loads; every caller shares its two collections.
     */
    private static final CountryContentProvider INSTANCE = new CountryContentProvider();

    /**
     * Filled only inside load(), and empty means not loaded. It is also the lock object that load,
     * initData and destory hold.
     */
    private final List<CountryInfo> mCountryList = new ArrayList<>();
    /**
     * Keys are an upper-case letter A to Z or "#". Each list is sorted by spelling once loading
     * ends, and this same map object is handed to listeners, not a copy.
     */
    private final HashMap<String, ArrayList<CountryInfo>> mCountryMap = new HashMap<>();

    public interface OnCountryDataLoadLister {
        void onStartLoadData();

        void onLoadSuccess(HashMap<String, ArrayList<CountryInfo>> countryMap);
    }

    public static CountryContentProvider getInstance() {
        return INSTANCE;
    }

    /** Loads the data off the main thread unless it is loaded already; the listener hears on the main thread. */
    public void initData(OnCountryDataLoadLister lister) {
        synchronized (mCountryList) {
            // When the data is already loaded, the listener gets the map at once on the caller's
            // thread and onStartLoadData is skipped.
            if (!mCountryList.isEmpty()) {
                if (lister != null) {
                    lister.onLoadSuccess(mCountryMap);
                }
                return;
            }
        }
        if (lister != null) {
            lister.onStartLoadData();
        }
        // Two racing calls can both reach load(), but its own check under the lock turns the
        // second into a no-op. A failure is only printed, and the listener then never hears
        // onLoadSuccess.
        Observable.fromCallable(() -> {
            load();
            return mCountryMap;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(map -> {
            if (lister != null) {
                lister.onLoadSuccess(map);
            }
        }, Throwable::printStackTrace);
    }

    private void load() {
        synchronized (mCountryList) {
            if (!mCountryList.isEmpty()) {
                return;
            }
            // The language is checked only at load time, so after a language change the old data
            // stays until destory is called.
            String path = AppI18NLanguageHelper.info().isZh() ? "config/country/country_info_zh" : "config/country/country_info_en";
            String text = BLFileUtils.readAssetsFile(BLAppUtils.getApp(), path);
            // A missing or empty asset gives no countries. Because the list then stays empty,
            // every later call reads the asset again.
            JSONArray countries = TextUtils.isEmpty(text) ? new JSONArray() : JSON.parseArray(text);
            for (int i = 0; i < countries.size(); i++) {
                JSONObject item = countries.getJSONObject(i);
                CountryInfo country = new CountryInfo();
                country.setCountry(item.getString("countryName"));
                country.setCode(item.getString("countryCode"));
                // Without pinyin the name is used, so grouping and search still have a spelling;
                // for example, a name "Chad" groups under C.
                country.setPinyin(item.containsKey("pinyin") ? item.getString("pinyin") : country.getCountry());
                // provinces and citys may be absent. fastjson's getJSONArray then returns null,
                // and the loop conditions skip them.
                JSONArray provinces = item.getJSONArray("provinces");
                for (int p = 0; provinces != null && p < provinces.size(); p++) {
                    JSONObject provinceItem = provinces.getJSONObject(p);
                    ProvincesInfo province = new ProvincesInfo();
                    province.setProvince(provinceItem.getString("province"));
                    province.setCode(provinceItem.getString("code"));
                    JSONArray citys = provinceItem.getJSONArray("citys");
                    for (int c = 0; citys != null && c < citys.size(); c++) {
                        CityInfo city = new CityInfo();
                        city.setCity(citys.getJSONObject(c).getString("city"));
                        city.setCode(citys.getJSONObject(c).getString("code"));
                        province.getCitys().add(city);
                    }
                    country.getProvinces().add(province);
                }
                mCountryList.add(country);
                // For example, "zhongguo" gives "Z", while a null or empty spelling, or one
                // starting with a digit or a non-A-to-Z letter, falls to "#".
                String letter = TextUtils.isEmpty(country.getPinyin()) ? "#" : country.getPinyin().substring(0, 1).toUpperCase(Locale.ENGLISH);
                if (!letter.matches("[A-Z]")) {
                    letter = "#";
                }
                if (!mCountryMap.containsKey(letter)) {
                    mCountryMap.put(letter, new ArrayList<>());
                }
                mCountryMap.get(letter).add(country);
            }
            for (ArrayList<CountryInfo> group : mCountryMap.values()) {
                // String.valueOf turns a null spelling into the text "null", so such an entry
                // sorts as that word instead of throwing.
                Collections.sort(group, (a, b) -> String.valueOf(a.getPinyin()).compareToIgnoreCase(String.valueOf(b.getPinyin())));
            }
        }
    }

    /**
     * Loads first if needed and returns the first country with an equal code. A null code matches
     * nothing, so the result is then null.
     */
    private CountryInfo country(String countryCode) {
        load();
        for (CountryInfo info : mCountryList) {
            if (info.getCode() != null && info.getCode().equals(countryCode)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Null when the country is unknown or when no province has the code.
     */
    private ProvincesInfo province(String countryCode, String provinceCode) {
        List<ProvincesInfo> provinces = queryProvinceList(countryCode);
        for (int i = 0; provinces != null && i < provinces.size(); i++) {
            if (provinces.get(i).getCode() != null && provinces.get(i).getCode().equals(provinceCode)) {
                return provinces.get(i);
            }
        }
        return null;
    }

    /** The provinces of a country, or null for an unknown country. */
    public List<ProvincesInfo> queryProvinceList(String countryCode) {
        CountryInfo info = country(countryCode);
        return info == null ? null : info.getProvinces();
    }

    /** The cities of a province; empty when there are none. */
    public List<CityInfo> queryCityList(String countryCode, String provinceCode) {
        ProvincesInfo province = province(countryCode, provinceCode);
        // Never returns null, so containCityList can call isEmpty directly.
        return province == null || province.getCitys() == null ? new ArrayList<>() : province.getCitys();
    }

    /**
     * False both for an unknown country and for one with no provinces.
     */
    public boolean containProvinceList(String countryCode) {
        List<ProvincesInfo> provinces = queryProvinceList(countryCode);
        return provinces != null && !provinces.isEmpty();
    }

    public boolean containCityList(String countryCode, String provinceCode) {
        return !queryCityList(countryCode, provinceCode).isEmpty();
    }

    /** Countries whose name or spelling holds the key, case-insensitively. */
    public ArrayList<CountryInfo> searchCountry(String key) {
        load();
        ArrayList<CountryInfo> result = new ArrayList<>();
        // key must not be null. Locale.ENGLISH keeps the upper-casing the same whatever the device
        // locale is.
        String upperKey = key.toUpperCase(Locale.ENGLISH);
        for (CountryInfo info : mCountryList) {
            if ((info.getCountry() != null && info.getCountry().toUpperCase(Locale.ENGLISH).contains(upperKey))
                    || (info.getPinyin() != null && info.getPinyin().toUpperCase(Locale.ENGLISH).contains(upperKey))) {
                result.add(info);
            }
        }
        return result;
    }

    /** The country, province and city of the codes; null when the country is unknown. */
    public MatchCountryProvinceInfo findContryInfoByCode(String countryCode, String provinceCode, String cityCode) {
        CountryInfo country = country(countryCode);
        if (country == null) {
            return null;
        }
        MatchCountryProvinceInfo match = new MatchCountryProvinceInfo();
        match.setCountryInfo(country);
        // If the province code does not match, the province stays null. queryCityList then returns
        // an empty list, so the city stays null as well.
        ProvincesInfo province = province(countryCode, provinceCode);
        match.setProvincesInfo(province);
        for (CityInfo city : queryCityList(countryCode, provinceCode)) {
            // The loop does not stop at a match, so when city codes repeat the last one wins.
            if (city.getCode() != null && city.getCode().equals(cityCode)) {
                match.setCityInfo(city);
            }
        }
        return match;
    }

    /** Drops the loaded data, so the next use reads it again (in the language then chosen). */
    public void destory() {
        // Takes the same lock as load, so a load already in progress finishes before the
        // collections are cleared.
        synchronized (mCountryList) {
            mCountryList.clear();
            mCountryMap.clear();
        }
    }
}
