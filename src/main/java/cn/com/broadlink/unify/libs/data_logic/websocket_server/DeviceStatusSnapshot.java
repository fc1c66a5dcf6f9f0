/*
 * Holds each endpoint's last known status as a flat map of property names to values. The single
 * instance loads this from a JSON cache file when it is built, and cacheDeviceStatusToFile writes
 * it back. Incoming BLStdData is flattened by stbToHashMap, then either replaces an endpoint's map
 * or is merged into it. A second map holds status for the H5 page; it is kept apart from the main
 * cache and is not written to the file.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import android.text.TextUtils;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceStatusSnapshot {

    private static volatile DeviceStatusSnapshot mInstance;

    /**
     * The HashMaps stored here are returned by reference from getCacheStatus and
     * getAllCacheStatus, so callers that change them change the cache.
     */
    private volatile ConcurrentHashMap<String/*endpointId*/, HashMap<String, Object>> mCacheEndpointStatusMap = new ConcurrentHashMap<>();

    //存放H5界面所获取的设备状态
    private volatile ConcurrentHashMap<String/*endpointId*/, HashMap<String, Object>> mCacheH5EndpointStatusMap = new ConcurrentHashMap<>();

    private String deviceStatusCacheFilePath(){
        return BLSettings.BASE_PATH + "/cache/main/" + "deviceStatus.json";
    }

    private DeviceStatusSnapshot() {
        initDeviceCacheStatus();
    }

    public static DeviceStatusSnapshot getInstance() {
        if (mInstance == null) {
            synchronized (DeviceStatusSnapshot.class) {
                if (mInstance == null) {
                    mInstance = new DeviceStatusSnapshot();
                }
            }
        }
        return mInstance;
    }

    private void initDeviceCacheStatus() {
        // A missing or empty file leaves the cache empty. Each stored value is read back as
        // a flat status map.
        String fileString = BLFileIOUtils.readFile2String(deviceStatusCacheFilePath());
        if(!TextUtils.isEmpty(fileString)){
            // Each value is converted back to JSON and parsed again, which turns it into a plain
            // HashMap of the declared type.
            Map<String, Object> cacheMap = JSON.parseObject(fileString);
            Set<Map.Entry<String, Object>> entries = cacheMap.entrySet();
            for(Map.Entry<String, Object> entry : entries){
                String key = entry.getKey();
                Object value = entry.getValue();
                HashMap<String, Object> statusMap = JSON.parseObject(JSON.toJSONString(value), new TypeReference<HashMap<String, Object>>(){});
                // runs inside the constructor, so the instance being built is used directly
                setEndpointStatus(key, statusMap);
            }
        }
    }



    /**
     * Pairs params with vals by index and keeps only the first Value of each list. Null or empty
     * value lists are skipped, and null data gives an empty map. vals must have at least as many
     * entries as params. For example, params [pwr, temp] with vals [[1], []] gives {pwr:1}.
     */
    public static HashMap<String,Object> stbToHashMap(BLStdData bLStdData){
        HashMap<String, Object> objectHashMap = new HashMap<>();
        if(bLStdData!=null){
            for(int i=0;i<bLStdData.getParams().size();i++){
                String paramKey = bLStdData.getParams().get(i);
                ArrayList<BLStdData.Value> valuesList = bLStdData.getVals().get(i);
                if(valuesList!=null && !valuesList.isEmpty()){
                    objectHashMap.put(paramKey,valuesList.get(0).getVal());
                }
            }
        }
        return objectHashMap;
    }

    public void cacheDeviceStatusToFile(){
        // Writes on a new thread each call, so the caller does not wait. The whole main cache is
        // serialized at the time the thread runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String finalString = JSON.toJSONString(DeviceStatusSnapshot.getInstance().getAllCacheStatus());
                BLFileIOUtils.writeFileFromString(deviceStatusCacheFilePath(), finalString);
            }
        }).start();
    }

    //query zone
    public HashMap<String, Object> getCacheStatus(String endpointId) {
        return mCacheEndpointStatusMap.get(endpointId);
    }

    public void setEndpointStatus(String endpointId, BLStdData bLStdData) {
        // Replaces the endpoint's map outright, so keys missing from the new data are lost.
        HashMap<String, Object> map = stbToHashMap(bLStdData);
        setEndpointStatus(endpointId, map);
    }
    public void updateEndpointStatus(String endpointId,BLStdData bLStdData) {
        HashMap<String, Object> map = stbToHashMap(bLStdData);
        // Merges, then stores the result. With cache {pwr:1, temp:26} and new data {temp:24}, the
        // endpoint ends up with {pwr:1, temp:24}.
        setEndpointStatus(endpointId, updateEndpointStatus(endpointId, map));
    }

    /**
     * Returns null when either the endpoint or the key is absent.
     */
    public Object getCacheStatus(String endpointId, String key) {
        HashMap<String, Object> objectHashMap = mCacheEndpointStatusMap.get(endpointId);
        if(objectHashMap!=null){
            return objectHashMap.get(key);
        }
        return null;
    }

    public void setEndpointStatus(String endpointId, HashMap<String, Object> map) {
        mCacheEndpointStatusMap.put(endpointId, map);
    }

    public HashMap<String, Object> updateEndpointStatus(String endpointId, HashMap<String, Object> map) {
        HashMap<String, Object> objectHashMap = mCacheEndpointStatusMap.get(endpointId);
        // The existing map is updated in place and returned. When the endpoint has no entry, the
        // new map itself is returned and later stored.
        if (objectHashMap != null) {
            objectHashMap.putAll(map);
            map = objectHashMap;
        }
        return map;
    }

    public void removeEndpointStatus(String endpointId){
        mCacheEndpointStatusMap.remove(endpointId);
    }

    public ConcurrentHashMap<String, HashMap<String, Object>> getAllCacheStatus() {
        return mCacheEndpointStatusMap;
    }

    public HashMap<String, Object> getH5EndpointCacheStatus(String endpointId) {
        return mCacheH5EndpointStatusMap.get(endpointId);
    }
    public void setH5EndpointStatus(String endpointId, HashMap<String, Object> map) {
        mCacheH5EndpointStatusMap.put(endpointId, map);
    }

}
