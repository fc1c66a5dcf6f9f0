/*
 * Caches probed device lists in one shared instance and keeps a file-backed list of device ids to
 * ignore. Each setter and each remove method refills or edits its list, then calls the single
 * registered ProbeDeviceListener, so a listener should read the data back through the getters. The
 * ignore list is a JSON array of strings stored at a path built when the instance is first
 * created; addIgnoreDid appends to it and getIgnoreDidList reads it.
 */
package cn.com.broadlink.unify.app.main.common;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.unify.libs.data_logic.device.data.FastconEndpointInfo;
import cn.com.broadlink.unify.libs.data_privacy.LocalFileManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that holds the latest probed Wi-Fi, sub-device, Fastcon and no-product
 * lists.
 * Setters replace the contents and notify the one registered listener. Getters return the internal
 * lists themselves.
 */
public class ProbeDeviceContainer {
    /**
     * volatile lets the double-checked locking in instance() publish a fully built object to other
     * threads.
     */
    private static volatile ProbeDeviceContainer mInstance;

    private List<BLDNADevice> wifiDeviceList = new ArrayList<>();
    private List<BLDNADevice> noProductWifiDeviceList = new ArrayList<>();
    private List<BLDNADevice> subDeviceList  = new ArrayList<>();
    private List<FastconEndpointInfo> fastconDeviceList = new ArrayList<>();

    private static String IGNORE_LIST_FILE_PATH = "/homepage_ignore_did_list";


    private ProbeDeviceListener mProbeDeviceListener;

    private ProbeDeviceContainer() {
        // Prefixes the static path with the cache directory; this runs once, since instance()
        // creates the object only once.
        IGNORE_LIST_FILE_PATH = LocalFileManager.CACHE_PATH + IGNORE_LIST_FILE_PATH;
    }

    public static ProbeDeviceContainer instance() {
        if (mInstance == null) {
            synchronized (ProbeDeviceContainer.class) {
                if (mInstance == null) {
                    mInstance = new ProbeDeviceContainer();
                }
            }
        }
        return mInstance;
    }

    private void notifyProbeDeviceDataChanaged() {
        if (mProbeDeviceListener != null) {
            mProbeDeviceListener.onProbed();
        }
    }

    /**
     * Reads the stored array, or starts an empty one when the file is missing or empty, appends
     * did and rewrites the whole file. Duplicates are not filtered, so adding the same id twice
     * stores it twice.
     */
    public void addIgnoreDid(String did) {
        JSONArray jsonArray;
        String ignoreJson = BLFileIOUtils.readFile2String(IGNORE_LIST_FILE_PATH);
        if (ignoreJson != null && ignoreJson.length() > 0) {
            jsonArray = JSON.parseArray(ignoreJson);
        } else {
            jsonArray = new JSONArray();
        }
        jsonArray.add(did);
        BLFileIOUtils.writeFileFromString(IGNORE_LIST_FILE_PATH, jsonArray.toJSONString());
    }

    /**
     * Empties only the Wi-Fi and sub-device lists, leaving the Fastcon and no-product lists as
     * they are, and does not notify the listener.
     */
    public void clear() {
        wifiDeviceList.clear();
        subDeviceList.clear();
    }

    /**
     * Returns null, not an empty list, when no ids are stored.
     */
    public List<String> getIgnoreDidList() {
        String ignoreJson = BLFileIOUtils.readFile2String(IGNORE_LIST_FILE_PATH);
        if (ignoreJson != null && ignoreJson.length() > 0) {
            return JSON.parseArray(ignoreJson, String.class);
        }
        return null;
    }

    /**
     * Removes only the first device whose did matches; break ends the loop right after the
     * removal, so the iterator never advances over the changed list. The listener is called even
     * when nothing matched.
     */
    public void removeDeviceFromSubDevList(String did) {
        for (BLDNADevice d : subDeviceList) {
            if (d.getDid().equals(did)) {
                subDeviceList.remove(d);
                break;
            }
        }
        if (mProbeDeviceListener != null) {
            mProbeDeviceListener.onProbed();
        }
    }

    public void removeDeviceFromWifiList(String did) {
        for (BLDNADevice d : wifiDeviceList) {
            if (d.getDid().equals(did)) {
                wifiDeviceList.remove(d);
                break;
            }
        }
        if (mProbeDeviceListener != null) {
            mProbeDeviceListener.onProbed();
        }
    }

    /**
     * Copies the argument's elements into the held list, so later changes to the argument do not
     * affect it; a null argument makes addAll throw before the listener is called.
     */
    public void setNoProductWifiDeviceList(List<BLDNADevice> probeNoProductDeviceList) {
        this.noProductWifiDeviceList.clear();
        this.noProductWifiDeviceList.addAll(probeNoProductDeviceList);
        if (mProbeDeviceListener != null) {
            mProbeDeviceListener.onProbed();
        }
    }

    public void setSubDeviceList(List<BLDNADevice> deviceList) {
        subDeviceList.clear();
        subDeviceList.addAll(deviceList);
        if (mProbeDeviceListener != null) {
            mProbeDeviceListener.onProbed();
        }
    }

    public void setWifiDeviceList(List<BLDNADevice> deviceList) {
        wifiDeviceList.clear();
        wifiDeviceList.addAll(deviceList);
        if (mProbeDeviceListener != null) {
            mProbeDeviceListener.onProbed();
        }
    }

    public void setFastconDeviceList(List<FastconEndpointInfo> deviceList) {
        fastconDeviceList.clear();
        fastconDeviceList.addAll(deviceList);
        if (mProbeDeviceListener != null) {
            mProbeDeviceListener.onProbed();
        }
    }

    /**
     * The getters return the held lists themselves, so changes made through them skip the listener
     * and are discarded by the next setter call.
     */
    public List<FastconEndpointInfo> getFastconDeviceList() {
        return fastconDeviceList;
    }

    public List<BLDNADevice> getNoProductWifiDeviceList() {
        return noProductWifiDeviceList;
    }

    public List<BLDNADevice> getSubDeviceList() {
        return subDeviceList;
    }

    public List<BLDNADevice> getWifiDeviceList() {
        return wifiDeviceList;
    }


    /**
     * Only one listener is held; registering replaces any earlier one.
     */
    public void registerProbeDeviceListener(ProbeDeviceListener probeDeviceListener) {
        mProbeDeviceListener = probeDeviceListener;
    }

    public void unregisterProbeDeviceListener() {
        mProbeDeviceListener = null;
    }

    public interface ProbeDeviceListener {
        void onProbed();
    }
}
