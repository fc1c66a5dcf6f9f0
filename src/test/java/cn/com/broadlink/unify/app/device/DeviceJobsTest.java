/*
 * Drives the device screens end to end under Robolectric. Each test registers and logs in an
 * account, creates a family with a room, puts a simulated device on the LAN through BLSimNetwork
 * and adds it to that room, then clicks through activities. It checks the outcome in the views or
 * in the cloud store reached through sCloud. The helpers depend on their order: familyWithRoom
 * fills mFamilyId and mRoomId, and addDevice and cloudName read them. Bridge calls are reached by
 * reflection on the Cordova web view of BaseCordovaActivity, because Robolectric runs no page
 * script.
 */
package cn.com.broadlink.unify.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import kotlin.Unit;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.base.BLFileStorageUtils;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.sdk.BLSimNetwork;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceAuthCodeActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceAuthProtocolActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.device.activity.DeviceInfoActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceQrCodeShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceSoftwareUpgradeActivity;
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.family.activity.FamilyListActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.common.IntoDeviceMainPageHelper;
import cn.com.broadlink.unify.app.main.activity.scans.CommonQrInputActivity;
import cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity;
import cn.com.broadlink.unify.app.main.activity.scans.encoding.BLQrCodeUtils;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.h5_bridge.tools.H5Preference;

/** A device in the family: properties, rename, delete, information, sharing; on the stand-ins. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // ARouter keeps the first test's Application: its navigating test comes first
public class DeviceJobsTest extends AppTestBase {

    /**
     * Product id for every device unless a test passes another one. The information page test
     * expects exactly this value, and the heat-pump page test expects it in the bundled page's
     * folder name.
     */
    private static final String PID = "000000000000000000000000c3aa0000";

    /**
     * Set by familyWithRoom. addDevice adds endpoints to this family, and cloudName and the delete
     * test read its endpoint list, so both stay null until familyWithRoom has run.
     */
    private String mFamilyId;
    /**
     * Room id the cloud returned for the room added in familyWithRoom; every device added by
     * addDevice is placed in it.
     */
    private String mRoomId;

    /**
     * Registers a fresh account and returns its email without logging in. The nanoTime suffix
     * keeps addresses unique, even for two calls in one test such as friend and owner. The
     * password set here is the one logIn uses.
     */
    private static String register(String nickname) {
        chooseRegionWithLanguagePack();
        String email = nickname + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname(nickname);
        param.setCountrycode("1");
        // The code is read back for the same address sendRegVCode was given, so both calls must
        // name the same email.
        param.setCode(BLAccount.sentVerifyCode(email));
        // The login result of registration is dropped, so a session exists only after logIn.
        BLAccount.regist(param, null);
        return email;
    }

    /** Logs in as the login presenter does; gives the user id. */
    private static String logIn(String email) {
        // Tests switch users by calling logIn again with another email, as the sharing test does
        // between owner and friend.
        BLLoginResult login = BLAccount.login(email, "secret12");
        new BLAccountService().saveLoginResult(email, login);
        return login.getUserid();
    }

    /** The logged-in account's family (the current one) with a room. */
    private void familyWithRoom() {
        BLFamilyInfo info = new BLFamilyInfo();
        info.setName("Flat");
        // blockingFirst waits for the cloud's answer, so the family exists before it is switched
        // to and before a room is added to it.
        BLFamilyInfo family = new BLFamilyDataManager().createFamily(info).blockingFirst().dataInfo(BLFamilyInfo.class);
        // Made the current family before any screen is built; the device screens here are opened
        // with a did and no family id.
        BLFamilySwitchHelper.switchFamilyID(family);
        mFamilyId = family.getFamilyId();
        BLRoomInfo room = new BLRoomInfo();
        room.setName("Study");
        room.setFamilyId(mFamilyId);
        // The add-room answer carries a list of added rooms. With a single room added, its first
        // entry is this room.
        mRoomId = new BLRoomDataManager().addRoom(mFamilyId, room).blockingFirst().dataInfo(DataEditRoom.class).getAddroom().get(0).getRoomid();
    }

    /** A device on the LAN added to the room, as the add-device flow does. */
    private BLEndpointInfo addDevice(String did, String name) {
        // Default product id with the type and extern of the next overload.
        return addDevice(did, name, PID);
    }

    /**
     * Type 0x2712 and a null extern; only the heat-pump tests pass their own type and extern.
     */
    private BLEndpointInfo addDevice(String did, String name, String pid) {
        return addDevice(did, name, pid, 0x2712, null);
    }

    /** extern: what the add flow reads from the device (a heat pump's version). */
    private BLEndpointInfo addDevice(String did, String name, String pid, int type, String extern) {
        BLDNADevice device = new BLDNADevice();
        device.setDid(did);
        // The MAC ends with the did's last two characters, so each test device gets its own
        // address. For example, a did ending "bb05" gives c8:f7:42:00:00:05, which the information
        // page test compares.
        device.setMac("c8:f7:42:00:00:" + did.substring(did.length() - 2));
        device.setPid(pid);
        device.setType(type);
        device.setKey("00112233445566778899aabbccddeeff");
        device.setId(1);
        device.setName(name);
        // The device is put on the simulated network before the endpoint is uploaded, so screens
        // that query the device through the SDK find it.
        BLSimNetwork.putDevice(device, "1", false);
        // The endpoint is built from the SDK device, then given the room and extern before it is
        // sent.
        BLEndpointInfo endpoint = EndpointUtils.device2EndpointInfo(device, null);
        endpoint.setRoomId(mRoomId);
        endpoint.setExtern(extern);
        // blockingFirst makes the add finish before the helper returns, so the cloud store holds
        // the endpoint before any screen opens.
        new BLEndpointDataManager(new EndpointServiceAPI()).addEndpoint(mFamilyId, endpoint).blockingFirst();
        // Returns the local endpoint object; tests compare its id, MAC and extern with what
        // screens show.
        return endpoint;
    }

    /**
     * Reads the friendly name of the endpoint in the cloud's list for mFamilyId. get() throws
     * NoSuchElementException when no endpoint has that id, so call it only for a device still in
     * the family.
     */
    private String cloudName(String did) {
        return sCloud.store().endpointsOf(mFamilyId).stream().filter(e -> did.equals(e.getString("endpointId")))
                .findFirst().get().getString("friendlyName");
    }

    private static DeviceAttrActivity properties(String did) {
        // setup() runs create, start, postCreate, resume and visible, so the views are filled
        // before the caller clicks them.
        return Robolectric.buildActivity(DeviceAttrActivity.class, new Intent().putExtra("did", did)).setup().get();
    }

    /**
     * Taps the name row, opens the editor the properties screen starts, types the name and taps
     * save. It returns the editor without waiting, so callers choose between waiting for it to
     * finish and checking its error hint.
     */
    private static FindDeviceSetNameActivity rename(DeviceAttrActivity properties, String name) throws Exception {
        properties.findViewById(R.id.siv_device_name).performClick();
        FindDeviceSetNameActivity setName = open(nextStarted(properties));
        ((BLInputTextView) setName.findViewById(R.id.input_name)).getEditText().setText(name);
        setName.findViewById(R.id.save).performClick();
        return setName;
    }

    @Test
    public void aDeviceIsRenamedFromItsProperties() throws Exception {
        logIn(register("owner"));
        familyWithRoom();
        String did = addDevice("0000000000000000000000000000bb01", "Heater").getEndpointId();
        FindDeviceSetNameActivity setName = rename(properties(did), "Radiator");
        // The editor finishing is the sign that the save went through; the cloud name is read only
        // after that.
        waitFor(setName::isFinishing);
        assertEquals("Radiator", cloudName(did));
    }

    @Test
    public void aNameInUseInTheRoomIsRefused() throws Exception {
        logIn(register("owner"));
        familyWithRoom();
        // A second device named Heater in the same room makes "Heater" a name already in use when
        // the Fan is renamed.
        addDevice("0000000000000000000000000000bb02", "Heater");
        String did = addDevice("0000000000000000000000000000bb03", "Fan").getEndpointId();
        FindDeviceSetNameActivity setName = rename(properties(did), "Heater");
        assertEquals(View.VISIBLE, setName.findViewById(R.id.tv_error_hint).getVisibility());
        // Gives a save that must not happen time to close the screen, so the next two checks would
        // catch it.
        Thread.sleep(500);
        assertFalse(setName.isFinishing());
        assertEquals("Fan", cloudName(did));
    }

    @Test
    public void aDeviceIsDeletedFromItsProperties() throws Exception {
        logIn(register("owner"));
        familyWithRoom();
        String did = addDevice("0000000000000000000000000000bb04", "Heater").getEndpointId();
        DeviceAttrActivity properties = properties(did);
        properties.findViewById(R.id.siv_device_delete_device).performClick();
        // The delete goes through a confirmation dialog, accepted with its yes button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(properties::isFinishing);
        // The family is empty only because this device was its sole endpoint.
        assertTrue(sCloud.store().endpointsOf(mFamilyId).isEmpty());
    }

    @Test
    public void theInformationPageShowsTheDeviceIds() throws Exception {
        logIn(register("owner"));
        familyWithRoom();
        BLEndpointInfo device = addDevice("0000000000000000000000000000bb05", "Heater");
        DeviceAttrActivity properties = properties(device.getEndpointId());
        properties.findViewById(R.id.siv_device_information).performClick();
        DeviceInfoActivity info = open(nextStarted(properties));
        assertEquals(PID, ((BLSingleItemView) info.findViewById(R.id.siv_device_pid)).getValue());
        assertEquals(device.getEndpointId(), ((BLSingleItemView) info.findViewById(R.id.siv_device_did)).getValue());
        assertEquals(device.getMac(), ((BLSingleItemView) info.findViewById(R.id.siv_device_mac)).getValue());
    }

    @Test
    public void theInformationPageShowsBothVersionsAndTheSubModuleUpgradeTakes() throws Exception {
        logIn(register("owner"));
        familyWithRoom();
        // Heat pump with extern {"ver":3}, added as the add flow stores it.
        BLEndpointInfo pump = addDevice("0000000000000000000000000000bb0a", "Pump", PID, 0xAAC3, "{\"ver\":3}");
        // The sub-module firmware is set to "301" and a main firmware file version "2" is
        // published. The page must show v301 for the sub-module, v1 for the main firmware before
        // the upgrade and v2 after it.
        BLSimNetwork.putMcuFirmware(pump.getEndpointId(), "301");
        BLSimNetwork.putFirmware("/pump-2.bin", "2");
        DeviceInfoActivity info = Robolectric.buildActivity(DeviceInfoActivity.class, new Intent().putExtra("INTENT_DEVICE", pump)).setup().get();
        BLSingleItemView firmware = info.findViewById(R.id.siv_device_firmware);
        waitFor(() -> "v1".equals(firmware.getValue()));
        assertEquals("v301", ((BLSingleItemView) info.findViewById(R.id.siv_hw)).getValue());
        View offer = info.findViewById(R.id.siv_device_software_upgrade).findViewById(R.id.tv_second_right);
        // The upgrade offer appears asynchronously, so the test waits for it before clicking.
        waitFor(() -> offer.getVisibility() == View.VISIBLE);
        offer.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        Intent started = nextStarted(info);
        DeviceSoftwareUpgradeActivity upgrade = open(started);
        waitFor(upgrade::isFinishing);
        // Robolectric does not hand results between activities, so the upgrade screen's result
        // code and intent are passed back to the information page by hand. The page must then show
        // v2.
        shadowOf(info).receiveResult(started, shadowOf(upgrade).getResultCode(), shadowOf(upgrade).getResultIntent());
        waitFor(() -> "v2".equals(firmware.getValue()));
    }

    @Test
    public void aCodeSharesTheDeviceUntilTheShareIsLeft() throws Exception {
        // Both accounts are registered before anyone logs in, so the owner shares while logged in
        // and the friend can then log in.
        String friend = register("friend");
        String owner = register("owner");
        logIn(owner);
        familyWithRoom();
        String did = addDevice("0000000000000000000000000000bb06", "Heater").getEndpointId();
        DeviceAttrActivity properties = properties(did);
        properties.findViewById(R.id.siv_device_share).performClick();
        DeviceShareActivity share = open(nextStarted(properties));
        share.findViewById(R.id.rl_share).performClick();
        DeviceQrCodeShareActivity qrScreen = open(nextStarted(share));
        ImageView qr = qrScreen.findViewById(R.id.iv_qrcode);
        // The QR image is drawn asynchronously; a BitmapDrawable means it is in place.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        // The share code is what decoding the drawn QR bitmap yields, the same text a scanner
        // would read.
        String code = BLQrCodeUtils.scanningImage(((BitmapDrawable) qr.getDrawable()).getBitmap()).getText();

        // Logging in as the friend before the input screen is built makes the acceptance run under
        // the friend's account.
        String friendId = logIn(friend);
        CommonQrInputActivity input = Robolectric.buildActivity(CommonQrInputActivity.class).setup().get();
        ((BLInputTextView) input.findViewById(R.id.itv_content)).getEditText().setText(code);
        ViewGroup bar = input.findViewById(R.id.right_container_layout);
        // The confirm action is the last child of the title bar's right container.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        DeviceShareInfoActivity accept = open(nextStarted(input));
        accept.findViewById(R.id.btn_accept).performClick();
        waitFor(accept::isFinishing);
        BLEndpointDataManager endpoints = new BLEndpointDataManager(new EndpointServiceAPI());
        // Exactly one shared device in the friend's cache shows the acceptance was recorded.
        assertEquals(1, endpoints.getCacheShareDeviceList(friendId).size());

        // Still logged in as the friend, the test leaves the share from the shared device's
        // properties.
        ShareDeviceAttrActivity shared = Robolectric.buildActivity(ShareDeviceAttrActivity.class, new Intent().putExtra("did", did)).setup().get();
        shared.findViewById(R.id.siv_device_delete_device).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(shared::isFinishing);
        logIn(owner);
        // Back as the owner, the device's list of share users must be empty.
        assertTrue(endpoints.queryShareUserInfo(did).blockingFirst().getInfo().isEmpty());
    }

    @Test
    public void anotherFamilysSettingsLeaveTheOfflineControlsOfThisFamilysAirConditioner() throws Exception {
        logIn(register("owner"));
        familyWithRoom();
        String pid = "0000000000000000000000007faf0000";
        BLEndpointInfo cooler = addDevice("0000000000000000000000000000bb0b", "Cooler", pid, 0xAF7F, null);
        // The air conditioner's control page is opened while the first family is current.
        DeviceH5Activity page = Robolectric.buildActivity(DeviceH5Activity.class,
                new Intent().putExtra("did", cooler.getEndpointId()).putExtra("deviceInfo", cooler)).setup().get();
        // The page keeps its offline controls through its bridge (Robolectric runs no page script).
        Field field = BaseCordovaActivity.class.getDeclaredField("mCordovaWebView");
        field.setAccessible(true);
        ((CordovaWebView) field.get(page)).getPluginManager().getPlugin("BLIftttBridge")
                .execute("saveH5ExternCacheCmds", new JSONArray().put("{\"" + cooler.getEndpointId() + "\":{\"pwr\":1}}"), null);
        BLFamilyInfo cabin = new BLFamilyInfo();
        cabin.setName("Cabin");
        // The second family is created but not switched to.
        new BLFamilyDataManager().createFamily(cabin).blockingFirst();

        // The family list downloads the other family's devices before it opens that family's settings.
        FamilyListActivity families = Robolectric.buildActivity(FamilyListActivity.class).setup().get();
        RecyclerView rows = families.findViewById(R.id.rcv_family_list);
        // The rows exist only after a layout pass, so the list is measured and laid out by hand.
        // Its 20000 px height is tall enough for every family row to be bound.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        // Finds the "Cabin" text, then climbs to the row that is a direct child of the recycler
        // view.
        View row = withText(rows, "Cabin");
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The screen the click started is taken but not opened; only the click's effect on the
        // saved controls is checked.
        nextStarted(families);
        // Offline controls of devices gone from a list are dropped on a thread of their own: give it the time.
        long end = System.currentTimeMillis() + 2000;
        // The loop ends early only if the cooler's entry vanishes, which fails the check below.
        // Otherwise it waits the full two seconds, so a late removal on the other thread would
        // still be seen.
        while (System.currentTimeMillis() < end && H5Preference.getH5MbExternAction().contains(cooler.getEndpointId())) {
            Thread.sleep(20);
        }
        assertTrue(H5Preference.getH5MbExternAction().contains(cooler.getEndpointId()));
    }

    @Test
    public void theControlPageLoadsTheDownloadedUiAndAnswersForTheDevice() throws Exception {
        logIn(register("owner"));
        familyWithRoom();
        String pid = "00000000000000000000000000a10000";
        // Publishes the product, its script and a UI package whose desc.json names English as the
        // default language, next to an English app.html.
        BLSimNetwork.putProduct(pid, "{\"desc\":{\"pid\":\"" + pid + "\"}}", "1", "1");
        sCloud.store().putProductScript(pid, "-- script".getBytes(StandardCharsets.UTF_8));
        sCloud.store().putProductUi(pid, Map.of("en/app.html", "<html><body>Lamp</body></html>".getBytes(StandardCharsets.UTF_8),
                "desc.json", "{\"default_lang\":\"en\"}".getBytes(StandardCharsets.UTF_8)));
        BLEndpointInfo device = addDevice("0000000000000000000000000000bb07", "Lamp", pid);
        DeviceH5Activity page = Robolectric.buildActivity(DeviceH5Activity.class,
                new Intent().putExtra("did", device.getEndpointId()).putExtra("deviceInfo", device)).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_layout)).getChildAt(0);
        // Loading is asynchronous: the test waits for a URL ending in the English page, then
        // checks that the URL's path is a file on disk.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().contains("/app.html"));
        assertTrue(new File(Uri.parse(shadowOf(web).getLastLoadedUrl()).getPath()).exists());

        JSONObject info = deviceInfo(page);
        assertEquals(device.getEndpointId(), info.getString("deviceID"));
        assertEquals(pid, info.getString("productID"));
    }

    @Test
    public void theScriptDownloadedForOneDeviceOutlivesTheNextDevicesResourceFetch() throws Exception {
        logIn(register("owner"));
        String pid = "00000000000000000000000000a10000";
        BLSimNetwork.putProduct(pid, "{\"desc\":{\"pid\":\"" + pid + "\"}}", "1", "1");
        sCloud.store().putProductScript(pid, "-- script".getBytes(StandardCharsets.UTF_8));
        // The second fetch is for a different product, PID. The first product's script must still
        // be on disk after it.
        fetchPageResources(pid);
        File script = new File(BLFileStorageUtils.getDefaultLuaScriptPath(pid));
        assertTrue(script.exists());
        fetchPageResources(PID);
        assertTrue(script.exists());
    }

    /** What a home row does for a device whose page is not in place: the page helper's fetch, waited for. */
    private static void fetchPageResources(String pid) throws InterruptedException {
        // copyUiResource reports through a Kotlin callback that must return Unit. The one-element
        // array lets the lambda pass its Boolean out, with null meaning the callback has not run
        // yet. The wait therefore polls until the callback has run, and the check then requires
        // success.
        Boolean[] done = new Boolean[1];
        IntoDeviceMainPageHelper.INSTANCE.copyUiResource(pid, ok -> {
            done[0] = ok;
            return Unit.INSTANCE;
        });
        waitFor(() -> done[0] != null);
        assertTrue(done[0]);
    }

    /** What the page's bridge answers when the page asks it for its device ("deviceinfo"). */
    private static JSONObject deviceInfo(DeviceH5Activity page) throws Exception {
        // Reaches the private Cordova web view by reflection, takes the BLNativeBridge plugin and
        // calls its deviceinfo action. The anonymous callback context keeps the plugin result's
        // message. The message is read as soon as execute returns, so the plugin must answer
        // within that call for answer[0] to be set.
        Field field = BaseCordovaActivity.class.getDeclaredField("mCordovaWebView");
        field.setAccessible(true);
        CordovaPlugin bridge = ((CordovaWebView) field.get(page)).getPluginManager().getPlugin("BLNativeBridge");
        String[] answer = new String[1];
        bridge.execute("deviceinfo", new JSONArray(), new CallbackContext("1", null) {
            @Override
            public void sendPluginResult(PluginResult result) {
                answer[0] = result.getStrMessage();
            }
        });
        return JSON.parseObject(answer[0]);
    }

    /** The view under root showing the text, or null. */
    private static View withText(View root, String text) {
        // Depth-first search that needs an exact text match. It returns the first match in child
        // order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The loop condition stops at once for a view that is not a ViewGroup, so leaves are never
        // cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aHeatPumpsBundledPageOpensFromItsHomeRowAndItsSettingsButtonOpensItsProperties() throws Exception {
        logIn(register("owner"));
        familyWithRoom();
        BLEndpointInfo pump = addDevice("0000000000000000000000000000bb09", "Pump", PID, 0xAAC3, "{\"ver\":3}");
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        View[] row = new View[1];
        // Home rows load asynchronously. The assignment inside the condition keeps the found text
        // view.
        waitFor(() -> (row[0] = withText(home.getWindow().getDecorView(), "Pump")) != null);
        // Climbs from the text view to the row, a direct child of a RecyclerView, which is the
        // view that is clicked.
        while (!(row[0].getParent() instanceof RecyclerView)) {
            row[0] = (View) row[0].getParent();
        }
        // Clears earlier starts so the next intent taken is the one the row click sent.
        shadowOf(home).clearNextStartedActivities();
        row[0].performClick();
        // The page is loaded as the screen is created (its resume then calls into the page).
        ActivityController<DeviceH5Activity> launch = Robolectric.buildActivity(DeviceH5Activity.class, nextStarted(home)).create();
        DeviceH5Activity page = launch.get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_layout)).getChildAt(0);
        String file = Uri.parse(shadowOf(web).getLastLoadedUrl()).getPath();
        // The bundled page sits in a folder named after the PID and the extern's version 3, as
        // <PID>_3/en/app.html.
        assertTrue(file.endsWith("/" + PID + "_3/en/app.html") && new File(file).exists());
        assertEquals(pump.getEndpointId(), deviceInfo(page).getString("deviceID"));

        // The rest of the lifecycle runs only after the load was checked right after create.
        launch.start().postCreate(null).resume().visible();
        TextView settings = (TextView) ((ViewGroup) page.findViewById(R.id.right_container_layout)).getChildAt(0);
        // The first view in the title bar's right container must carry the setup icon as its left
        // compound drawable, index 0.
        assertEquals(R.mipmap.icon_setup, shadowOf(settings.getCompoundDrawables()[0]).getCreatedFromResId());
        assertTrue(settings.isShown());
        settings.performClick();
        DeviceAttrActivity properties = open(nextStarted(page));
        assertEquals("Pump", ((BLSingleItemView) properties.findViewById(R.id.siv_device_name)).getValue());
    }

    @Test
    public void theInformationPageGivesAHeatPumpItsAuthorizationCode() throws Exception {
        logIn(register("owner"));
        familyWithRoom();
        BLEndpointInfo pump = addDevice("0000000000000000000000000000bb08", "Pump", PID, 0xAAC3, "{\"ver\":3}");
        DeviceInfoActivity info = Robolectric.buildActivity(DeviceInfoActivity.class, new Intent().putExtra("INTENT_DEVICE", pump)).setup().get();
        info.findViewById(R.id.siv_authorization_code).performClick();
        DeviceAuthProtocolActivity protocol = open(nextStarted(info));
        // Runs seven seconds of simulated main-thread time before agree is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        protocol.findViewById(R.id.agree).performClick();
        DeviceAuthCodeActivity codeScreen = open(nextStarted(protocol));
        ImageView qr = codeScreen.findViewById(R.id.iv_qrcode);
        // Reads the code from the QR bitmap; the text view below must contain the same code.
        String code = BLQrCodeUtils.scanningImage(((BitmapDrawable) qr.getDrawable()).getBitmap()).getText();
        assertTrue(((TextView) codeScreen.findViewById(R.id.tv_auth_code)).getText().toString().contains(code));
        // The code is Base64 of a JSON grant. It must name the pump's did, and its expire value
        // must be later than now, both compared in seconds.
        JSONObject grant = JSON.parseObject(new String(Base64.getDecoder().decode(code), StandardCharsets.UTF_8));
        assertEquals(pump.getEndpointId(), grant.getString("did"));
        assertTrue(grant.getLongValue("expire") > System.currentTimeMillis() / 1000);
    }
}
