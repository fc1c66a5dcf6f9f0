// Stand-in for the device SDK's entry point cn.com.broadlink.sdk.BLLet (not served by any
// registry). init keeps the licence values the app passes, unchanged and unchecked. The nested
// Controller talks to the simulated network in BLSimNetwork instead of real devices: control
// writes the attributes a later query reads back, provisioning and LAN probing find the devices a
// test put on that network, and firmware queries answer from each device's stored version.
package cn.com.broadlink.sdk;

import android.content.Context;

import cn.com.broadlink.base.BLAccountLoginListener;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.BLConfigParam;
import cn.com.broadlink.base.BLFileStorageUtils;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.networkapi.NetworkCallback;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.data.controller.BLGetAPListResult;
import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.interfaces.controller.BLDeviceScanListener;
import cn.com.broadlink.sdk.param.controller.BLDeviceConfigParam;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLAPConfigResult;
import cn.com.broadlink.sdk.result.controller.BLDeviceTimeResult;
import cn.com.broadlink.sdk.result.controller.BLFirmwareVersionResult;
import cn.com.broadlink.sdk.result.controller.BLSubDevAddResult;
import cn.com.broadlink.sdk.result.controller.BLSubDevListResult;
import cn.com.broadlink.sdk.result.controller.BLDeviceConfigResult;
import cn.com.broadlink.sdk.result.controller.BLPairResult;
import cn.com.broadlink.sdk.result.controller.BLProfileStringResult;
import cn.com.broadlink.sdk.result.controller.BLQueryDeviceStatus;
import cn.com.broadlink.sdk.result.controller.BLQueryDeviceStatusResult;
import cn.com.broadlink.sdk.result.controller.BLQueryResoureVersionResult;
import cn.com.broadlink.sdk.result.controller.BLResourceVersion;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.sdk.result.controller.BLUpdateDeviceResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimeZone;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public final class BLLet {

    private static String sLicenseId;
    private static String sLicense;
    private static String sCompanyId;
    private static BLConfigParam sConfig = new BLConfigParam();

    private BLLet() {
    }

    public static void init(Context context, String licenseId, String license, BLConfigParam config) {
        sLicenseId = licenseId;
        sLicense = license;
        sConfig = config != null ? config : new BLConfigParam();
        JSONObject hosts = serverHosts();
        sCompanyId = hosts != null ? hosts.getString("companyid") : null;
        BLFileStorageUtils.initFilePath(context, null);
        // Devices on the simulated network are reached through the cloud stand-in, when one runs.
        standin.cloud.CloudServer cloud = standin.cloud.CloudServer.current();
        if (cloud != null) {
            cloud.store().setDeviceRelay(Controller::cloudDirective);
        }
    }

    public static String getSDKVersion() {
        return "stand-in-1.0";
    }

    public static void finish() {
        Controller.finish();
    }

    public static String getLicenseId() {
        return sLicenseId;
    }

    public static String getLicense() {
        return sLicense;
    }

    public static String getCompanyid() {
        return sCompanyId;
    }

    private static JSONObject serverHosts() {
        String hosts = sConfig.get(BLConfigParam.DEVICE_CONNECTION_SERVER_HOST);
        try {
            return hosts == null ? null : JSON.parseObject(hosts);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static <T extends BLBaseResult> T status(T result, int status, String msg) {
        result.setStatus(status);
        result.setMsg(msg);
        return result;
    }

    private static long timeout(BLConfigParam config, long fallback) {
        String value = config != null ? config.get(BLConfigParam.CONTROLLER_LOCAL_TIMEOUT) : null;
        if (value == null) {
            value = sConfig.get(BLConfigParam.CONTROLLER_LOCAL_TIMEOUT);
        }
        try {
            return value != null ? Long.parseLong(value) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static final class Controller {

        public static final int STATE_LOCAL = 1;
        public static final int STATE_OFFLINE = 3;
        public static final int ERR_OFFLINE = -2;
        public static final int ERR_NO_DEVICE = -3;
        public static final int ERR_CANCELLED = -4;
        public static final int ERR_UNSUPPORTED = -5;

        private static final Map<String, BLDNADevice> ADDED = new ConcurrentHashMap<>();
        private static final SecureRandom RANDOM = new SecureRandom();
        private static volatile BLDeviceScanListener sScanListener;
        private static volatile NetworkCallback sNetworkCallback;
        private static volatile String sFamilyId;
        private static volatile BLLoginResult sLogin;
        private static Timer sProbe;
        private static int sNextTerminalId = 1;

        private Controller() {
        }

        // ---- the devices the app manages ----

        public static void addDevice(BLDNADevice device) {
            if (device != null && device.getDid() != null) {
                ADDED.put(device.getDid(), device.copy());
            }
        }

        public static void addDevice(List<BLDNADevice> devices) {
            if (devices != null) {
                for (BLDNADevice device : devices) {
                    addDevice(device);
                }
            }
        }

        public static void removeDevice(String did) {
            if (did != null) {
                ADDED.remove(did);
            }
        }

        public static void removeAllDevice() {
            ADDED.clear();
        }

        public static void setCurrentFamilyId(String familyId) {
            sFamilyId = familyId;
        }

        /** Keeps the logged-in user's session, which remote control goes through. */
        public static BLAccountLoginListener getLoginListener() {
            return new BLAccountLoginListener() {
                @Override
                public void onLogin(BLLoginResult result) {
                    sLogin = result;
                }

                @Override
                public void onLogout() {
                    sLogin = null;
                }
            };
        }

        public static void setOnNetworkCallback(NetworkCallback callback) {
            sNetworkCallback = callback;
        }

        public static void finish() {
            stopProbe();
            ADDED.clear();
        }

        // ---- state ----

        /** 1: on the LAN; 3: offline (not on the network, or not yet configured). */
        public static int queryDeviceState(String did) {
            synchronized (BLSimNetwork.class) {
                return BLSimNetwork.online(did) ? STATE_LOCAL : STATE_OFFLINE;
            }
        }

        public static String queryDeviceIp(String did) {
            synchronized (BLSimNetwork.class) {
                BLSimNetwork.Device d = BLSimNetwork.DEVICES.get(did);
                if (d == null || !d.joined) {
                    return null;
                }
                String addr = d.dev.getLanaddr();
                int at = addr.indexOf('@');
                return at >= 0 ? addr.substring(0, at) : addr;
            }
        }

        /** Status 1 for each device the network sees online, 0 for the others, in the given order. */
        public static BLQueryDeviceStatusResult queryDeviceOnServer(List<BLDNADevice> devices) {
            BLQueryDeviceStatusResult r = new BLQueryDeviceStatusResult();
            synchronized (BLSimNetwork.class) {
                for (BLDNADevice device : devices) {
                    r.getQueryDeviceMap().add(new BLQueryDeviceStatus(device.getDid(),
                            BLSimNetwork.online(device.getDid()) ? 1 : 0));
                }
            }
            return status(r, 0, "ok");
        }

        public static BLUpdateDeviceResult updateDeviceInfo(String did, String name, boolean lock) {
            BLUpdateDeviceResult r = new BLUpdateDeviceResult();
            synchronized (BLSimNetwork.class) {
                BLSimNetwork.Device d = BLSimNetwork.DEVICES.get(did);
                if (d == null || !d.joined) {
                    return status(r, ERR_OFFLINE, "device offline");
                }
                d.dev.setName(name);
                d.dev.setLock(lock);
                r.setName(name);
                r.setLock(lock);
            }
            BLDNADevice added = ADDED.get(did);
            if (added != null) {
                added.setName(name);
                added.setLock(lock);
            }
            return status(r, 0, "ok");
        }

        // ---- control ----

        /** "set" writes each attribute; "get" reads the named ones (all of them when none are named). */
        public static BLStdControlResult dnaControl(String did, String subDid, BLStdControlParam param, BLConfigParam config) {
            BLStdControlResult r = new BLStdControlResult();
            synchronized (BLSimNetwork.class) {
                BLSimNetwork.Device d = BLSimNetwork.find(did, subDid);
                if (d == null) {
                    return status(r, ERR_NO_DEVICE, "no such device");
                }
                if (!BLSimNetwork.online(d.dev.getDid())) {
                    return status(r, ERR_OFFLINE, "device offline");
                }
                List<String> names = new ArrayList<>(param.getParams());
                List<Object> values = new ArrayList<>();
                for (List<BLStdData.Value> list : param.getVals()) {
                    values.add(list == null || list.isEmpty() ? null : list.get(0).getVal());
                }
                r.setData(apply(d, param.getAct(), names, values));
            }
            return status(r, 0, "ok");
        }

        /**
         * A control directive the cloud passes on ({directive: {endpoint, payload}}): the device (or
         * the sub-device of the gateway named in the paired cookie) runs it as a LAN control; the
         * answer is {status, msg, data}, and a changed device reports its status to the cloud.
         */
        static JSONObject cloudDirective(JSONObject body) {
            JSONObject directive = body.getJSONObject("directive");
            JSONObject endpoint = directive == null ? null : directive.getJSONObject("endpoint");
            JSONObject payload = directive == null ? null : directive.getJSONObject("payload");
            if (endpoint == null || payload == null) {
                return null;
            }
            String did = endpoint.getString("endpointId");
            Object cookie = com.alibaba.fastjson.JSONPath.eval(endpoint, "$.devicePairedInfo.cookieInfo.device.did");
            String gateway = cookie == null || did == null || did.equals(cookie) ? null : cookie.toString();
            Object name = com.alibaba.fastjson.JSONPath.eval(directive, "$.header.name");
            if ("QueryVersion".equals(name) || "OTAUpgrade".equals(name)) {
                return firmwareDirective("QueryVersion".equals(name), directive, gateway != null ? gateway : did, gateway != null ? did : null);
            }
            BLStdControlParam param = new BLStdControlParam();
            param.setAct(payload.getString("act"));
            JSONArray names = payload.getJSONArray("params");
            JSONArray vals = payload.getJSONArray("vals");
            for (int i = 0; names != null && i < names.size(); i++) {
                param.getParams().add(names.getString(i));
                List<BLStdData.Value> list = new ArrayList<>();
                JSONArray items = vals != null && i < vals.size() ? vals.getJSONArray(i) : null;
                for (int j = 0; items != null && j < items.size(); j++) {
                    list.add(new BLStdData.Value<>(items.getJSONObject(j).get("val")));
                }
                param.getVals().add(list);
            }
            BLStdControlResult r = gateway != null ? dnaControl(gateway, did, param, null) : dnaControl(did, null, param, null);
            JSONObject answer = new JSONObject();
            answer.put("status", r.getStatus());
            answer.put("msg", r.getMsg());
            if (r.succeed()) {
                answer.put("data", JSON.toJSON(r.getData()));
                standin.cloud.CloudServer cloud = standin.cloud.CloudServer.current();
                if (cloud != null && "set".equals(param.getAct())) {
                    JSONObject state;
                    synchronized (BLSimNetwork.class) {
                        state = new JSONObject(new java.util.LinkedHashMap<>(BLSimNetwork.find(gateway != null ? gateway : did, gateway != null ? did : null).state));
                    }
                    cloud.store().putDeviceStatus(did, state);
                }
            }
            return answer;
        }

        /**
         * A firmware directive (/device/control/v2/firmware), answered as {status, msg, event: {header,
         * endpoint, payload}}. QueryVersion: the device's firmware version and its MCU's, and (when
         * payload.getServerVersion) the newest image on the network as serverversion {version, url}.
         * OTAUpgrade: the device takes the image at payload.url. A failure answers "ErrorResponse".
         */
        private static JSONObject firmwareDirective(boolean query, JSONObject directive, String did, String subDid) {
            JSONObject payload = directive.getJSONObject("payload");
            JSONObject out = new JSONObject();
            BLBaseResult r;
            synchronized (BLSimNetwork.class) {
                r = query ? firmwareVersion(did, subDid) : upgrade(did, subDid, payload.getString("url"));
                if (query && r.succeed()) {
                    BLSimNetwork.Device d = BLSimNetwork.find(did, subDid);
                    out.put("version", d.firmware);
                    out.put("mcuVersion", d.mcuFirmware);
                    Map.Entry<String, String> newest = null;
                    for (Map.Entry<String, String> image : BLSimNetwork.FIRMWARE.entrySet()) {
                        if (newest == null || Long.parseLong(image.getValue()) > Long.parseLong(newest.getValue())) {
                            newest = image;
                        }
                    }
                    if (newest != null && payload.getBooleanValue("getServerVersion")) {
                        JSONObject server = new JSONObject();
                        server.put("version", newest.getValue());
                        server.put("url", newest.getKey());
                        out.put("serverversion", server);
                    }
                }
            }
            if (!r.succeed()) {
                out.put("type", r.getStatus());
                out.put("message", r.getMsg());
            }
            JSONObject header = directive.getJSONObject("header");
            header.put("name", r.succeed() ? "Response" : "ErrorResponse");
            JSONObject event = new JSONObject();
            event.put("header", header);
            event.put("endpoint", directive.getJSONObject("endpoint"));
            event.put("payload", out);
            JSONObject answer = new JSONObject();
            answer.put("status", r.getStatus());
            answer.put("msg", r.getMsg());
            answer.put("event", event);
            return answer;
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        private static BLStdData apply(BLSimNetwork.Device d, String act, List<String> names, List<Object> values) {
            BLStdData data = new BLStdData();
            if ("set".equals(act)) {
                for (int i = 0; i < names.size() && i < values.size(); i++) {
                    d.state.put(names.get(i), values.get(i));
                }
            }
            List<String> read = names.isEmpty() ? new ArrayList<>(d.state.keySet()) : names;
            for (String name : read) {
                if (d.state.containsKey(name)) {
                    data.getParams().add(name);
                    ArrayList<BLStdData.Value> list = new ArrayList<>();
                    list.add(new BLStdData.Value(d.state.get(name)));
                    data.getVals().add(list);
                }
            }
            return data;
        }

        /**
         * Text commands: "service_info_get" (the server the device connects to), "dev_reset" (the
         * device forgets its Wi-Fi settings, key and attributes) and "dev_ctrl" (control with a
         * JSON body {act, params, vals:[[{val}]]}). Answers are JSON with status and msg.
         */
        public static String dnaControl(String did, String subDid, String data, String command, BLConfigParam config) {
            JSONObject out = new JSONObject();
            synchronized (BLSimNetwork.class) {
                BLSimNetwork.Device d = BLSimNetwork.find(did, subDid);
                if (d == null) {
                    return error(out, ERR_NO_DEVICE, "no such device");
                }
                if (!BLSimNetwork.online(d.dev.getDid())) {
                    return error(out, ERR_OFFLINE, "device offline");
                }
                if ("service_info_get".equals(command)) {
                    JSONObject hosts = serverHosts();
                    JSONArray servers = new JSONArray();
                    if (hosts != null && hosts.getString("tcp") != null) {
                        JSONObject server = new JSONObject();
                        server.put("host", hosts.getString("tcp"));
                        server.put("ip", hosts.getString("tcp"));
                        servers.add(server);
                    }
                    JSONObject result = new JSONObject();
                    result.put("serverlist", servers);
                    out.put("data", result);
                } else if ("dev_reset".equals(command)) {
                    d.joined = false;
                    d.awaitingConfig = true;
                    d.configTime = 0;
                    d.ssid = null;
                    d.dev.setKey(null);
                    d.dev.setId(0);
                    d.state.clear();
                } else if ("dev_ctrl".equals(command)) {
                    JSONObject body = data == null ? new JSONObject() : JSON.parseObject(data);
                    List<String> names = new ArrayList<>();
                    List<Object> values = new ArrayList<>();
                    JSONArray params = body.getJSONArray("params");
                    JSONArray vals = body.getJSONArray("vals");
                    for (int i = 0; params != null && i < params.size(); i++) {
                        names.add(params.getString(i));
                        JSONArray list = vals != null && i < vals.size() ? vals.getJSONArray(i) : null;
                        values.add(list == null || list.isEmpty() ? null : list.getJSONObject(0).get("val"));
                    }
                    BLStdData result = apply(d, body.getString("act"), names, values);
                    JSONArray outVals = new JSONArray();
                    for (ArrayList<BLStdData.Value> list : result.getVals()) {
                        JSONObject value = new JSONObject();
                        value.put("val", list.get(0).getVal());
                        value.put("idx", 1);
                        JSONArray one = new JSONArray();
                        one.add(value);
                        outVals.add(one);
                    }
                    JSONObject resultJson = new JSONObject();
                    resultJson.put("params", result.getParams());
                    resultJson.put("vals", outVals);
                    out.put("data", resultJson);
                } else {
                    return error(out, ERR_UNSUPPORTED, "unsupported command " + command);
                }
            }
            out.put("status", 0);
            out.put("msg", "ok");
            return out.toJSONString();
        }

        private static String error(JSONObject out, int status, String msg) {
            out.put("status", status);
            out.put("msg", msg);
            return out.toJSONString();
        }

        /** A device on the LAN hands out a terminal id and a new key. */
        public static BLPairResult pair(BLDNADevice device) {
            BLPairResult r = new BLPairResult();
            synchronized (BLSimNetwork.class) {
                BLSimNetwork.Device d = device == null ? null : BLSimNetwork.DEVICES.get(device.getDid());
                if (d == null || !d.joined) {
                    return status(r, ERR_OFFLINE, "device not on the LAN");
                }
                byte[] key = new byte[16];
                RANDOM.nextBytes(key);
                StringBuilder hex = new StringBuilder();
                for (byte b : key) {
                    hex.append(String.format("%02x", b & 0xff));
                }
                d.dev.setId(sNextTerminalId++);
                d.dev.setKey(hex.toString());
                r.setId(d.dev.getId());
                r.setKey(d.dev.getKey());
            }
            return status(r, 0, "ok");
        }

        /**
         * The device's clock as "zone-yyyyMMdd-HHmmss" (zone: its UTC offset in hours) and its
         * difference from the phone's, in seconds.
         */
        public static BLDeviceTimeResult queryDeviceTime(String did) {
            BLDeviceTimeResult r = new BLDeviceTimeResult();
            if (queryDeviceState(did) != STATE_LOCAL) {
                return status(r, ERR_OFFLINE, "device offline");
            }
            Date now = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.ENGLISH);
            TimeZone zone = TimeZone.getDefault();
            r.setTime(zone.getOffset(now.getTime()) / 3_600_000 + "-" + format.format(now));
            r.setDifftime(0);
            r.setTimeStamp(now.getTime() / 1000);
            return status(r, 0, "ok");
        }

        // ---- firmware ----

        public static BLFirmwareVersionResult queryFirmwareVersion(String did) {
            return firmwareVersion(did, null);
        }

        public static BLFirmwareVersionResult devSubDevVersion(String gatewayDid, String subDid, BLConfigParam config) {
            return firmwareVersion(gatewayDid, subDid);
        }

        private static BLFirmwareVersionResult firmwareVersion(String did, String subDid) {
            BLFirmwareVersionResult r = new BLFirmwareVersionResult();
            synchronized (BLSimNetwork.class) {
                BLSimNetwork.Device d = BLSimNetwork.find(did, subDid);
                if (d == null || !BLSimNetwork.online(d.dev.getDid())) {
                    return status(r, ERR_OFFLINE, "device offline");
                }
                r.setVersion(d.firmware);
            }
            return status(r, 0, "ok");
        }

        /** The device takes the image at the URL; its version is the one the network holds for that image. */
        public static BLBaseResult updateFirmware(String did, String url) {
            return upgrade(did, null, url);
        }

        public static BLBaseResult devSubDevUpgradeFirmware(String gatewayDid, String subDid, String url, BLConfigParam config) {
            return upgrade(gatewayDid, subDid, url);
        }

        private static BLBaseResult upgrade(String did, String subDid, String url) {
            BLBaseResult r = new BLBaseResult();
            synchronized (BLSimNetwork.class) {
                BLSimNetwork.Device d = BLSimNetwork.find(did, subDid);
                if (d == null || !BLSimNetwork.online(d.dev.getDid())) {
                    return status(r, ERR_OFFLINE, "device offline");
                }
                String version = null;
                for (Map.Entry<String, String> image : BLSimNetwork.FIRMWARE.entrySet()) {
                    if (url != null && url.endsWith(image.getKey())) {
                        version = image.getValue();
                    }
                }
                if (version == null) {
                    return status(r, ERR_NO_DEVICE, "no firmware image at " + url);
                }
                d.firmware = version;
            }
            return status(r, 0, "ok");
        }

        // ---- gateway sub-devices ----

        public static BLBaseResult subDevScanStart(String did, String pid) {
            return scanning(did, true);
        }

        public static BLBaseResult subDevScanStop(String did) {
            return scanning(did, false);
        }

        private static BLBaseResult scanning(String did, boolean on) {
            synchronized (BLSimNetwork.class) {
                BLSimNetwork.Device gateway = onlineGateway(did);
                if (gateway == null) {
                    return status(new BLBaseResult(), ERR_OFFLINE, "gateway offline");
                }
                gateway.scanningSubDevices = on;
            }
            return status(new BLBaseResult(), 0, "ok");
        }

        private static BLSimNetwork.Device onlineGateway(String did) {
            BLSimNetwork.Device gateway = BLSimNetwork.DEVICES.get(did);
            return gateway != null && gateway.joined ? gateway : null;
        }

        /** Adds a sub-device the gateway found while scanning (or any device given) to its sub-devices. */
        public static BLBaseResult subDevAdd(String did, BLDNADevice subDevice) {
            synchronized (BLSimNetwork.class) {
                BLSimNetwork.Device gateway = onlineGateway(did);
                if (gateway == null) {
                    return status(new BLBaseResult(), ERR_OFFLINE, "gateway offline");
                }
                if (BLSimNetwork.find(did, subDevice.getDid()) == null) {
                    BLSimNetwork.Device sub = null;
                    for (Iterator<BLSimNetwork.Device> it = gateway.nearbySubDevices.iterator(); it.hasNext(); ) {
                        BLSimNetwork.Device nearby = it.next();
                        if (nearby.dev.getDid().equals(subDevice.getDid())) {
                            sub = nearby;
                            it.remove();
                        }
                    }
                    if (sub == null) {
                        sub = new BLSimNetwork.Device(subDevice.copy(), null);
                        sub.dev.setpDid(did);
                    }
                    gateway.subDevices.add(sub);
                }
            }
            return status(new BLBaseResult(), 0, "ok");
        }

        public static BLSubDevAddResult devSubDevAddResultQuery(String did, String subDid) {
            BLSubDevAddResult r = new BLSubDevAddResult();
            synchronized (BLSimNetwork.class) {
                if (onlineGateway(did) == null) {
                    return status(r, ERR_OFFLINE, "gateway offline");
                }
                boolean added = BLSimNetwork.find(did, subDid) != null;
                r.setSubdevStatus(added ? 0 : -1);
                r.setDownload_status(added ? 0 : -1);
            }
            return status(r, 0, "ok");
        }

        public static BLBaseResult subDevDel(String did, String subDid) {
            synchronized (BLSimNetwork.class) {
                BLSimNetwork.Device gateway = onlineGateway(did);
                if (gateway == null) {
                    return status(new BLBaseResult(), ERR_OFFLINE, "gateway offline");
                }
                BLSimNetwork.Device sub = BLSimNetwork.find(did, subDid);
                if (sub == null) {
                    return status(new BLBaseResult(), ERR_NO_DEVICE, "no such sub-device");
                }
                gateway.subDevices.remove(sub);
            }
            return status(new BLBaseResult(), 0, "ok");
        }

        public static BLBaseResult subDevModify(String gatewayDid, String subDid, String name, boolean lock, short type) {
            synchronized (BLSimNetwork.class) {
                if (onlineGateway(gatewayDid) == null) {
                    return status(new BLBaseResult(), ERR_OFFLINE, "gateway offline");
                }
                BLSimNetwork.Device sub = BLSimNetwork.find(gatewayDid, subDid);
                if (sub == null) {
                    return status(new BLBaseResult(), ERR_NO_DEVICE, "no such sub-device");
                }
                sub.dev.setName(name);
                sub.dev.setLock(lock);
                sub.dev.setType(type);
            }
            return status(new BLBaseResult(), 0, "ok");
        }

        /** A page of the gateway's sub-devices, from index, at most count of them. */
        public static BLSubDevListResult devSubDevListQuery(String did, int index, int count) {
            return subDevPage(did, false, index, count);
        }

        /** A page of the sub-devices the gateway has found while scanning and not yet added. */
        public static BLSubDevListResult devSubDevNewListQuery(String did, String lastKey, int index, int count) {
            return subDevPage(did, true, index, count);
        }

        private static BLSubDevListResult subDevPage(String did, boolean nearby, int index, int count) {
            BLSubDevListResult r = new BLSubDevListResult();
            synchronized (BLSimNetwork.class) {
                BLSimNetwork.Device gateway = onlineGateway(did);
                if (gateway == null) {
                    return status(r, ERR_OFFLINE, "gateway offline");
                }
                List<BLSimNetwork.Device> all = nearby
                        ? (gateway.scanningSubDevices ? gateway.nearbySubDevices : new ArrayList<BLSimNetwork.Device>())
                        : gateway.subDevices;
                BLSubDevListResult.SubDevList page = new BLSubDevListResult.SubDevList();
                page.setTotal(all.size());
                page.setIndex(index);
                for (int i = Math.max(index, 0); i < all.size() && i < index + count; i++) {
                    page.getList().add(all.get(i).dev.copy());
                }
                r.setData(page);
            }
            return status(r, 0, "ok");
        }

        // ---- LAN probe ----

        /** Reports every device on the LAN to the scan listener about once a second until stopped. */
        public static synchronized void startProbe() {
            if (sProbe != null) {
                return;
            }
            sProbe = new Timer("BLLet-probe", true);
            sProbe.schedule(new TimerTask() {
                private final java.util.Set<String> seen = new java.util.HashSet<>();

                @Override
                public void run() {
                    List<BLDNADevice> found = new ArrayList<>();
                    synchronized (BLSimNetwork.class) {
                        for (BLSimNetwork.Device d : BLSimNetwork.DEVICES.values()) {
                            if (d.joined) {
                                found.add(d.report());
                            }
                        }
                    }
                    BLDeviceScanListener listener = sScanListener;
                    for (BLDNADevice device : found) {
                        boolean isNew = seen.add(device.getDid());
                        if (listener != null) {
                            listener.onDeviceUpdate(device, isNew);
                        }
                    }
                }
            }, 0, 1000);
        }

        public static synchronized void stopProbe() {
            if (sProbe != null) {
                sProbe.cancel();
                sProbe = null;
            }
        }

        public static void setOnDeviceScanListener(BLDeviceScanListener listener) {
            sScanListener = listener;
        }

        // ---- provisioning ----

        public static void deviceConfigCacheClear() {
            BLSimNetwork.resetConfig();
        }

        public static void deviceConfigCancel() {
            BLSimNetwork.cancelConfig();
        }

        /**
         * Smart config: waits (up to the local timeout, 10 s by default) for devices waiting for
         * Wi-Fi settings; they all join the network, and the first is reported.
         */
        public static BLDeviceConfigResult deviceConfig(BLDeviceConfigParam param) {
            BLDeviceConfigResult r = new BLDeviceConfigResult();
            BLDNADevice d = BLSimNetwork.configure(param.getSsid(), timeout(null, 10_000));
            if (d == null) {
                return status(r, BLSimNetwork.configCancelled ? ERR_CANCELLED : ERR_NO_DEVICE, "no device configured");
            }
            r.setDid(d.getDid());
            r.setMac(d.getMac());
            r.setDevaddr(d.getLanaddr());
            return status(r, 0, "ok");
        }

        /** AP config: the device whose access point the phone is on takes the Wi-Fi settings. */
        public static BLAPConfigResult deviceAPConfig(String ssid, String password, int type, int protocol, String extend,
                BLConfigParam config) {
            BLAPConfigResult r = new BLAPConfigResult();
            BLDNADevice d = BLSimNetwork.configure(ssid, timeout(config, 4000));
            if (d == null) {
                return status(r, ERR_NO_DEVICE, "no device in AP mode");
            }
            r.setDid(d.getDid());
            r.setMac(d.getMac());
            r.setPid(d.getPid());
            return status(r, 0, "ok");
        }

        /** The Wi-Fi networks a device in AP mode sees. */
        public static BLGetAPListResult deviceAPList(int timeoutMs) {
            BLGetAPListResult r = new BLGetAPListResult();
            synchronized (BLSimNetwork.class) {
                if (BLSimNetwork.waitForConfigurable(timeoutMs, () -> false) == null) {
                    return status(r, ERR_NO_DEVICE, "no device in AP mode");
                }
                r.getList().addAll(BLSimNetwork.ACCESS_POINTS);
            }
            return status(r, 0, "ok");
        }

        // ---- products and resources ----

        public static BLProfileStringResult queryProfile(String did) {
            String pid;
            synchronized (BLSimNetwork.class) {
                BLSimNetwork.Device d = BLSimNetwork.DEVICES.get(did);
                BLDNADevice added = did == null ? null : ADDED.get(did);
                pid = d != null ? d.dev.getPid() : added != null ? added.getPid() : null;
            }
            return queryProfileByPid(pid);
        }

        public static BLProfileStringResult queryProfileByPid(String pid) {
            BLProfileStringResult r = new BLProfileStringResult();
            synchronized (BLSimNetwork.class) {
                String[] product = pid == null ? null : BLSimNetwork.PRODUCTS.get(pid);
                if (product == null || product[0] == null) {
                    return status(r, ERR_NO_DEVICE, "no profile for " + pid);
                }
                r.setProfile(product[0]);
            }
            return status(r, 0, "ok");
        }

        public static BLQueryResoureVersionResult queryScriptVersion(String pid) {
            return resourceVersion(pid, 1);
        }

        public static BLQueryResoureVersionResult queryUIVersion(String pid) {
            return resourceVersion(pid, 2);
        }

        private static BLQueryResoureVersionResult resourceVersion(String pid, int which) {
            BLQueryResoureVersionResult r = new BLQueryResoureVersionResult();
            synchronized (BLSimNetwork.class) {
                String[] product = BLSimNetwork.PRODUCTS.get(pid);
                if (product == null || product[which] == null) {
                    return status(r, ERR_NO_DEVICE, "no resource for " + pid);
                }
                r.getVersions().add(new BLResourceVersion(pid, product[which]));
            }
            return status(r, 0, "ok");
        }

        public static String queryScriptPath(String pid) {
            return BLFileStorageUtils.getDefaultLuaScriptPath(pid);
        }

        public static String queryUIPath() {
            return BLFileStorageUtils.mUIPath;
        }

        public static String queryUIPath(String pid) {
            return BLFileStorageUtils.getDefaultUIPath(pid);
        }
    }
}
