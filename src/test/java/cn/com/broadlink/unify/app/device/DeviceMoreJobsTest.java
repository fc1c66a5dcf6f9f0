/*
 * Drives the app's device screens end to end under Robolectric: devices, products and firmware are
 * registered in BLSimNetwork, cloud records are put in sCloud's store, and then the screen is
 * built and clicked through. Each test first calls ownerWithRoom, which signs up, logs in and
 * creates a family and a room; add() reads their ids, so it only works after that call. Devices
 * built by device() are saved as endpoints and opened on DeviceAttrActivity by did. A click starts
 * the next activity, which the test opens from the started intent and checks. leaveVirtualMode
 * resets the static DeviceModeConfig.type after every test.
 */
package cn.com.broadlink.unify.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.BLSimNetwork;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceFirmwareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.device.activity.DevicePhotoLibraryActivity;
import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity;
import cn.com.broadlink.unify.app.device.activity.VirtualDeviceExperienceActivity;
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
import cn.com.broadlink.unify.libs.h5_bridge.constants.DeviceModeConfig;

/** A device's firmware update and a gateway's sub-devices from its properties, the virtual-device experience and the icon library; on the stand-ins. */
public class DeviceMoreJobsTest extends AppTestBase {

    /**
     * Set as the type of every device built by device(); the first test also uses it as the key of
     * the firmware record it puts in the store.
     */
    private static final int TYPE = 0x2712;

    /**
     * Both ids are filled by ownerWithRoom and read by add(), so they stay null until that helper
     * has run.
     */
    private String mFamilyId;
    private String mRoomId;

    /** An owner logged in, as the sign-up and login screens do, with a family and a room. */
    private void ownerWithRoom() {
        chooseRegionWithLanguagePack();
        // The nanoTime suffix gives every test a fresh account name, so a sign-up never meets one
        // left in the static sCloud store by an earlier test.
        String email = "owner" + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname("owner");
        param.setCountrycode("1");
        // The code is read back with sentVerifyCode only after sendRegVCode has issued it, so
        // regist carries the code just sent; the two calls can't be swapped.
        param.setCode(BLAccount.sentVerifyCode(email));
        BLAccount.regist(param, null);
        BLLoginResult login = BLAccount.login(email, "secret12");
        new BLAccountService().saveLoginResult(email, login);
        BLFamilyInfo info = new BLFamilyInfo();
        info.setName("Flat");
        BLFamilyInfo family = new BLFamilyDataManager().createFamily(info).blockingFirst().dataInfo(BLFamilyInfo.class);
        // The new family is made current before the room is added and before any endpoint is saved
        // into it.
        BLFamilySwitchHelper.switchFamilyID(family);
        mFamilyId = family.getFamilyId();
        BLRoomInfo room = new BLRoomInfo();
        room.setName("Study");
        room.setFamilyId(mFamilyId);
        // blockingFirst waits for the reply, and the first entry of getAddroom holds the new room,
        // so mRoomId is set when the helper returns.
        mRoomId = new BLRoomDataManager().addRoom(mFamilyId, room).blockingFirst().dataInfo(DataEditRoom.class).getAddroom().get(0).getRoomid();
    }

    /** The virtual experience leaves its mode behind, as in the app until another device's page opens. */
    @After
    public void leaveVirtualMode() {
        // DeviceModeConfig.type is static, so the mode left by the virtual experience would
        // otherwise carry over into the next test's device pages.
        DeviceModeConfig.type = DeviceModeConfig.DeviceType.NORMAL;
    }

    private static BLDNADevice device(String did, String pid, String name) {
        BLDNADevice device = new BLDNADevice();
        device.setDid(did);
        // The MAC's last octet is the did's last two characters; for example, a did ending in
        // "cc01" gives "c8:f7:42:00:00:01", so dids in one test need different endings.
        device.setMac("c8:f7:42:00:00:" + did.substring(did.length() - 2));
        device.setPid(pid);
        device.setType(TYPE);
        device.setKey("00112233445566778899aabbccddeeff");
        device.setId(1);
        device.setName(name);
        return device;
    }

    /** The device added to the room, as the add-device flow does; gatewayId for a sub-device. */
    private BLEndpointInfo add(BLDNADevice device, String gatewayId) {
        // The endpoint is converted from the device, then given the room and the gateway: null for
        // a top-level device, or the gateway's did for a sub-device. blockingFirst makes sure it
        // is saved before any screen opens.
        BLEndpointInfo endpoint = EndpointUtils.device2EndpointInfo(device, null);
        endpoint.setRoomId(mRoomId);
        endpoint.setGatewayId(gatewayId);
        new BLEndpointDataManager(new EndpointServiceAPI()).addEndpoint(mFamilyId, endpoint).blockingFirst();
        return endpoint;
    }

    private static DeviceAttrActivity properties(String did) {
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked straight away; the did goes in the "did" extra.
        return Robolectric.buildActivity(DeviceAttrActivity.class, new Intent().putExtra("did", did)).setup().get();
    }

    @Test
    public void aNewerFirmwareIsOfferedAndTheUpdateLeavesTheDeviceOnIt() throws Exception {
        ownerWithRoom();
        String pid = "00000000000000000000000000a20000";
        BLSimNetwork.putProduct(pid, "{\"desc\":{\"pid\":\"" + pid + "\"},\"srvs\":[\"2.1.1\"]}", "1", "1");
        BLDNADevice heater = device("0000000000000000000000000000cc01", pid, "Heater");
        BLSimNetwork.putDevice(heater, "10010", false);
        String did = add(heater, null).getEndpointId();
        // The cloud record offers version 10020, higher than the "10010" the heater reports, with
        // an English changelog that the firmware screen must show as its release note.
        sCloud.store().putFirmware(TYPE, new JSONObject(Map.of("version", "10020", "url", "/fw/heater-10020.bin", "upgradeflag", 0,
                "changelog", new JSONObject(Map.of("en", "Quieter fan", "cn", "Quieter fan")))));
        // The firmware file is registered as version 10020, so after the update the device itself
        // reports 10020.
        BLSimNetwork.putFirmware("/heater-10020.bin", "10020");

        DeviceAttrActivity properties = properties(did);
        View row = properties.findViewById(R.id.siv_device_firmware_update);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        DeviceFirmwareActivity firmware = open(nextStarted(properties));
        View checking = firmware.findViewById(R.id.rl_check_verion);
        // rl_check_verion stays visible while the version check runs; the cloud version and note
        // are only read once it is gone.
        waitFor(() -> checking.getVisibility() == View.GONE);
        assertEquals("v10020", ((TextView) firmware.findViewById(R.id.tv_fw_cloud_version)).getText().toString());
        assertEquals("Quieter fan", ((TextView) firmware.findViewById(R.id.tv_fw_release_note)).getText().toString());

        firmware.findViewById(R.id.btn_fw).performClick();
        TextView current = firmware.findViewById(R.id.tv_fw_curt_version);
        // The current-version label ending in "v10020" marks the update as finished; the next line
        // confirms it on the device through BLLet.Controller.
        waitFor(() -> current.getText().toString().endsWith("v10020"));
        assertEquals("10020", BLLet.Controller.queryFirmwareVersion(did).getVersion());
    }

    @Test
    public void anOfflineDeviceIsNotUpdated() throws Exception {
        ownerWithRoom();
        BLDNADevice heater = device("0000000000000000000000000000cc04", "000000000000000000000000c3aa0000", "Heater");
        BLSimNetwork.putDevice(heater, "10010", false);
        String did = add(heater, null).getEndpointId();
        // The endpoint stays saved but the device leaves the network, so the properties screen
        // opens for a device that can't be reached.
        BLSimNetwork.removeDevice(did);
        DeviceAttrActivity properties = properties(did);
        properties.findViewById(R.id.siv_device_firmware_update).performClick();
        // Clicking the update row shows a dialog instead, and no firmware screen is started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(properties).getNextStartedActivity());
    }

    @Test
    public void aGatewayListsItsSubDevices() throws Exception {
        ownerWithRoom();
        BLDNADevice gateway = device("0000000000000000000000000000cc02", "000000000000000000000000c3aa0000", "Hub");
        BLSimNetwork.putDevice(gateway, "1", false);
        String did = add(gateway, null).getEndpointId();
        BLDNADevice sensor = device("0000000000000000000000000000cc03", "000000000000000000000000c3aa0000", "Sensor");
        // The sensor is registered under the gateway's did and then saved with that did as its
        // gatewayId, so it counts as the hub's sub-device.
        BLSimNetwork.putSubDevice(did, sensor, "1", true);
        add(sensor, did);

        DeviceAttrActivity properties = properties(did);
        properties.findViewById(R.id.siv_sub_dev).performClick();
        SubDeviceListActivity list = open(nextStarted(properties));
        RecyclerView devices = list.findViewById(R.id.rv_device);
        assertEquals(1, devices.getAdapter().getItemCount());
        // The tip's text contains the sub-device count, which is 1 here.
        assertTrue(((TextView) list.findViewById(R.id.tv_tip)).getText().toString().contains("1"));
    }

    @Test
    public void theVirtualExperienceOpensASampleDevicesControlPage() throws Exception {
        ownerWithRoom();
        String pid = "0000000000000000000000008f600000";
        BLSimNetwork.putProduct(pid, "{\"desc\":{\"pid\":\"" + pid + "\"}}", "1", "1");
        sCloud.store().putProductScript(pid, "-- script".getBytes(StandardCharsets.UTF_8));
        sCloud.store().putProductUi(pid, Map.of("en/app.html", "<html><body>Sample</body></html>".getBytes(StandardCharsets.UTF_8),
                "desc.json", "{\"default_lang\":\"en\",\"rightButtons\":[{\"text\":\"Settings\",\"handler\":\"appProperty\"}]}".getBytes(StandardCharsets.UTF_8)));

        VirtualDeviceExperienceActivity experience = Robolectric.buildActivity(VirtualDeviceExperienceActivity.class).setup().get();
        // The experience starts the device page and then finishes itself; the test waits for the
        // finish before reading the intent's "deviceInfo" sample.
        Intent next = nextStarted(experience);
        waitFor(experience::isFinishing);
        BLEndpointInfo sample = next.getParcelableExtra("deviceInfo");
        assertEquals(pid, sample.getProductId());
        DeviceH5Activity page = open(next);
        // The web view is added as the first child of web_layout, not found by id.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_layout)).getChildAt(0);
        // getLastLoadedUrl is null until something loads, hence the null check before looking for
        // "/app.html".
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().contains("/app.html"));

        ViewGroup bar = page.findViewById(R.id.right_container_layout); // the page's settings button
        // The button declared in desc.json's rightButtons is taken to be the container's last
        // child; clicking it opens the device's settings screen.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        DeviceAttrActivity settings = open(nextStarted(page));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.siv_device_information).getVisibility());
    }

    @Test
    public void aPictureOfTheIconLibraryIsPicked() throws Exception {
        ownerWithRoom();
        String url = "https://" + sCloud.host() + "/icons/lamp.png";
        // The picture is published under the "device" library on sCloud's host, and the picked
        // result must return this exact url.
        sCloud.store().putImage("device", url);
        DevicePhotoLibraryActivity library = Robolectric.buildActivity(DevicePhotoLibraryActivity.class).setup().get();
        RecyclerView pictures = library.findViewById(R.id.rcv_photo_library);
        waitFor(() -> pictures.getAdapter().getItemCount() == 1);
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its first row as a
        // child view; the adapter count alone creates no views, and getChildAt(0) needs one.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 1920);
        pictures.getChildAt(0).performClick();
        // Picking a picture finishes the library with the url in the "INTENT_ICON_PATH" result
        // extra.
        assertTrue(library.isFinishing());
        assertEquals(url, shadowOf(library).getResultIntent().getStringExtra("INTENT_ICON_PATH"));
    }
}
