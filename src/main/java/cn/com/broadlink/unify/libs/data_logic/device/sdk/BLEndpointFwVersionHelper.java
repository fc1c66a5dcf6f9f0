/*
 * Finds newer firmware for endpoints and drives their upgrades. A device's current version comes
 * from the SDK, either directly or through its gateway when a gateway id is set. That version is
 * matched against the cloud version list to pick the highest newer build. updateFwVersion then
 * starts the upgrade and polls the device until the reported version matches the target, a timeout
 * passes or exitUpdate is called. The flag it uses for this is shared state on the helper
 * instance. Submodule version queries and OTA upgrades are instead built as directive params and
 * returned as Singles from the version service.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.text.TextUtils;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLUrlUtils;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLFwVersionInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointFwVersionService;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataDeviceSubmodule;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDeviceSubmodule;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonParser;

import retrofit2.Response;

import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.gson.internal.bind.JsonTreeReader;

public class BLEndpointFwVersionHelper {

    /**
     * Cleared at the start of each updateFwVersion call and set by exitUpdate; the polling loop
     * stops once it is true.
     */
    private boolean mExitUpdate = false;

    /**
     * The cloud JSON is keyed by ver / verBase, and each key holds a "versions" array. Only
     * entries whose version % verBase exceeds ver % verBase are kept. Example: ver 20015 with base
     * 1000 reads key "20", and "20017" is kept because 17 > 15. Any parse error is logged and
     * whatever was collected so far is returned.
     */
    private ArrayList<BLFwVersionInfo> getSupportVerList(String result, int ver, int verBase) {
        ArrayList<BLFwVersionInfo> fwVersionInfo = new ArrayList<>();
        try {
            int cur_two = ver / verBase;
            int cur_two_aux = ver % verBase;

            JsonObject resultJson = JsonParser.parseString(result).getAsJsonObject();
            JsonObject supportJson = resultJson.get(String.valueOf(cur_two)).getAsJsonObject();
            JsonArray verJson = supportJson.get("versions").getAsJsonArray();
            Gson gson = new Gson();
            Type ver_type = new TypeToken<ArrayList<BLFwVersionInfo>>() {
            }.getType();
            ArrayList<BLFwVersionInfo> firmwareEntityArray = gson.fromJson(new JsonTreeReader(verJson), ver_type);
            for (BLFwVersionInfo info : firmwareEntityArray) {
                int new_cur_two = Integer.parseInt(info.getVersion());
                int new_cur_two_aux = new_cur_two % verBase;
                int num = new_cur_two_aux - cur_two_aux;
                if (num > 0) {
                    fwVersionInfo.add(info);
                }
            }
        } catch (Exception ex) {
            BLLogUtils.e("BLFwVersionModel", ex.getMessage(), ex);
        }
        return fwVersionInfo;
    }

    /**
     * Returns the entry with the numerically largest version, keeping the earliest on ties. The
     * list must be non-empty because element 0 is the starting candidate.
     */
    public BLFwVersionInfo isCloudMaxNewFwVersion(ArrayList<BLFwVersionInfo> entities) {
        BLFwVersionInfo ver = entities.get(0);
        for (BLFwVersionInfo info : entities) {
            if (Integer.parseInt(info.getVersion()) > Integer.parseInt(ver.getVersion())) {
                ver = info;
            }
        }
        return ver;
    }

    /**
     * Makes a blocking network call, so it must run off the main thread. The body is cast to a
     * fastjson object and re-serialised for Gson parsing. Exceptions are printed and yield the
     * list gathered so far, possibly empty.
     */
    public ArrayList<BLFwVersionInfo> queryCloudFwVersion(String version, int type) {
        ArrayList<BLFwVersionInfo> result = new ArrayList<>();
        try {
            Response apiResult = IEndpointFwVersionService.Creator.newService().fwversion(type).execute();
            if (apiResult != null && apiResult.body() != null) {
                JSONObject jsonResult = (JSONObject) apiResult.body();
                int cur_two = Integer.parseInt(version);
                String listStr = jsonResult.toString();
                if (!TextUtils.isEmpty(listStr)) {
                    //最新版本信息
                    ArrayList<BLFwVersionInfo> newVerList = getSupportVerList(listStr, cur_two, 1000);
                    result.addAll(newVerList);
                    // Falls back to the 10000 grouping only when the 1000 grouping finds nothing.
                    // Example: 20015 then reads key "2" and compares remainders against 15.
                    if (result.isEmpty()) {
                        ArrayList<BLFwVersionInfo> forceVerList = getSupportVerList(listStr, cur_two, 10000);
                        result.addAll(forceVerList);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * An empty gateway id means the device is queried directly; otherwise the sub-device is
     * queried through its gateway.
     */
    public BLFirmwareVersionResult queryFwVersion(BLEndpointInfo deviceInfo) {
        BLFirmwareVersionResult result;
        if (TextUtils.isEmpty(deviceInfo.getGatewayId())) {
            result = BLLet.Controller.queryFirmwareVersion(deviceInfo.getEndpointId());
        } else {
            result = BLLet.Controller.devSubDevVersion(deviceInfo.getGatewayId(), deviceInfo.getEndpointId(), null);
        }
        return result;
    }

    /**
     * Reads the device's current version first, then looks up newer cloud builds against it.
     */
    public BLFwVersionInfo queryNewFwVersion(BLEndpointInfo deviceEntityDTO) {
        return queryNewFwVersion(deviceEntityDTO, queryFwVersion(deviceEntityDTO));
    }

    /**
     * Sets getServerVersion so the directive asks for server-side version info. No request is sent
     * until the returned Single is subscribed.
     */
    public Single<DataDeviceSubmodule> querySubmoduleVersion(BLEndpointInfo subDeviceEntity) {
        ParamDeviceSubmodule paramDeviceSubmodule = EndpointControler.getInstance().packSubmoduleVersionParam(subDeviceEntity, "QueryVersion");
        ParamDeviceSubmodule.Directive.Payload payload = new ParamDeviceSubmodule.Directive.Payload();
        payload.getServerVersion = true;
        paramDeviceSubmodule.getDirective().setPayload(payload);
        return IEndpointFwVersionService.Creator.newService().submoduleVersion(paramDeviceSubmodule);
    }

    /**
     * The cookie carries the endpoint and product ids so the OTAUpgrade directive targets this
     * device. The payload carries the chosen version's url and version with firmware type 1.
     */
    public Single<DataDeviceSubmodule> submoduleVersionUpgrade(BLEndpointInfo homeDeviceEntity, DataDeviceSubmodule.Event.Payload.Version verSStr) {
        ParamDeviceSubmodule deviceVersionEntity = EndpointControler.getInstance().packSubmoduleVersionParam(homeDeviceEntity, "OTAUpgrade");
        ParamDeviceSubmodule.Directive.DirectiveEndpoint.Cookie cookie = new ParamDeviceSubmodule.Directive.DirectiveEndpoint.Cookie();
        cookie.setDid(homeDeviceEntity.getEndpointId());
        cookie.setPid(homeDeviceEntity.getProductId());
        deviceVersionEntity.getDirective().getEndpoint().setCookie(cookie);

        ParamDeviceSubmodule.Directive.Payload payload = new ParamDeviceSubmodule.Directive.Payload();
        payload.setUrl(verSStr.url);
        payload.setVersion(verSStr.version);
        payload.setFirmwaretype(1);
        deviceVersionEntity.getDirective().setPayload(payload);
        return IEndpointFwVersionService.Creator.newService().submoduleVersion(deviceVersionEntity);
    }

    /**
     * Uses the same gateway routing as queryFwVersion, so direct devices and sub-devices go
     * through different SDK calls.
     */
    public BLBaseResult updateFirmware(BLEndpointInfo deviceInfo, String url) {
        BLBaseResult result;
        if (TextUtils.isEmpty(deviceInfo.getGatewayId())) {
            result = BLLet.Controller.updateFirmware(deviceInfo.getEndpointId(), url);
        } else {
            result = BLLet.Controller.devSubDevUpgradeFirmware(deviceInfo.getGatewayId(), deviceInfo.getEndpointId(), url, null);
        }
        return result;
    }

    /**
     * Blocks the calling thread for up to about waitTimeout ms. The result is null if the SDK
     * returns nothing, if the loop times out or if exitUpdate stops it.
     */
    public BLFirmwareVersionResult updateFwVersion(BLEndpointInfo deviceInfo, BLFwVersionInfo fwVersionEntity, long waitTimeout) {
        long startTime = System.currentTimeMillis();
        mExitUpdate = false;

        String fwUrl = AppServiceFactory.urlCorrect(fwVersionEntity.getUrl());

        // When the host resolves to an address, the URL's host text is swapped for it; otherwise
        // the corrected URL is used unchanged.
        String originHost = BLUrlUtils.host(fwUrl);
        String fwHost = BLUrlUtils.hostInetAddress(originHost);
        if (!TextUtils.isEmpty(fwHost)) {
            fwUrl = fwUrl.replace(originHost, fwHost);
        }

        BLBaseResult firmwareVersionResult = updateFirmware(deviceInfo, fwUrl);
        // A failed start is turned into a version result that carries the SDK status and message,
        // so callers get one result type.
        if (firmwareVersionResult != null) {
            if (firmwareVersionResult.succeed() == false) {
                BLFirmwareVersionResult blFirmwareVersionResult = new BLFirmwareVersionResult();
                blFirmwareVersionResult.setStatus(firmwareVersionResult.getStatus());
                blFirmwareVersionResult.setMsg(firmwareVersionResult.getMsg());
                return blFirmwareVersionResult;
            }
        } else {
            return null;
        }

        // The timeout is checked before each 3-second sleep and query, so the wait can exceed
        // waitTimeout by one cycle. An interrupt only cuts the current sleep short, and polling
        // continues.
        while (System.currentTimeMillis() - startTime < waitTimeout && mExitUpdate == false) {
            try {
                Thread.sleep(3*1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            BLFirmwareVersionResult latestFirmwareVersionResult = queryFwVersion(deviceInfo);
            if (latestFirmwareVersionResult != null && latestFirmwareVersionResult.succeed() && latestFirmwareVersionResult.getVersion() != null) {
                int current = Integer.parseInt(latestFirmwareVersionResult.getVersion());
                int cloud = Integer.parseInt(fwVersionEntity.getVersion());
                // Returns the device's fresh version result as soon as its version matches the
                // target under isUpdateNewFwVersion.
                if (isUpdateNewFwVersion(current, cloud)) {
                    return latestFirmwareVersionResult;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the version query failed, when the cloud has no newer build, or when the
     * largest cloud version string equals the device's current one.
     */
    public BLFwVersionInfo queryNewFwVersion(BLEndpointInfo deviceEntityDTO, BLFirmwareVersionResult firmwareVersionResult) {
        if (firmwareVersionResult != null && firmwareVersionResult.succeed()) {
            ArrayList<BLFwVersionInfo> newFirmwareList = queryCloudFwVersion(firmwareVersionResult.getVersion(), deviceEntityDTO.getType());
            if (newFirmwareList.isEmpty() || isCloudMaxNewFwVersion(newFirmwareList).getVersion().equals(firmwareVersionResult.getVersion())) {
                return null;
            }
            return isCloudMaxNewFwVersion(newFirmwareList);
        }
        return null;
    }

    /**
     * Lets a caller stop updateFwVersion's polling loop. A call made before updateFwVersion starts
     * is lost, because that method clears the flag first.
     */
    public void exitUpdate() {
        mExitUpdate = true;
    }

    /**
     * Treats the versions as matching if their last three digits or their last four digits are
     * equal. Example: 30017 and 20017 match because both give 17 mod 1000, while 20016 and 21017
     * give 16 vs 17 and 16 vs 1017, so they do not.
     */
    public boolean isUpdateNewFwVersion(int curVer, int cloudVer) {
        if (curVer % 1000 == cloudVer % 1000 || curVer % 10000 == cloudVer % 10000) {
            return true;
        } else {
            return false;
        }
    }
}
