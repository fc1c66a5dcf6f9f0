/*
 * Stand-in for the app maker's cloud data: what the local cloud server (CloudServer) holds and how
 * each path the app calls reads or changes it. Not the maker's code. Families, members, rooms,
 * devices, shares, private data, timer scenes and push settings are kept as the app posts them,
 * keyed by the "userid" header and the family id the app sends; language packs, product UI and
 * script files, firmware releases and static files are whatever was put here (put* methods or
 * loadFolder), and downloads are zips built from them. Activation and device licensing refuse.
 */
package standin.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.cloud.CloudServer.CloudRequest;
import standin.cloud.CloudServer.CloudResponse;

public final class CloudStore {
    /** Result codes of this stand-in (the app shows them as "common_error_N"). */
    public static final int OK = 0, SESSION_INVALID = -1009, BAD_REQUEST = -1001, NOT_FOUND = -1002,
            NOT_ALLOWED = -1004, WRONG_PASSWORD = -1006, NO_ACCOUNT = -1008, WRONG_CODE = -1012, REFUSED = -1030;
    /** The code the app reads as "this product is not released" (an unknown pid). */
    public static final int PRODUCT_NOT_RELEASED = -14061;
    /** The code the app reads as "no weather data for this place" (it offers to save the address anyway). */
    public static final int NO_WEATHER = -14002;
    private static final int MASTER = 1, MEMBER = 2;

    private final SecureRandom random = new SecureRandom();
    private String baseUrl = "";
    /** Keys the account paths derive their AES body key from: md5(timestamp + key). */
    private final List<String> accountTokenKeys = new ArrayList<>(List.of("PLACEHOLDER_TOKEN_KEY", "<TIMESTAMP_SIGN_SALT>"));

    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();      // account -> {userid, password}
    private final Map<String, String> verifyCodes = new LinkedHashMap<>();       // account -> code
    private final Map<String, String> sessions = new LinkedHashMap<>();          // userid -> login session
    private final Map<String, String> captchas = new LinkedHashMap<>();          // captchaid -> code
    private final Map<String, JSONObject> families = new LinkedHashMap<>();      // familyId -> BLFamilyInfo
    private final Map<String, Map<String, Integer>> members = new LinkedHashMap<>(); // familyId -> userid -> type
    private final Map<String, Map<String, JSONObject>> rooms = new LinkedHashMap<>(); // familyId -> roomid -> room
    private final Map<String, JSONObject> endpoints = new LinkedHashMap<>();     // endpointId -> BLEndpointInfo (with familyId)
    private final List<JSONObject> shares = new ArrayList<>();                   // {endpointId, gatewayId, shareFrom, shareTo, shareTime}
    private final Map<String, List<JSONObject>> qrcodes = new LinkedHashMap<>(); // share qrcode -> [{endpointId, gatewayId, owner}]
    private final Map<String, String> familyQrcodes = new LinkedHashMap<>();     // family qrcode -> familyId
    private final Map<String, Map<String, String>> familyPrivateData = new LinkedHashMap<>(); // familyId -> mkeyid -> content
    private final Map<String, Map<String, JSONObject>> userPrivateData = new LinkedHashMap<>(); // userid -> mtag -> {mtag,data,updatetime}
    private final Map<String, Map<String, String>> devicePrivateData = new LinkedHashMap<>(); // did -> mtag -> data
    private final Map<String, Map<String, JSONObject>> timers = new LinkedHashMap<>(); // familyId -> jobid -> payload
    private final Map<String, Map<String, JSONObject>> pushTokens = new LinkedHashMap<>(); // userid -> touser -> {touser, tousertype, favor}
    private final Map<String, List<JSONObject>> pushMessages = new LinkedHashMap<>(); // did -> messages
    private final Map<String, byte[]> files = new LinkedHashMap<>();             // uploaded files by id
    private final Map<String, byte[]> staticFiles = new LinkedHashMap<>();       // served by path
    private final Map<String, Map<String, byte[]>> languagePacks = new TreeMap<>(); // language -> file -> bytes
    private final Map<String, String> languageNames = new LinkedHashMap<>();
    private final Map<String, JSONObject> categories = new LinkedHashMap<>();    // categoryid -> {categoryid, name, link}
    private final Map<String, JSONObject> products = new LinkedHashMap<>();      // pid -> ProductInfo (with categoryid)
    private final Map<String, String> productSerials = new LinkedHashMap<>();   // serial number -> pid
    private final Map<String, List<String>> imageLibs = new LinkedHashMap<>();  // type -> picture URLs
    private final Map<String, Map<String, byte[]>> productUi = new LinkedHashMap<>(); // pid -> file -> bytes
    private final Map<String, byte[]> productScripts = new LinkedHashMap<>();    // pid -> script
    private final Map<Integer, List<JSONObject>> firmware = new LinkedHashMap<>(); // devicetype -> releases
    private final Map<String, JSONObject> weather = new LinkedHashMap<>();       // "country/province/city" -> weather
    private final Map<String, List<JSONObject>> reports = new LinkedHashMap<>(); // report name -> records ({did, ...})
    private final Map<String, JSONObject> snapshots = new LinkedHashMap<>();     // did -> status snapshot
    private final JSONArray faultCodes = new JSONArray();
    private final List<JSONObject> upgradeConfirmations = new ArrayList<>();
    private final Map<String, JSONObject> deviceStatuses = new LinkedHashMap<>(); // did -> last status
    private int version;
    private Function<JSONObject, JSONObject> deviceRelay;
    private CloudRelay relay;

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    void setRelay(CloudRelay relay) {
        this.relay = relay;
    }

    // ------------------------------------------------------------------ seeding and reading (tests, other stand-ins)

    /** Registers (or updates) an account (email or phone) under the user id the account SDK gave it. */
    public synchronized void registerAccount(String account, String userId, String password) {
        JSONObject known = new JSONObject();
        known.put("userid", userId);
        known.put("password", password);
        accounts.put(account, known);
    }

    /** The session a login handed out; requests of that user must then carry it ("loginsession" header). */
    public synchronized void putSession(String userId, String session) {
        sessions.put(userId, session);
    }

    /** A user with no session on record is taken at its word (the device SDK stand-in may log in alone). */
    synchronized boolean sessionValid(String userId, String session) {
        return userId != null && !userId.isEmpty() && (!sessions.containsKey(userId) || sessions.get(userId).equals(session));
    }

    /** The verification code last sent to an account (by mail or SMS), which the code checks compare with. */
    public synchronized void putVerifyCode(String account, String code) {
        verifyCodes.put(account, code);
    }

    public synchronized String captchaCode(String captchaId) {
        return captchas.get(captchaId);
    }

    /** Checks and uses up a captcha answer. */
    public synchronized boolean checkCaptcha(String captchaId, String code) {
        String expected = captchas.remove(captchaId);
        return expected != null && expected.equalsIgnoreCase(code);
    }

    public synchronized void addAccountTokenKey(String key) {
        accountTokenKeys.add(key);
    }

    /** A device message that the push record queries then return. */
    public synchronized void pushMessage(String did, JSONObject message) {
        JSONObject copy = new JSONObject(new LinkedHashMap<>(message));
        copy.put("did", did);
        copy.putIfAbsent("id", String.valueOf(++version));
        copy.putIfAbsent("queried", false);
        pushMessages.computeIfAbsent(did, k -> new ArrayList<>()).add(copy);
    }

    public synchronized void putLanguagePack(String language, String name, Map<String, byte[]> packFiles) {
        languagePacks.put(language, new LinkedHashMap<>(packFiles));
        languageNames.put(language, name);
        versions.remove("i18n-" + language);
    }

    /** A category of the product catalogue (/appfront/v1/product/category/list). */
    public synchronized void putCategory(String categoryId, String name, String link) {
        JSONObject category = new JSONObject(new LinkedHashMap<>());
        category.put("categoryid", categoryId);
        category.put("name", name);
        category.put("link", link);
        categories.put(categoryId, category);
    }

    /** A product the maker publishes in a category: {pid, name, model, shortcuticon, protocol, mappid, profile}. */
    public synchronized void putProduct(String categoryId, JSONObject product) {
        JSONObject copy = new JSONObject(new LinkedHashMap<>(product));
        copy.put("categoryid", categoryId);
        products.put(copy.getString("pid"), copy);
    }

    /** The serial number printed on a unit of a published product (/appfront/v1/product/sn). */
    public synchronized void putProductSerial(String sn, String pid) {
        productSerials.put(sn, pid);
    }

    /** A picture of the icon library of a type, e.g. "device" (/appfront/v1/product/imagelib). */
    public synchronized void putImage(String type, String url) {
        imageLibs.computeIfAbsent(type, k -> new ArrayList<>()).add(url);
    }

    public synchronized void putProductUi(String pid, Map<String, byte[]> uiFiles) {
        productUi.put(pid, new LinkedHashMap<>(uiFiles));
    }

    public synchronized void putProductScript(String pid, byte[] script) {
        productScripts.put(pid, script);
    }

    /** A firmware release: {version, url, changelog, upgradeflag[, hwcode, resourcetype]}. */
    public synchronized void putFirmware(int deviceType, JSONObject release) {
        firmware.computeIfAbsent(deviceType, k -> new ArrayList<>()).add(release);
    }

    /** A file served at its path (e.g. "/appfront/v1/webui/app_config_list/config.json" or a staticfile filepath). */
    public synchronized void putStaticFile(String path, byte[] content) {
        staticFiles.put(path, content);
    }

    public synchronized void putWeather(String country, String province, String city, JSONObject data) {
        weather.put(country + "/" + province + "/" + city, data);
    }

    /** A record a device reported (e.g. report "fw_otaprogress_v1" with did, progress, occurtime). */
    public synchronized void putDeviceReport(String report, JSONObject record) {
        reports.computeIfAbsent(report, k -> new ArrayList<>()).add(record);
    }

    /** The status snapshot the cloud keeps of a device (/appfront/devsnapshotv2/dev/status/query). */
    public synchronized void putDeviceSnapshot(String did, JSONObject snapshot) {
        snapshots.put(did, snapshot);
    }

    /** The fault-code catalogue (/appfront/v1/faultcode/query). */
    public synchronized void putFaultCode(JSONObject faultCode) {
        faultCodes.add(faultCode);
    }

    public synchronized List<JSONObject> upgradeConfirmations() {
        return new ArrayList<>(upgradeConfirmations);
    }

    /** A device's status as the cloud hears it; pushed to the relay connections subscribed to the device. */
    public synchronized void putDeviceStatus(String did, JSONObject status) {
        deviceStatuses.put(did, status);
        if (relay != null) {
            relay.push(did, status);
        }
    }

    synchronized JSONObject deviceStatus(String did) {
        return deviceStatuses.get(did);
    }

    synchronized boolean mayReadDevice(String user, String did) {
        return user != null && mayRead(user, did);
    }

    /** A control directive for the device relay; null when none is set. */
    JSONObject relayDirective(JSONObject directive) {
        Function<JSONObject, JSONObject> hook;
        synchronized (this) {
            hook = deviceRelay;
        }
        return hook == null ? null : hook.apply(directive);
    }

    /** Who answers cloud device control (sdkcontrol, firmware directives, relay opencontrol); none by default, so they fail. */
    public synchronized void setDeviceRelay(Function<JSONObject, JSONObject> relay) {
        deviceRelay = relay;
    }

    public synchronized List<JSONObject> familiesOf(String userId) {
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> entry : members.entrySet()) {
            if (entry.getValue().containsKey(userId)) {
                list.add(families.get(entry.getKey()));
            }
        }
        return list;
    }

    public synchronized List<JSONObject> endpointsOf(String familyId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject endpoint : endpoints.values()) {
            if (familyId.equals(endpoint.getString("familyId"))) {
                list.add(endpoint);
            }
        }
        return list;
    }

    /** The timer tasks (scenes) the family holds, by the order they were first saved. */
    public synchronized List<JSONObject> timersOf(String familyId) {
        return new ArrayList<>(timers.getOrDefault(familyId, new LinkedHashMap<>()).values());
    }

    public synchronized List<JSONObject> roomsOf(String familyId) {
        return new ArrayList<>(rooms.getOrDefault(familyId, Map.of()).values());
    }

    /**
     * Loads a folder laid out as i18n/<language>/**, product/<pid>/ui/**, product/<pid>/script,
     * static/<path> (served at /<path>) and firmware/<devicetype>.json (a JSON array of releases).
     */
    public void loadFolder(File folder) throws IOException {
        File[] languages = new File(folder, "i18n").listFiles(File::isDirectory);
        for (File language : languages == null ? new File[0] : languages) {
            putLanguagePack(language.getName(), language.getName(), readTree(language));
        }
        File[] products = new File(folder, "product").listFiles(File::isDirectory);
        for (File product : products == null ? new File[0] : products) {
            if (new File(product, "ui").isDirectory()) {
                putProductUi(product.getName(), readTree(new File(product, "ui")));
            }
            if (new File(product, "script").isFile()) {
                putProductScript(product.getName(), Files.readAllBytes(new File(product, "script").toPath()));
            }
        }
        for (Map.Entry<String, byte[]> file : readTree(new File(folder, "static")).entrySet()) {
            putStaticFile("/" + file.getKey(), file.getValue());
        }
        File[] releases = new File(folder, "firmware").listFiles((dir, name) -> name.endsWith(".json"));
        for (File list : releases == null ? new File[0] : releases) {
            int type = Integer.parseInt(list.getName().replace(".json", ""));
            for (Object release : JSON.parseArray(new String(Files.readAllBytes(list.toPath()), StandardCharsets.UTF_8))) {
                putFirmware(type, (JSONObject) release);
            }
        }
    }

    // ------------------------------------------------------------------ request handling

    CloudResponse handle(CloudRequest req) throws Exception {
        if (req.path.equals("/device/control/v2/sdkcontrol") || req.path.equals("/device/control/v2/firmware")) {
            // Outside the lock: the relay may call back into this cloud.
            if (!sessionValid(req.header("userid"), req.header("loginsession"))) {
                return json(result(SESSION_INVALID, "not logged in"));
            }
            Object body = body(req);
            JSONObject answer = body instanceof JSONObject ? relayDirective((JSONObject) body) : null;
            return json(answer != null ? answer : result(NOT_FOUND, "no device reachable through this cloud"));
        }
        return handleLocked(req);
    }

    private synchronized CloudResponse handleLocked(CloudRequest req) throws Exception {
        String path = req.path;
        byte[] file = staticFiles.get(path);
        if (file == null && path.startsWith("/openresource/v1/staticfile/download")) {
            file = staticFiles.get(req.query.get("filepath"));
        }
        if (file != null) {
            return CloudResponse.bytes(file, "application/octet-stream");
        }
        if (path.startsWith("/openresource/v1/staticfile/download")) {
            return notFound(); // a static file this cloud does not hold (no session needed)
        }
        if (path.startsWith("/cloudfile/")) {
            byte[] stored = files.get(path.substring("/cloudfile/".length()));
            return stored == null ? notFound() : CloudResponse.bytes(stored, "application/octet-stream");
        }
        if (path.startsWith("/account/")) {
            return account(req);
        }
        if (path.startsWith("/appfront/v1/i18n/")) {
            return i18n(req);
        }
        if (path.startsWith("/appfront/v1/product/")) {
            return product(req);
        }
        switch (path) {
            case "/neutralapp/companyinfo":
                // App activation is a licence service: this stand-in never grants it.
                return CloudResponse.json(403, result(REFUSED, "activation refused"));
            case "/appsync/group/auth/add":
                return json(result(REFUSED, "device licence refused"));
            case "/appsync/group/auth/query":
                // Nothing is ever authorised (auth/add refuses), so the list is empty.
                return json(withData(new JSONArray()));
            case "/ec4/v1/system/resource/download":
                return productResource(req.query.get("resourcetype"), req.query.get("pid"));
            case "/getfwversion":
                return firmwareByMajor(req);
            case "/getfwversion/all":
                return firmwareAll(req);
            case "/base/weather/v1/query":
                return weather(body(req));
            case "/appsync/apprelay/geturl": {
                JSONArray urls = new JSONArray();
                if (relay != null) {
                    urls.add(relay.url());
                }
                return json(withData(new JSONObject(Map.of("url", urls))));
            }
            default:
                break;
        }
        String user = req.header("userid");
        if (!sessionValid(user, req.header("loginsession"))) {
            return json(result(SESSION_INVALID, "not logged in"));
        }
        if (path.startsWith("/appsync/group/family/") || path.startsWith("/appsync/group/member/")) {
            return family(req, user);
        }
        if (path.startsWith("/appsync/group/room/")) {
            return room(req, user);
        }
        if (path.startsWith("/appsync/group/dev/")) {
            return device(req, user);
        }
        if (path.startsWith("/appsync/group/sharedev/")) {
            return share(req, user);
        }
        if (path.startsWith("/appfront/v1/pusher/") || path.startsWith("/ec4/v1/pusher/") || path.startsWith("/appfront/v1/notifypush/")) {
            return push(req, user);
        }
        switch (path) {
            case "/appsync/group/privatedata/query":
            case "/appsync/group/privatedata/update":
            case "/appsync/group/privatedata/del":
                return familyPrivateData(req, user);
            case "/appsync/group/userprivatedata":
                return userPrivateData(req, user);
            case "/appsync/group/devprivatedata/privatedata":
                return devicePrivateData(req);
            case "/dataservice/v1/device/delete": {
                // Drops the reported records of the given types for the given devices.
                JSONObject body = bodyObject(req);
                List<Object> dids = array(body == null ? null : body.get("dids"));
                for (Object type : array(body == null ? null : body.get("datatypes"))) {
                    reports.getOrDefault(String.valueOf(type), new ArrayList<>())
                            .removeIf(r -> dids.contains(r.getString("did")) && mayRead(user, r.getString("did")));
                }
                return json(result(OK, "ok"));
            }
            case "/appfront/v1/webapi/device/stats":
                return reports(req, user);
            case "/appfront/v1/faultcode/query": {
                JSONObject ok = result(OK, "ok");
                ok.put("result", faultCodes);
                return json(ok);
            }
            case "/appfront/devsnapshotv2/dev/status/query": {
                JSONObject params = bodyObject(req) == null ? null : bodyObject(req).getJSONObject("params");
                JSONObject snapshot = params == null ? null : snapshots.get(params.getString("did"));
                return json(snapshot == null ? result(NOT_FOUND, "no snapshot of this device") : withData(snapshot));
            }
            case "/appfront/confirmupgrade/confirm": {
                JSONObject confirmation = bodyObject(req);
                if (confirmation == null) {
                    return json(result(BAD_REQUEST, "no body"));
                }
                confirmation.put("userid", user);
                upgradeConfirmations.add(confirmation);
                return json(withData(true));
            }
            case "/appfront/v1/timertask/manage":
                return timers(req, user);
            case "/appfront/v1/file/backup": {
                String url = upload(req, "file");
                return json(url == null ? result(BAD_REQUEST, "no file") : withData(new JSONObject(Map.of("filepath", url))));
            }
            default:
                return notFound();
        }
    }

    // ------------------------------------------------------------------ accounts

    private CloudResponse account(CloudRequest req) throws Exception {
        JSONObject body = accountBody(req);
        if (body == null) {
            return json(result(BAD_REQUEST, "unreadable body"));
        }
        String account = body.getString("email") != null ? body.getString("email") : body.getString("phone");
        switch (req.path) {
            case "/account/login": {
                JSONObject known = account == null ? null : accounts.get(account);
                if (known == null) {
                    return json(result(NO_ACCOUNT, "account does not exist"));
                }
                if (!known.getString("password").equals(body.getString("password"))) {
                    return json(result(WRONG_PASSWORD, "wrong password"));
                }
                JSONObject ok = result(OK, "ok");
                ok.put("userid", known.getString("userid"));
                ok.put("loginsession", newId());
                sessions.put(known.getString("userid"), ok.getString("loginsession"));
                return json(ok);
            }
            case "/account/checkverifycode": {
                String code = account == null ? null : verifyCodes.get(account);
                return json(code != null && code.equals(body.getString("code")) ? result(OK, "ok") : result(WRONG_CODE, "wrong code"));
            }
            case "/account/getcaptcha": {
                String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
                String id = newId();
                captchas.put(id, code);
                JSONObject ok = result(OK, "ok");
                ok.put("captchaid", id);
                ok.put("data", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(CloudFiles.captchaPng(code)));
                return json(ok);
            }
            default:
                return notFound();
        }
    }

    /** The account paths send the JSON body AES-encrypted (CBC, zero IV, zero-padded) with md5(timestamp + key); plain JSON is read as is. */
    private JSONObject accountBody(CloudRequest req) {
        return encryptedBody(req, accountTokenKeys);
    }

    private JSONObject encryptedBody(CloudRequest req, List<String> keys) {
        String text = req.text().trim();
        if (text.startsWith("{")) {
            return JSON.parseObject(text);
        }
        String timestamp = req.header("timestamp");
        for (String key : keys) {
            byte[] aesKey = hex(md5(timestamp + key));
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(new byte[16]));
                String plain = new String(cipher.doFinal(req.body), StandardCharsets.UTF_8).replaceAll("[\\x00-\\x1f]+$", "").trim();
                if (plain.startsWith("{") && plain.endsWith("}")) {
                    return JSON.parseObject(plain);
                }
            } catch (Exception ignored) {
                // not this key
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ product catalogue

    private CloudResponse product(CloudRequest req) {
        JSONObject body = bodyObject(req);
        switch (req.path) {
            case "/appfront/v1/product/detail": {
                JSONObject product = body == null ? null : products.get(body.getString("pid"));
                if (product == null) {
                    return json(result(PRODUCT_NOT_RELEASED, "product not released"));
                }
                JSONObject ok = result(OK, "ok");
                ok.put("productinfo", product);
                return json(ok);
            }
            case "/appfront/v1/product/list": {
                String categoryId = body == null ? null : body.getString("categoryid");
                JSONArray list = new JSONArray();
                for (JSONObject product : products.values()) {
                    if (categoryId == null || categoryId.isEmpty() || categoryId.equals(product.getString("categoryid"))) {
                        list.add(product);
                    }
                }
                JSONObject ok = result(OK, "ok");
                ok.put("productlist", list);
                return json(ok);
            }
            case "/appfront/v1/product/category/list": {
                // The categories holding a product of one of the given protocols (all, when none are given).
                List<Object> protocols = array(body == null ? null : body.get("protocols"));
                JSONArray list = new JSONArray();
                for (JSONObject category : categories.values()) {
                    for (JSONObject product : products.values()) {
                        if (category.getString("categoryid").equals(product.getString("categoryid"))
                                && (protocols.isEmpty() || protocols.contains(product.getString("protocol")))) {
                            list.add(category);
                            break;
                        }
                    }
                }
                JSONObject ok = result(OK, "ok");
                ok.put("categorylist", list);
                ok.put("hotproducts", new JSONArray());
                return json(ok);
            }
            case "/appfront/v1/product/imagelib": {
                JSONObject ok = result(OK, "ok");
                ok.put("images", imageLibs.getOrDefault(req.query.get("type"), List.of()));
                return json(ok);
            }
            case "/appfront/v1/product/sn": {
                // The serial number comes AES-encrypted with md5(timestamp + the app's sign salt).
                JSONObject param = encryptedBody(req, List.of("YOUR_SIGN_SALT"));
                String pid = param == null ? null : productSerials.get(param.getString("sn"));
                if (pid == null || !products.containsKey(pid)) {
                    return json(result(NOT_FOUND, "unknown serial number"));
                }
                JSONObject ok = result(OK, "ok");
                ok.put("productinfo", products.get(pid));
                return json(ok);
            }
            default:
                return notFound();
        }
    }

    // ------------------------------------------------------------------ families and members

    private CloudResponse family(CloudRequest req, String user) {
        String familyId = familyId(req);
        JSONObject body = bodyObject(req);
        JSONObject family = familyId == null ? null : families.get(familyId);
        Map<String, Integer> memberMap = familyId == null ? null : members.get(familyId);
        switch (req.path) {
            case "/appsync/group/family/add": {
                JSONObject info = body == null ? new JSONObject() : body;
                String id = newId();
                String time = now();
                info.put("familyId", id);
                info.put("createTime", time);
                info.put("master", user);
                info.put("createuser", user);
                families.put(id, info);
                members.put(id, new LinkedHashMap<>(Map.of(user, MASTER)));
                rooms.put(id, new LinkedHashMap<>());
                JSONObject data = new JSONObject();
                data.put("familyId", id);
                data.put("createTime", time);
                return json(withData(data));
            }
            case "/appsync/group/member/getfamilylist":
                return json(withData(new JSONObject(Map.of("familyList", familiesOf(user)))));
            case "/appsync/group/member/invited/scanqrcode":
            case "/appsync/group/member/invited/joinfamily": {
                String id = body == null ? null : familyQrcodes.get(body.getString("qrcode"));
                if (id == null || !families.containsKey(id)) {
                    return json(result(NOT_FOUND, "no such family code"));
                }
                if (req.path.endsWith("scanqrcode")) {
                    return json(withData(families.get(id)));
                }
                members.get(id).putIfAbsent(user, MEMBER);
                JSONObject data = new JSONObject();
                data.put("familyId", id);
                data.put("createTime", families.get(id).getString("createTime"));
                return json(withData(data));
            }
            case "/appsync/group/member/destoryfamily": {
                String account = accountOf(user);
                String code = account == null ? null : verifyCodes.get(account);
                String given = req.query.get("verifyCode"); // Base64 of {email|phone, code, codetype...}
                given = given == null ? null : JSON.parseObject(new String(java.util.Base64.getMimeDecoder().decode(given), StandardCharsets.UTF_8)).getString("code");
                if (code == null || !code.equals(given)) {
                    return json(result(WRONG_CODE, "wrong code"));
                }
                for (JSONObject own : familiesOf(user)) {
                    if (user.equals(own.getString("master"))) {
                        removeFamily(own.getString("familyId"));
                    } else {
                        members.get(own.getString("familyId")).remove(user);
                    }
                }
                shares.removeIf(s -> user.equals(s.getString("shareFrom")) || user.equals(s.getString("shareTo")));
                userPrivateData.remove(user);
                return json(result(OK, "ok"));
            }
            default:
                break;
        }
        if (family == null || memberMap == null || !memberMap.containsKey(user)) {
            return json(result(NOT_FOUND, "no such family"));
        }
        boolean master = user.equals(family.getString("master"));
        switch (req.path) {
            case "/appsync/group/family/getfamilyinfo":
                return json(withData(new JSONObject(Map.of("familyInfo", family))));
            case "/appsync/group/family/modifyinfo":
                if (body != null) {
                    if (body.containsKey("countryCode")) { // an address is one thing: no state or city sent, none kept
                        family.remove("provinceCode");
                        family.remove("cityCode");
                    }
                    for (Map.Entry<String, Object> field : body.entrySet()) {
                        if (!List.of("familyId", "master", "createuser", "createTime").contains(field.getKey())) {
                            family.put(field.getKey(), field.getValue());
                        }
                    }
                }
                return json(withData(null));
            case "/appsync/group/family/modifyicon": {
                String url = upload(req, null);
                if (url == null) {
                    return json(result(BAD_REQUEST, "no file"));
                }
                family.put("icon", url);
                return json(withData(new JSONObject(Map.of("iconPath", url))));
            }
            case "/appsync/group/member/getfamilymember": {
                JSONArray list = new JSONArray();
                for (Map.Entry<String, Integer> member : memberMap.entrySet()) {
                    JSONObject item = new JSONObject();
                    item.put("userid", member.getKey());
                    item.put("type", member.getValue());
                    list.add(item);
                }
                return json(withData(new JSONObject(Map.of("familymember", list))));
            }
            case "/appsync/group/member/invited/reqqrcode": {
                String code = newId();
                familyQrcodes.put(code, familyId);
                return json(withData(new JSONObject(Map.of("qrcode", code))));
            }
            case "/appsync/group/member/quitfamily":
                if (master) {
                    return json(result(NOT_ALLOWED, "the master cannot quit"));
                }
                memberMap.remove(user);
                return json(withData(null));
            default:
                break;
        }
        if (!master) {
            return json(result(NOT_ALLOWED, "only the master may do this"));
        }
        switch (req.path) {
            case "/appsync/group/family/del":
                removeFamily(familyId);
                return json(withData(null));
            case "/appsync/group/member/delfamilymember":
                for (Object userid : body == null ? new JSONArray() : array(body.get("familymember"))) {
                    if (!user.equals(userid)) {
                        memberMap.remove(String.valueOf(userid));
                    }
                }
                return json(withData(null));
            case "/appsync/group/member/transfermaster": {
                String newMaster = body == null ? null : body.getString("newmaster");
                if (newMaster == null || !memberMap.containsKey(newMaster)) {
                    return json(result(BAD_REQUEST, "the new master is no member"));
                }
                family.put("master", newMaster);
                memberMap.put(newMaster, MASTER);
                memberMap.put(user, MEMBER);
                return json(result(OK, "ok"));
            }
            default:
                return notFound();
        }
    }

    private void removeFamily(String familyId) {
        families.remove(familyId);
        members.remove(familyId);
        rooms.remove(familyId);
        timers.remove(familyId);
        familyPrivateData.remove(familyId);
        for (Iterator<JSONObject> it = endpoints.values().iterator(); it.hasNext(); ) {
            JSONObject endpoint = it.next();
            if (familyId.equals(endpoint.getString("familyId"))) {
                it.remove();
                removeShares(endpoint.getString("endpointId"));
            }
        }
    }

    /** The family a request names: familyId/familyid query or header. */
    private String familyId(CloudRequest req) {
        String id = req.query.get("familyId");
        if (id == null) {
            id = req.query.get("familyid");
        }
        if (id == null) {
            id = req.header("familyid");
        }
        return id;
    }

    private boolean isMember(String familyId, String user) {
        return familyId != null && members.containsKey(familyId) && members.get(familyId).containsKey(user);
    }

    private String accountOf(String user) {
        for (Map.Entry<String, JSONObject> entry : accounts.entrySet()) {
            if (user.equals(entry.getValue().getString("userid"))) {
                return entry.getKey();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ rooms

    private CloudResponse room(CloudRequest req, String user) {
        String familyId = familyId(req);
        if (!isMember(familyId, user)) {
            return json(result(NOT_FOUND, "no such family"));
        }
        Map<String, JSONObject> familyRooms = rooms.computeIfAbsent(familyId, k -> new LinkedHashMap<>());
        if (req.path.equals("/appsync/group/room/query")) {
            return json(withData(new JSONObject(Map.of("roomList", new ArrayList<>(familyRooms.values())))));
        }
        JSONObject body = bodyObject(req);
        JSONArray added = new JSONArray();
        for (Object item : body == null ? new JSONArray() : array(body.get("manageinfo"))) {
            JSONObject room = (JSONObject) item;
            String action = String.valueOf(room.remove("action")).toLowerCase(Locale.ROOT);
            if (action.contains("add")) {
                room.put("roomid", newId());
                room.put("familyId", familyId);
                room.put("createTime", now());
                familyRooms.put(room.getString("roomid"), room);
                added.add(room);
            } else if (action.contains("del")) {
                familyRooms.remove(room.getString("roomid"));
            } else if (familyRooms.containsKey(room.getString("roomid"))) {
                JSONObject known = familyRooms.get(room.getString("roomid"));
                for (Map.Entry<String, Object> field : room.entrySet()) {
                    if (field.getValue() != null && !field.getKey().equals("familyId")) {
                        known.put(field.getKey(), field.getValue());
                    }
                }
            }
        }
        return json(withData(new JSONObject(Map.of("addroom", added))));
    }

    // ------------------------------------------------------------------ devices

    private CloudResponse device(CloudRequest req, String user) {
        JSONObject body = bodyObject(req);
        if (req.path.equals("/appsync/group/dev/getvirtualid")) {
            String id;
            do {
                id = "00000000000000000000" + newId().substring(0, 12);
            } while (endpoints.containsKey(id));
            return json(withData(new JSONObject(Map.of("endpointId", id))));
        }
        if (req.path.equals("/appsync/group/dev/queryauxver")) {
            return json(withData(new JSONArray()));
        }
        String familyId = familyId(req);
        if (!isMember(familyId, user)) {
            return json(result(NOT_FOUND, "no such family"));
        }
        String operation = req.query.getOrDefault("operation", req.query.getOrDefault("action", ""));
        if (req.path.equals("/appsync/group/dev/query")) {
            return json(withData(new JSONObject(Map.of("endpoints", endpointsOf(familyId)))));
        }
        if (req.path.equals("/appsync/group/dev/updateattribute")) {
            for (Object item : array(body == null ? null : body.get("endpoints"))) {
                JSONObject change = (JSONObject) item;
                JSONObject endpoint = endpoints.get(change.getString("endpointId"));
                if (endpoint == null || !familyId.equals(endpoint.getString("familyId"))) {
                    return json(result(NOT_FOUND, "no such device"));
                }
                for (Object attribute : array(change.get("attributes"))) {
                    JSONObject pair = (JSONObject) attribute;
                    endpoint.put(pair.getString("attributeName"), pair.get("attributeValue"));
                }
            }
            return json(withData(null));
        }
        switch (operation) {
            case "add":
                for (Object item : array(body == null ? null : body.get("endpoints"))) {
                    JSONObject endpoint = (JSONObject) item;
                    JSONObject known = endpoints.get(endpoint.getString("endpointId"));
                    if (known != null && !familyId.equals(known.getString("familyId"))) {
                        return json(result(NOT_ALLOWED, "the device belongs to another family"));
                    }
                    endpoint.put("familyId", familyId);
                    endpoints.put(endpoint.getString("endpointId"), endpoint);
                }
                return json(withData(null));
            case "update": {
                JSONObject change = body == null ? null : body.getJSONObject("endpoint");
                JSONObject endpoint = change == null ? null : endpoints.get(change.getString("endpointId"));
                if (endpoint == null || !familyId.equals(endpoint.getString("familyId"))) {
                    return json(result(NOT_FOUND, "no such device"));
                }
                for (Map.Entry<String, Object> field : change.entrySet()) {
                    if (field.getValue() != null && !field.getKey().equals("familyId")) {
                        endpoint.put(field.getKey(), field.getValue());
                    }
                }
                return json(withData(null));
            }
            case "del": {
                JSONArray list = new JSONArray();
                if (body != null && body.get("endpoint") != null) {
                    list.add(body.get("endpoint"));
                }
                list.addAll(array(body == null ? null : body.get("endpoints")));
                for (Object item : list) {
                    String id = ((JSONObject) item).getString("endpointId");
                    JSONObject endpoint = endpoints.get(id);
                    if (endpoint != null && familyId.equals(endpoint.getString("familyId"))) {
                        endpoints.remove(id);
                        devicePrivateData.remove(id);
                        removeShares(id);
                        endpoints.values().removeIf(sub -> id.equals(sub.getString("gatewayId")));
                    }
                }
                return json(withData(null));
            }
            default:
                return notFound();
        }
    }

    private CloudResponse devicePrivateData(CloudRequest req) {
        Object body = body(req);
        String action = req.query.getOrDefault("action", "");
        List<Object> items = body instanceof JSONObject && ((JSONObject) body).containsKey("devList")
                ? ((JSONObject) body).getJSONArray("devList") : array(body);
        JSONArray answer = new JSONArray();
        for (Object item : items) {
            JSONObject device = (JSONObject) item;
            String did = device.getString("did");
            Map<String, String> data = devicePrivateData.computeIfAbsent(did, k -> new LinkedHashMap<>());
            if (action.equals("add")) {
                for (Object tag : array(device.get("dataList"))) {
                    data.put(((JSONObject) tag).getString("mtag"), ((JSONObject) tag).getString("data"));
                }
            } else if (action.equals("del")) {
                for (Object tag : array(device.get("mtagList"))) {
                    data.remove(String.valueOf(tag));
                }
            } else {
                JSONArray list = new JSONArray();
                for (Object tag : array(device.get("mtagList"))) {
                    if (data.containsKey(String.valueOf(tag))) {
                        list.add(new JSONObject(Map.of("mtag", String.valueOf(tag), "data", data.get(String.valueOf(tag)))));
                    }
                }
                JSONObject entry = new JSONObject();
                entry.put("did", did);
                entry.put("dataList", list);
                answer.add(entry);
            }
        }
        return json(action.equals("add") || action.equals("del") ? result(OK, "ok") : withData(answer));
    }

    // ------------------------------------------------------------------ sharing

    private CloudResponse share(CloudRequest req, String user) {
        Object raw = body(req);
        JSONObject body = raw instanceof JSONObject ? (JSONObject) raw : new JSONObject();
        switch (req.path) {
            case "/appsync/group/sharedev/reqqrcode": {
                List<JSONObject> devices = new ArrayList<>();
                for (Object item : array(raw)) {
                    JSONObject wanted = (JSONObject) item;
                    JSONObject endpoint = endpoints.get(wanted.getString("endpointId"));
                    if (endpoint == null || !isMember(endpoint.getString("familyId"), user)) {
                        return json(result(NOT_FOUND, "no such device"));
                    }
                    JSONObject device = new JSONObject();
                    device.put("endpointId", wanted.getString("endpointId"));
                    device.put("gatewayId", wanted.getString("gatewayId"));
                    device.put("owner", user);
                    devices.add(device);
                }
                String code = newId();
                qrcodes.put(code, devices);
                return json(withData(new JSONObject(Map.of("qrcode", code))));
            }
            case "/appsync/group/sharedev/scanqrcode": {
                List<JSONObject> devices = qrcodes.get(body.getString("qrcode"));
                if (devices == null) {
                    return json(result(NOT_FOUND, "no such share code"));
                }
                JSONArray list = new JSONArray();
                for (JSONObject device : devices) {
                    JSONObject endpoint = endpoints.get(device.getString("endpointId"));
                    if (endpoint != null) {
                        JSONObject info = new JSONObject(new LinkedHashMap<>(endpoint));
                        info.put("userId", device.getString("owner"));
                        list.add(info);
                    }
                }
                JSONObject ok = result(OK, "ok");
                ok.put("data", list);
                return json(ok);
            }
            case "/appsync/group/sharedev/addshare": {
                List<JSONObject> devices = qrcodes.get(body.getString("qrcode"));
                if (devices == null) {
                    return json(result(NOT_FOUND, "no such share code"));
                }
                for (JSONObject device : devices) {
                    if (user.equals(device.getString("owner")) || !endpoints.containsKey(device.getString("endpointId"))) {
                        continue;
                    }
                    shares.removeIf(s -> s.getString("endpointId").equals(device.getString("endpointId")) && user.equals(s.getString("shareTo")));
                    JSONObject share = new JSONObject();
                    share.put("endpointId", device.getString("endpointId"));
                    share.put("gatewayId", device.getString("gatewayId"));
                    share.put("shareFrom", device.getString("owner"));
                    share.put("shareTo", user);
                    share.put("shareTime", now());
                    shares.add(share);
                }
                return json(result(OK, "ok"));
            }
            case "/appsync/group/sharedev/querylist": {
                String endpointId = body.getString("endpointId") == null || body.getString("endpointId").isEmpty() ? null : body.getString("endpointId");
                if ("share".equals(req.query.get("querytype"))) {
                    JSONArray list = new JSONArray();
                    for (JSONObject share : shares) {
                        if (user.equals(share.getString("shareFrom")) && (endpointId == null || endpointId.equals(share.getString("endpointId")))) {
                            list.add(new JSONObject(Map.of("shareTo", share.getString("shareTo"), "shareTime", share.getString("shareTime"))));
                        }
                    }
                    return json(withData(new JSONObject(Map.of("shareToOther", list))));
                }
                JSONArray list = new JSONArray();
                for (JSONObject share : shares) {
                    if (user.equals(share.getString("shareTo")) && (endpointId == null || endpointId.equals(share.getString("endpointId")))) {
                        JSONObject item = new JSONObject();
                        item.put("devinfo", endpoints.get(share.getString("endpointId")));
                        item.put("shareFrom", share.getString("shareFrom"));
                        item.put("shareTime", share.getString("shareTime"));
                        list.add(item);
                    }
                }
                return json(withData(new JSONObject(Map.of("shareFromOther", list))));
            }
            case "/appsync/group/sharedev/delshare": {
                List<Object> to = array(body.get("shareTo"));
                shares.removeIf(s -> user.equals(s.getString("shareFrom")) && s.getString("endpointId").equals(body.getString("endpointId"))
                        && to.contains(s.getString("shareTo")));
                return json(result(OK, "ok"));
            }
            case "/appsync/group/sharedev/quitshare":
                shares.removeIf(s -> user.equals(s.getString("shareTo")) && s.getString("endpointId").equals(body.getString("endpointId"))
                        && (body.getString("shareFrom") == null || body.getString("shareFrom").equals(s.getString("shareFrom"))));
                return json(result(OK, "ok"));
            default:
                return notFound();
        }
    }

    private void removeShares(String endpointId) {
        shares.removeIf(s -> endpointId.equals(s.getString("endpointId")));
    }

    // ------------------------------------------------------------------ private data

    private CloudResponse familyPrivateData(CloudRequest req, String user) {
        JSONObject body = bodyObject(req);
        String familyId = body == null ? null : body.getString("familyid");
        if (!isMember(familyId, user)) {
            return json(result(NOT_FOUND, "no such family"));
        }
        Map<String, String> data = familyPrivateData.computeIfAbsent(familyId, k -> new LinkedHashMap<>());
        if (req.path.endsWith("/query")) {
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (body.getString("mkeyid") == null || body.getString("mkeyid").equals(entry.getKey())) {
                    list.add(new JSONObject(Map.of("mkeyid", entry.getKey(), "content", entry.getValue())));
                }
            }
            return json(withData(list));
        }
        for (Object item : array(body.get("datalist"))) {
            JSONObject entry = (JSONObject) item;
            if (req.path.endsWith("/del")) {
                data.remove(entry.getString("mkeyid"));
            } else {
                data.put(entry.getString("mkeyid"), entry.getString("content"));
            }
        }
        return json(result(OK, "ok"));
    }

    private CloudResponse userPrivateData(CloudRequest req, String user) {
        Object body = body(req);
        Map<String, JSONObject> data = userPrivateData.computeIfAbsent(user, k -> new LinkedHashMap<>());
        if ("query".equals(req.query.get("action"))) {
            JSONArray list = new JSONArray();
            List<Object> tags = body instanceof JSONObject ? array(((JSONObject) body).get("mtagList")) : new JSONArray();
            for (JSONObject entry : data.values()) {
                if (tags.isEmpty() || tags.contains(entry.getString("mtag"))) {
                    list.add(entry);
                }
            }
            return json(withData(list));
        }
        List<Object> items = body instanceof JSONObject ? List.of(body) : array(body);
        for (Object item : items) {
            JSONObject entry = (JSONObject) item;
            JSONObject kept = new JSONObject();
            kept.put("mtag", entry.getString("mtag"));
            kept.put("data", entry.getString("data"));
            kept.put("updatetime", now());
            data.put(entry.getString("mtag"), kept);
        }
        return json(result(OK, "ok"));
    }

    // ------------------------------------------------------------------ timer scenes

    private CloudResponse timers(CloudRequest req, String user) {
        JSONObject body = bodyObject(req);
        String familyId = familyId(req);
        if (!isMember(familyId, user) || body == null) {
            return json(result(NOT_FOUND, "no such family"));
        }
        Map<String, JSONObject> familyTimers = timers.computeIfAbsent(familyId, k -> new LinkedHashMap<>());
        JSONObject answer = result(OK, "ok");
        switch (String.valueOf(body.getString("command"))) {
            case "query":
                answer.put("payload", new JSONObject(Map.of("timerlist", new ArrayList<>(familyTimers.values()))));
                return json(answer);
            case "upsert": {
                JSONObject payload = body.getJSONObject("payload");
                if (payload == null) {
                    return json(result(BAD_REQUEST, "no payload"));
                }
                String jobId = payload.getString("jobid");
                if (jobId == null || jobId.isEmpty() || !familyTimers.containsKey(jobId)) {
                    jobId = newId();
                }
                payload.put("jobid", jobId);
                payload.put("familyid", familyId);
                payload.putIfAbsent("userid", user);
                familyTimers.put(jobId, payload);
                answer.put("payload", new JSONObject(Map.of("jobid", jobId)));
                return json(answer);
            }
            case "delete": {
                JSONObject payload = body.getJSONObject("payload");
                for (Object jobId : array(payload == null ? null : payload.get("jobids"))) {
                    familyTimers.remove(String.valueOf(jobId));
                }
                return json(answer);
            }
            default:
                return json(result(BAD_REQUEST, "unknown command"));
        }
    }

    // ------------------------------------------------------------------ push

    private CloudResponse push(CloudRequest req, String user) {
        Object raw = body(req);
        JSONObject body = raw instanceof JSONObject ? (JSONObject) raw : new JSONObject();
        Map<String, JSONObject> tokens = pushTokens.computeIfAbsent(user, k -> new LinkedHashMap<>());
        switch (req.path) {
            case "/appfront/v1/pusher/registerforremotenotify":
                for (Object item : array(raw)) {
                    JSONObject report = (JSONObject) item;
                    JSONObject token = tokens.computeIfAbsent(String.valueOf(report.getString("touser")), k -> new JSONObject());
                    token.put("touser", report.getString("touser"));
                    token.put("tousertype", report.getString("tousertype"));
                    token.putIfAbsent("favor", false);
                }
                return json(result(OK, "ok"));
            case "/ec4/v1/pusher/favorpushtype/manage":
                for (Object item : array(body.get("managetypeinfo"))) {
                    JSONObject manage = (JSONObject) item;
                    JSONObject type = manage.getJSONObject("tokentype");
                    String touser = type == null ? "null" : String.valueOf(type.getString("touser"));
                    JSONObject token = tokens.computeIfAbsent(touser, k -> new JSONObject());
                    token.put("touser", type == null ? null : type.getString("touser"));
                    token.put("tousertype", type == null ? null : type.getString("tousertype"));
                    token.put("favor", "favor".equals(manage.getString("action")));
                    token.put("language", body.getString("language"));
                }
                return json(result(OK, "ok"));
            case "/ec4/v1/pusher/favorpushtype/query": {
                JSONArray list = new JSONArray();
                for (JSONObject token : tokens.values()) {
                    if (token.getBooleanValue("favor") && !list.contains(token.getString("tousertype"))) {
                        list.add(token.getString("tousertype"));
                    }
                }
                JSONObject ok = result(OK, "ok");
                ok.put("tousertypelist", list);
                return json(ok);
            }
            case "/appfront/v1/pusher/signoutaccount":
                tokens.remove(String.valueOf(body.getString("touser")));
                return json(result(OK, "ok"));
            case "/appfront/v1/notifypush/query": {
                JSONArray list = new JSONArray();
                int count = body.getIntValue("count") > 0 ? body.getIntValue("count") : Integer.MAX_VALUE;
                long current = parseLong(body.getString("currentid"));
                for (Object did : array(body.get("dids"))) {
                    if (!mayRead(user, String.valueOf(did))) {
                        continue;
                    }
                    List<JSONObject> messages = pushMessages.getOrDefault(String.valueOf(did), List.of());
                    for (int i = messages.size() - 1; i >= 0 && list.size() < count; i--) {
                        JSONObject message = messages.get(i);
                        if (current <= 0 || parseLong(message.getString("id")) < current) {
                            list.add(message);
                            if (body.getBooleanValue("queryedflagenable")) {
                                message.put("queried", true);
                            }
                        }
                    }
                }
                return json(withData(list));
            }
            case "/appfront/v1/notifypush/getnotqueried": {
                JSONObject counts = new JSONObject();
                for (Object did : array(body.get("dids"))) {
                    int unread = 0;
                    for (JSONObject message : pushMessages.getOrDefault(String.valueOf(did), List.of())) {
                        unread += message.getBooleanValue("queried") ? 0 : 1;
                    }
                    counts.put(String.valueOf(did), mayRead(user, String.valueOf(did)) ? unread : 0);
                }
                return json(withData(counts));
            }
            default:
                return notFound();
        }
    }

    private boolean mayRead(String user, String did) {
        JSONObject endpoint = endpoints.get(did);
        if (endpoint != null && isMember(endpoint.getString("familyId"), user)) {
            return true;
        }
        for (JSONObject share : shares) {
            if (did.equals(share.getString("endpointId")) && user.equals(share.getString("shareTo"))) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ downloads, firmware, weather, uploads

    private CloudResponse i18n(CloudRequest req) throws IOException {
        String language = req.query.get("language");
        switch (req.path) {
            case "/appfront/v1/i18n/language/list": {
                JSONObject ok = result(OK, "ok");
                JSONArray list = new JSONArray();
                for (String held : languagePacks.keySet()) {
                    JSONObject item = new JSONObject();
                    item.put("language", held);
                    item.put("name", languageNames.get(held));
                    item.put("version", staticVersion("i18n-" + held));
                    list.add(item);
                }
                ok.put("result", list);
                return json(ok);
            }
            case "/appfront/v1/i18n/res/version": {
                if (language == null || !languagePacks.containsKey(language)) {
                    return json(result(NOT_FOUND, "no such language"));
                }
                JSONObject ok = result(OK, "ok");
                ok.put("version", staticVersion("i18n-" + language));
                return json(ok);
            }
            case "/appfront/v1/i18n/res/download":
                if (language == null || !languagePacks.containsKey(language)) {
                    return notFound();
                }
                return CloudResponse.bytes(CloudFiles.zip(languagePacks.get(language)), "application/zip")
                        .header("version", staticVersion("i18n-" + language));
            default:
                return notFound();
        }
    }

    private final Map<String, String> versions = new LinkedHashMap<>();

    /** The version of a held resource; a new one each time the resource is put again. */
    private String staticVersion(String key) {
        return versions.computeIfAbsent(key, k -> String.valueOf(++version));
    }

    private CloudResponse productResource(String type, String pid) throws IOException {
        if ("ui".equals(type) && productUi.containsKey(pid)) {
            return CloudResponse.bytes(CloudFiles.zip(productUi.get(pid)), "application/zip");
        }
        if ("enscript".equals(type) && productScripts.containsKey(pid)) {
            return CloudResponse.bytes(productScripts.get(pid), "application/octet-stream");
        }
        return notFound();
    }

    /** /getfwversion?devicetype=N: releases grouped under the version's thousands and ten-thousands. */
    private CloudResponse firmwareByMajor(CloudRequest req) {
        JSONObject answer = new JSONObject();
        for (JSONObject release : firmware.getOrDefault(parseInt(req.query.get("devicetype")), List.of())) {
            int releaseVersion = parseInt(release.getString("version"));
            for (int base : new int[]{1000, 10000}) {
                String key = String.valueOf(releaseVersion / base);
                if (!answer.containsKey(key)) {
                    answer.put(key, new JSONObject(Map.of("versions", new JSONArray())));
                }
                JSONArray list = answer.getJSONObject(key).getJSONArray("versions");
                if (!list.contains(release)) {
                    list.add(release);
                }
            }
        }
        return json(answer);
    }

    /** /getfwversion/all?devicetype=N&hwcode=H: [{hwcode, versions}]. */
    private CloudResponse firmwareAll(CloudRequest req) {
        String hwcode = req.query.get("hwcode");
        JSONArray versions = new JSONArray();
        for (JSONObject release : firmware.getOrDefault(parseInt(req.query.get("devicetype")), List.of())) {
            if (hwcode == null || release.getString("hwcode") == null || hwcode.equals(release.getString("hwcode"))) {
                versions.add(release);
            }
        }
        JSONObject item = new JSONObject();
        item.put("hwcode", hwcode);
        item.put("versions", versions);
        return json(new JSONArray(List.of(item)));
    }

    /** Reports: a body with "querytype" reads the records of a report per device; any other body is a record to keep. */
    private CloudResponse reports(CloudRequest req, String user) {
        Object body = body(req);
        JSONObject query = body instanceof JSONObject && ((JSONObject) body).containsKey("querytype") ? (JSONObject) body : null;
        if (query == null) {
            for (Object item : body instanceof JSONArray ? (JSONArray) body : List.of(body == null ? new JSONObject() : body)) {
                JSONObject record = item instanceof JSONObject ? (JSONObject) item : new JSONObject(Map.of("data", String.valueOf(item)));
                record.putIfAbsent("userid", user);
                putDeviceReport(req.query.getOrDefault("report", "unnamed"), record);
            }
            return json(result(OK, "ok"));
        }
        JSONArray tables = new JSONArray();
        for (Object item : array(query.get("device"))) {
            String did = ((JSONObject) item).getString("did");
            JSONArray values = new JSONArray();
            for (JSONObject record : reports.getOrDefault(query.getString("report"), List.of())) {
                if (did != null && did.equals(record.getString("did"))) {
                    values.add(record);
                }
            }
            JSONObject table = new JSONObject();
            table.put("did", did);
            table.put("cnt", values.size());
            table.put("total", values.size());
            table.put("values", values);
            tables.add(table);
        }
        JSONObject ok = result(OK, "ok");
        ok.put("table", tables);
        return json(ok);
    }

    private CloudResponse weather(Object body) {
        JSONObject param = body instanceof JSONObject ? (JSONObject) body : new JSONObject();
        JSONObject data = weather.get(param.getString("country") + "/" + param.getString("province") + "/" + param.getString("city"));
        if (data == null) {
            return json(result(NO_WEATHER, "no weather for this place"));
        }
        JSONObject ok = result(OK, "ok");
        ok.put("weather", data);
        return json(ok);
    }

    /** Keeps an uploaded part (the named one, else the first file part); its URL, or null without a file. */
    private String upload(CloudRequest req, String partName) {
        Map<String, byte[]> parts = req.parts();
        byte[] content = partName != null && parts.containsKey(partName) ? parts.get(partName) : null;
        for (Map.Entry<String, byte[]> part : parts.entrySet()) {
            if (content == null && !part.getKey().equals("body")) {
                content = part.getValue();
            }
        }
        if (content == null) {
            return null;
        }
        return putFile(content);
    }

    /** Keeps a file (an upload); the URL it is served at. */
    public synchronized String putFile(byte[] content) {
        String id = newId();
        files.put(id, content);
        return baseUrl + "/cloudfile/" + id;
    }

    // ------------------------------------------------------------------ helpers

    /** {status, error, code, msg}: the fields the app's result classes read. */
    static JSONObject result(int status, String msg) {
        JSONObject json = new JSONObject(new LinkedHashMap<>());
        json.put("status", status);
        json.put("error", status);
        json.put("code", status);
        json.put("msg", msg);
        return json;
    }

    private static JSONObject withData(Object data) {
        JSONObject json = result(OK, "ok");
        if (data != null) {
            json.put("data", data);
        }
        return json;
    }

    private static CloudResponse json(Object json) {
        return CloudResponse.json(200, json);
    }

    private static CloudResponse notFound() {
        return CloudResponse.json(404, result(NOT_FOUND, "not found"));
    }

    private static Object body(CloudRequest req) {
        String text = req.text().trim();
        if (text.isEmpty() || !(text.startsWith("{") || text.startsWith("["))) {
            return null;
        }
        return JSON.parse(text);
    }

    private static JSONObject bodyObject(CloudRequest req) {
        Object body = body(req);
        return body instanceof JSONObject ? (JSONObject) body : null;
    }

    private static List<Object> array(Object value) {
        return value instanceof JSONArray ? (JSONArray) value : new JSONArray();
    }

    private String newId() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) {
            id.append(String.format(Locale.ROOT, "%02x", b));
        }
        return id.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static Map<String, byte[]> readTree(File root) throws IOException {
        Map<String, byte[]> tree = new TreeMap<>();
        if (root.isDirectory()) {
            try (java.util.stream.Stream<java.nio.file.Path> walk = Files.walk(root.toPath())) {
                for (java.nio.file.Path path : (Iterable<java.nio.file.Path>) walk.filter(Files::isRegularFile)::iterator) {
                    tree.put(root.toPath().relativize(path).toString().replace(File.separatorChar, '/'), Files.readAllBytes(path));
                }
            }
        }
        return tree;
    }
}
