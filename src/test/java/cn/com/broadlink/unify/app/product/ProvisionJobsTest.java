/*
 * Walks the add-device flow one screen at a time under Robolectric. Before each test, an account
 * is registered, a family is created and switched to, location and Bluetooth permissions are
 * granted, and one product is published in the cloud store. Each test then puts the device on the
 * simulated LAN and builds one screen with the extras that screen reads. It checks which screen is
 * started next and what that intent carries, or what reached the cloud's endpoint list for
 * mFamilyId. device() and product() return new objects on every call, so a test can change one
 * copy without touching another.
 */
package cn.com.broadlink.unify.app.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;


import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.BLSimNetwork;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLPairResult;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.account.add_device.activity.AddDeviceActivity;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.app.product.view.activity.AddDeviceFinishActivity;
import cn.com.broadlink.unify.app.product.view.activity.AddDeviceGuide2Activity;
import cn.com.broadlink.unify.app.product.view.activity.AddDeviceLinkActivity;
import cn.com.broadlink.unify.app.product.view.activity.DevicePrivacyPolicyActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddResultActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceListActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;
import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

/** Provisioning a device and adding it to the family, logged in with a family, against the stand-ins. */
public class ProvisionJobsTest extends AppTestBase {

    /**
     * Product id used by product() and device(); the cloud product and the device must share it
     * for the flow to find the product.
     */
    private static final String PID = "000000000000000000000000aa4e0000";
    /**
     * Did that the checks expect to see carried in the intents each screen passes on.
     */
    private static final String DID = "00000000000000000000a043b0d0a0b1";

    /**
     * Id of the family created before each test; the add tests wait on its endpoint list.
     */
    private String mFamilyId;

    /** An account with a family, chosen as the home screen does; the maker's product published in the cloud. */
    @Before
    public void logInWithFamily() throws Exception {
        chooseRegionWithLanguagePack();
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted up front, so the screens under test find them already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        String email = "prod" + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname("Prod");
        param.setCountrycode("1");
        param.setCode(BLAccount.sentVerifyCode(email));
        // The result of registering is saved as the login, so no separate login is needed.
        BLLoginResult login = BLAccount.regist(param, null);
        new BLAccountService().saveLoginResult(email, login);
        BLFamilyInfo family = new BLFamilyInfo();
        family.setName("Home");
        family.setCountryCode("1");
        family = new BLFamilyDataManager().createFamily(family).blockingFirst().dataInfo(BLFamilyInfo.class);
        mFamilyId = family.getFamilyId();
        switchFamily(family);

        // Publishes the product under category "ac"; toJSON turns the ProductInfo into a fastjson
        // object with its fields.
        sCloud.store().putCategory("ac", "Air conditioner", null);
        sCloud.store().putProduct("ac", (JSONObject) JSONObject.toJSON(product()));
    }

    /**
     * Builds a new ProductInfo on each call. Its profile embeds PID, and its name "Split AC" is
     * what the tests expect in the mProductInfo extra.
     */
    private static ProductInfo product() {
        ProductInfo product = new ProductInfo();
        product.setPid(PID);
        product.setName("Split AC");
        product.setModel("S-12");
        product.setProtocol("dna");
        product.setProfile("{\"desc\":{\"pid\":\"" + PID + "\",\"model\":\"S-12\"},\"srvs\":[\"2.1.1\"]}");
        return product;
    }

    /** The phone's Wi-Fi radio joined to the named network. */
    private static void phoneOnWifi(String ssid) {
        // Replaces the connection info so that WifiManager reports the named network. 2437 MHz is
        // a frequency in the 2.4 GHz band.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(2437);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /**
     * A new device without id or key on each call.
     */
    private static BLDNADevice device() {
        BLDNADevice device = new BLDNADevice();
        device.setDid(DID);
        device.setMac("a0:43:b0:d0:a0:b1");
        device.setPid(PID);
        device.setName("AC");
        return device;
    }

    /** The device on the LAN, paired as provisioning and the LAN probe pair what they find. */
    private static BLDNADevice pairedDevice() {
        // The device on the network and the one returned are separate objects. Pairing the copy
        // fills in the id and key the SDK needs to talk to it.
        BLSimNetwork.putDevice(device(), "1", false);
        BLDNADevice device = device();
        BLPairResult pair = BLLet.Controller.pair(device);
        device.setId(pair.getId());
        device.setKey(pair.getKey());
        return device;
    }

    private static BLWifiInfo homeWifi() {
        // Network handed to the config screens. The AP test switches the phone to "home", and the
        // AP guide test expects "home" to be passed on.
        return new BLWifiInfo("home", "secret");
    }

    /** Taps the first row of a recycler view, laid out as on a phone. */
    private static void tapFirstRow(RecyclerView list) {
        // A RecyclerView has no child views before a layout pass, so it is measured and laid out
        // at 1080×1920 first. getChildAt(0) is null when the adapter is empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
    }

    @Test
    public void smartConfigFindsTheWaitingDeviceAndLeadsToItsRoom() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Put with true, as in the AP test; the LAN tests put the device with false.
        BLSimNetwork.putDevice(device(), "1", true);
        FindDeviceAddActivity config = Robolectric.buildActivity(FindDeviceAddActivity.class, new Intent()
                .putExtra("INTENT_WIFI", homeWifi()).putExtra("INTENT_CONFIG_TYPE", FindDeviceAddActivity.CONFIG_SMART)).setup().get();
        // The config screen starts the device list without any click.
        Intent found = nextStarted(config);
        assertEquals(SmartConfigDeviceListActivity.class.getName(), found.getComponent().getClassName());
        SmartConfigDeviceListActivity list = open(found);
        tapFirstRow(list.findViewById(R.id.device_listview));
        list.findViewById(R.id.btn_next).performClick();
        Intent room = nextStarted(list);
        assertEquals(FindDeviceChooseRoomActivity.class.getName(), room.getComponent().getClassName());
        // The chosen device's did is carried on to the room choice.
        assertEquals(DID, room.<BLDNADevice>getParcelableExtra("INTENT_DEVICE").getDid());
    }

    @Test
    public void apConfigHandsTheWifiToTheDeviceAndFindsItOnTheHomeNetwork() throws Exception {
        BLSimNetwork.putDevice(device(), "1", true);
        // The phone is on the device's network "AC-a0b1" while the screen is built, then back on
        // "home", so that the screen hands over the Wi-Fi and then finds the device at home.
        phoneOnWifi("AC-a0b1");
        FindDeviceAddActivity config = Robolectric.buildActivity(FindDeviceAddActivity.class, new Intent()
                .putExtra("INTENT_WIFI", homeWifi()).putExtra("INTENT_CONFIG_TYPE", FindDeviceAddActivity.CONFIG_AP)).setup().get();
        phoneOnWifi("home");
        Intent result = nextStarted(config);
        assertEquals(FindDeviceAddResultActivity.class.getName(), result.getComponent().getClassName());
        // INTENT_VALUE true is the success flag the result screen receives.
        assertTrue(result.getBooleanExtra("INTENT_VALUE", false));
        assertEquals(DID, result.<BLDNADevice>getParcelableExtra("INTENT_DEVICE").getDid());
        FindDeviceAddResultActivity done = open(result);
        done.findViewById(R.id.btn_next).performClick();
        Intent room = nextStarted(done);
        assertEquals(FindDeviceChooseRoomActivity.class.getName(), room.getComponent().getClassName());
        // The product name shows that the product was looked up for the found device.
        assertEquals("Split AC", room.<ProductInfo>getParcelableExtra("mProductInfo").getName());
    }

    @Test
    public void nextAfterAFailedSmartConfigLeadsToTheApGuide() throws Exception {
        boolean failRetry = AppFunctionConfigs.deviceAdd.isFailRetry();
        // The retry switch is global, so it is turned off for this test and restored in finally
        // even when a check fails.
        AppFunctionConfigs.deviceAdd.setFailRetry(false);
        try {
            FindDeviceAddResultActivity failed = Robolectric.buildActivity(FindDeviceAddResultActivity.class, new Intent()
                    .putExtra("INTENT_CONFIG_TYPE", FindDeviceAddActivity.CONFIG_SMART).putExtra("INTENT_WIFI", homeWifi())
                    .putExtra("INTENT_VALUE", false)).setup().get();
            View next = failed.findViewById(R.id.btn_next);
            assertEquals(View.VISIBLE, next.getVisibility());
            next.performClick();
            Intent guide = nextStarted(failed);
            assertEquals(AddDeviceGuide2Activity.class.getName(), guide.getComponent().getClassName());
            // The guide receives the same Wi-Fi the failed attempt used.
            assertEquals("home", guide.<BLWifiInfo>getParcelableExtra("INTENT_WIFI").getSsid());
        } finally {
            AppFunctionConfigs.deviceAdd.setFailRetry(failRetry);
        }
    }

    @Test
    public void aDeviceFoundOnTheLanIsAddedWithItsProduct() throws Exception {
        BLSimNetwork.putDevice(device(), "1", false);
        ArrayList<BLDNADevice> found = new ArrayList<>();
        found.add(device());
        // Type 0 and the found list are the extras the LAN result screen reads.
        FindDeviceListActivity list = Robolectric.buildActivity(FindDeviceListActivity.class, new Intent()
                .putExtra("type", 0).putParcelableArrayListExtra("deviceList", found)).setup().get();
        tapFirstRow(list.findViewById(R.id.device_listview));
        list.findViewById(R.id.btn_next).performClick();
        Intent home = nextStarted(list);
        assertEquals(FindDeviceChooseHomeActivity.class.getName(), home.getComponent().getClassName());
        // The product is matched by the device's PID, and its name is passed to the home choice.
        assertEquals("Split AC", home.<ProductInfo>getParcelableExtra("mProductInfo").getName());
    }

    @Test
    public void nextAddsTheChosenDeviceAfterAnotherIsIgnored() throws Exception {
        BLDNADevice other = device();
        other.setDid("00000000000000000000a043b0d0a0b2");
        other.setMac("a0:43:b0:d0:a0:b2");
        BLSimNetwork.putDevice(other, "1", false);
        BLSimNetwork.putDevice(device(), "1", false);
        ArrayList<BLDNADevice> found = new ArrayList<>();
        found.add(other);
        found.add(device());
        FindDeviceListActivity list = Robolectric.buildActivity(FindDeviceListActivity.class, new Intent()
                .putExtra("type", 0).putParcelableArrayListExtra("deviceList", found)).setup().get();
        RecyclerView rows = list.findViewById(R.id.device_listview);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Chooses the second row, the device with DID.
        rows.getChildAt(1).performClick();
        // Laid out again after the click, so the rows are rebound before the next press.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // A long press on the other device's row, confirmed, ignores that device. Next must still
        // carry DID.
        rows.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        list.findViewById(R.id.btn_next).performClick();
        Intent home = nextStarted(list);
        assertEquals(DID, home.<BLDNADevice>getParcelableExtra("INTENT_DEVICE").getDid());
    }

    @Test
    public void theNamedDeviceIsAddedToTheChosenRoomOfTheFamily() throws Exception {
        BLDNADevice device = pairedDevice();
        BLRoomInfo study = new BLRoomInfo();
        study.setName("Study");
        // With one room added, the list must hold more than two items once loaded; item 1 is the
        // one tapped.
        new BLRoomDataManager().addRoom(mFamilyId, study).blockingFirst();
        FindDeviceChooseRoomActivity rooms = Robolectric.buildActivity(FindDeviceChooseRoomActivity.class, new Intent()
                .putExtra("INTENT_DEVICE", device).putExtra("mProductInfo", product())).setup().get();
        ListView list = rooms.findViewById(R.id.room_listview);
        waitFor(() -> list.getCount() > 2);
        // Next stays disabled until a room is chosen.
        assertFalse(rooms.findViewById(R.id.btn_next).isEnabled());
        list.performItemClick(null, 1, 0);
        rooms.findViewById(R.id.btn_next).performClick();
        FindDeviceSetNameActivity name = open(nextStarted(rooms));
        ((BLInputTextView) name.findViewById(R.id.input_name)).setText("Study AC");
        name.findViewById(R.id.save).performClick();
        // The save is asynchronous, so the test waits until the endpoint reaches the cloud.
        waitFor(() -> !sCloud.store().endpointsOf(mFamilyId).isEmpty());
        JSONObject added = sCloud.store().endpointsOf(mFamilyId).get(0);
        assertEquals(DID, added.getString("endpointId"));
        assertEquals("Study AC", added.getString("friendlyName"));
        // The endpoint must sit in the first room the cloud lists for the family.
        assertEquals(sCloud.store().roomsOf(mFamilyId).get(0).getString("roomid"), added.getString("roomId"));
        Intent finish = nextStarted(name);
        assertEquals(AddDeviceFinishActivity.class.getName(), finish.getComponent().getClassName());
        // Building the finish screen checks that it opens with what the naming screen sent.
        open(finish);
    }

    @Test
    public void aHeatPumpIsAddedWithTheVersionItReports() throws Exception {
        BLDNADevice pump = device();
        pump.setDid("00000000000000000000a043b0d0a0c3");
        pump.setType(0xAAC3);
        BLSimNetwork.putDevice(pump, "1", false);
        BLPairResult pair = BLLet.Controller.pair(pump);
        pump.setId(pair.getId());
        pump.setKey(pair.getKey());
        // Sets the device's "ver" attribute to 3 through a standard control call. The naming
        // screen's add must read it back and store it as the extern {"ver":3}.
        BLStdControlParam ver = new BLStdControlParam();
        ver.setAct("set");
        ver.getParams().add("ver");
        ArrayList<BLStdData.Value> three = new ArrayList<>();
        three.add(new BLStdData.Value<>(3));
        ver.getVals().add(three);
        BLLet.Controller.dnaControl(pump.getDid(), null, ver, null);
        BLRoomInfo room = new BLRoomInfo();
        // A room with id "1" is passed straight to the naming screen, so the room choice is
        // skipped.
        room.setRoomid("1");
        room.setName("Study");
        FindDeviceSetNameActivity name = Robolectric.buildActivity(FindDeviceSetNameActivity.class, new Intent()
                .putExtra("INTENT_DEVICE", pump).putExtra("mProductInfo", product()).putExtra("INTENT_ROOM", room)).setup().get();
        ((BLInputTextView) name.findViewById(R.id.input_name)).setText("Pump");
        name.findViewById(R.id.save).performClick();
        waitFor(() -> !sCloud.store().endpointsOf(mFamilyId).isEmpty());
        assertEquals("{\"ver\":3}", sCloud.store().endpointsOf(mFamilyId).get(0).getString("extern"));
    }

    @Test
    public void aNameOverThirtyCharactersIsRefused() throws Exception {
        BLRoomInfo room = new BLRoomInfo();
        room.setRoomid("1");
        room.setName("Study");
        FindDeviceSetNameActivity name = Robolectric.buildActivity(FindDeviceSetNameActivity.class, new Intent()
                .putExtra("INTENT_DEVICE", pairedDevice()).putExtra("mProductInfo", product()).putExtra("INTENT_ROOM", room)).setup().get();
        ((BLInputTextView) name.findViewById(R.id.input_name)).setText("An air conditioner in the study");
        name.findViewById(R.id.save).performClick();
        // Waits, then runs the pending main-thread tasks, so an add that must not happen would
        // already show in the cloud.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, name.findViewById(R.id.tv_error_hint).getVisibility());
        assertTrue(sCloud.store().endpointsOf(mFamilyId).isEmpty());
    }

    @Test
    public void theEntryAsksForTheDevicePrivacyConsentOnce() throws Exception {
        // The first entry must pass the privacy screen, whose next button is enabled only after
        // accepting.
        AddDeviceLinkActivity link = Robolectric.buildActivity(AddDeviceLinkActivity.class).setup().get();
        DevicePrivacyPolicyActivity privacy = open(nextStarted(link));
        View next = privacy.findViewById(R.id.btn_next);
        assertFalse(next.isEnabled());
        privacy.findViewById(R.id.tv_privacy_accept).performClick();
        assertTrue(next.isEnabled());
        next.performClick();
        assertEquals(AddDeviceActivity.class.getName(), nextStarted(privacy).getComponent().getClassName());
        // A second entry goes straight to AddDeviceActivity, so the consent given above is
        // remembered.
        AddDeviceLinkActivity again = Robolectric.buildActivity(AddDeviceLinkActivity.class).setup().get();
        assertEquals(AddDeviceActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
