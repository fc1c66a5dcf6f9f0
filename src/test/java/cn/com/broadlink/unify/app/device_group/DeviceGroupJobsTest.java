/*
 * Drives the device-group screens end to end under Robolectric: choosing lamps for a group, the
 * one-time tip, the room chooser, and the group's settings for renaming and dissolving.
 * familyWithRoom signs up, creates a family and a room, and publishes a "light" category holding
 * the lamp product and the group product in sCloud's store, with the lamp profile in BLSimNetwork.
 * addLamp and addGroup read mFamilyId and mRoomId, so they must run after it. deviceSelection adds
 * two lamps and walks from GroupTypeActivity to the selection screen. addGroup saves a finished
 * group directly, so the settings test starts from an existing group.
 */
package cn.com.broadlink.unify.app.device_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.sdk.BLSimNetwork;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device_group.activity.DeviceGroupAttrActivity;
import cn.com.broadlink.unify.app.device_group.activity.GroupDeviceDialogTipActivity;
import cn.com.broadlink.unify.app.device_group.activity.GroupDeviceListSelectActivity;
import cn.com.broadlink.unify.app.device_group.activity.GroupTypeActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;

/** A device group made of two lamps of the family, from the group type screen to the room chooser; its settings: name, dissolve. */
public class DeviceGroupJobsTest extends AppTestBase {

    private static final String LAMP = "000000000000000000000000a1010000";
    private static final String GROUP = "000000000000000000000000a1180000";
    /**
     * One profile serves twice: the lamp's profile in BLSimNetwork, and the profile field of both
     * catalogue entries. It offers a single suid "s1" with pwr and brightness.
     */
    private static final String PROFILE = "{\"desc\":{\"pid\":\"" + LAMP + "\",\"model\":\"L-1\"},\"suids\":[{\"suid\":\"s1\",\"intfs\":{\"pwr\":[{}],\"brightness\":[{}]}}]}";

    private String mFamilyId;
    private String mRoomId;

    /** Logged in, with a family and a room; the lamp and its group type published in the cloud's catalogue. */
    private void familyWithRoom() throws Exception {
        chooseRegionWithLanguagePack();
        String email = "group" + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname("Gus");
        param.setCode(BLAccount.sentVerifyCode(email));
        // The result of regist itself is saved as the login, so no separate login call is made.
        new BLAccountService().saveLoginResult(email, BLAccount.regist(param, null));
        BLFamilyInfo info = new BLFamilyInfo();
        info.setName("Flat");
        info.setCountryCode("1");
        BLFamilyInfo family = new BLFamilyDataManager().createFamily(info).blockingFirst().dataInfo(BLFamilyInfo.class);
        // The family becomes current before its room is added.
        switchFamily(family);
        mFamilyId = family.getFamilyId();
        BLRoomInfo room = new BLRoomInfo();
        room.setName("Hall");
        room.setFamilyId(mFamilyId);
        mRoomId = new BLRoomDataManager().addRoom(mFamilyId, room).blockingFirst().dataInfo(DataEditRoom.class).getAddroom().get(0).getRoomid();
        // The group type screen's first category is tapped later in deviceSelection; the group
        // product uses protocol "18" and the lamp "dna", both in "light".
        sCloud.store().putCategory("light", "Light", null);
        sCloud.store().putProduct("light", product(LAMP, "dna"));
        sCloud.store().putProduct("light", product(GROUP, "18"));
        BLSimNetwork.putProduct(LAMP, PROFILE, "1", "1");
    }

    private static JSONObject product(String pid, String protocol) {
        JSONObject product = new JSONObject();
        product.put("pid", pid);
        product.put("name", "Lamp");
        product.put("protocol", protocol);
        product.put("profile", PROFILE);
        return product;
    }

    /** A lamp on the LAN added to the room, as the add-device flow does. */
    private void addLamp(String did) {
        BLDNADevice device = new BLDNADevice();
        device.setDid(did);
        // The MAC and name come from the did's last two characters; for example, a did ending in
        // "01" gives "c8:f7:42:00:01:01" and "Lamp 01".
        device.setMac("c8:f7:42:00:01:" + did.substring(did.length() - 2));
        device.setPid(LAMP);
        device.setKey("00112233445566778899aabbccddeeff");
        device.setName("Lamp " + did.substring(did.length() - 2));
        // The device is put on the network before its endpoint is saved, so the saved lamp can be
        // reached.
        BLSimNetwork.putDevice(device, "1", false);
        BLEndpointInfo endpoint = EndpointUtils.device2EndpointInfo(device, null);
        endpoint.setRoomId(mRoomId);
        new BLEndpointDataManager(new EndpointServiceAPI()).addEndpoint(mFamilyId, endpoint).blockingFirst();
    }

    private static void tap(RecyclerView list, int row) throws InterruptedException {
        // The click waits until the row exists and the list has no pending adapter updates or
        // requested layout, so it doesn't land on a row being rebound. It goes to item_layout
        // inside the row.
        waitFor(() -> list.getChildCount() > row && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested());
        list.getChildAt(row).findViewById(R.id.item_layout).performClick();
    }

    /** Two lamps in the family; the group type screen, its category tapped: the device selection screen. */
    private GroupDeviceListSelectActivity deviceSelection() throws Exception {
        familyWithRoom();
        // nanoTime modulo 10^12 is zero-padded to 30 digits, and the lamps add "01" and "02" to
        // make 32-character dids unique per run. For example, 123 gives 27 zeros, "123", then
        // "01".
        String serial = String.format("%030d", System.nanoTime() % 1000000000000L);
        addLamp(serial + "01");
        addLamp(serial + "02");
        GroupTypeActivity types = Robolectric.buildActivity(GroupTypeActivity.class).setup().get();
        RecyclerView categories = types.findViewById(R.id.rv_group);
        // The category list fills in asynchronously; once a row exists, the first is tapped and
        // the selection screen it starts is opened.
        waitFor(() -> categories.getChildCount() > 0);
        categories.getChildAt(0).performClick();
        return open(nextStarted(types));
    }

    @Test
    public void twoLampsMakeAGroupThatGoesToARoom() throws Exception {
        GroupDeviceListSelectActivity select = deviceSelection();
        RecyclerView devices = select.findViewById(R.id.rv_device);
        tap(devices, 1);
        tap(devices, 2);
        select.findViewById(R.id.tv_next).performClick();
        // The first group's tip: its "no remind" row ticked, then its Confirm row.
        Intent asked = nextStarted(select);
        GroupDeviceDialogTipActivity tip = open(asked);
        View noRemind = tip.findViewById(R.id.ll_check);
        View confirm = tip.findViewById(R.id.rl_confirm);
        // Both rows must be shown with a height, so they can be clicked as a user would.
        assertTrue(noRemind.isShown() && noRemind.getHeight() > 0 && confirm.isShown() && confirm.getHeight() > 0);
        noRemind.performClick();
        confirm.performClick();
        assertTrue(tip.isFinishing());
        // Ticking "no remind" is stored in preferences under SHOWDEVICEDIALOGTIP.
        assertTrue(BLPreferencesUtils.getBoolean(select, GroupDeviceDialogTipActivity.SHOWDEVICEDIALOGTIP, false));
        // Feeding the tip's result code back to the selection screen is what moves it on to the
        // room chooser.
        shadowOf(select).receiveResult(asked, shadowOf(tip).getResultCode(), null);
        Intent room = nextStarted(select);
        assertEquals(FindDeviceChooseRoomActivity.class.getName(), room.getComponent().getClassName());
        // The room chooser gets a new BLDNADevice with a did and the group pid, plus the two
        // selected lamps in INTENT_ARRAY.
        assertNotNull(((BLDNADevice) room.getParcelableExtra("INTENT_DEVICE")).getDid());
        assertEquals(GROUP, ((BLDNADevice) room.getParcelableExtra("INTENT_DEVICE")).getPid());
        assertEquals(2, ((ArrayList<?>) room.getParcelableArrayListExtra("INTENT_ARRAY")).size());
    }

    @Test
    public void oneLampLeftIsNoGroup() throws Exception {
        GroupDeviceListSelectActivity select = deviceSelection();
        RecyclerView devices = select.findViewById(R.id.rv_device);
        tap(devices, 1);
        tap(devices, 2);
        assertTrue(select.findViewById(R.id.tv_next).isEnabled());
        // Tapping the second lamp again deselects it; with only one lamp chosen, Next is disabled.
        tap(devices, 2);
        assertFalse(select.findViewById(R.id.tv_next).isEnabled());
    }

    /** The lamps' group in the room, saved as the group flow's naming screen saves it: members, type flag 2, its category. */
    private String addGroup(String serial) {
        BLDNADevice device = new BLDNADevice();
        // The group's did ends in "10", apart from the lamps' "01" and "02" under the same serial.
        device.setDid(serial + "10");
        device.setPid(GROUP);
        BLEndpointInfo group = EndpointUtils.device2EndpointInfo(device, null);
        group.setFriendlyName("Lamps");
        group.setRoomId(mRoomId);
        group.setDevicetypeFlag(2);
        // The categoryId matches the "light" category published by familyWithRoom.
        group.setExtend("{\"categoryId\":\"light\"}");
        ArrayList<BLGroupItemInfo> members = new ArrayList<>();
        // The members name the two lamps addLamp saved under this serial, by endpoint id.
        for (String lamp : new String[] {serial + "01", serial + "02"}) {
            BLGroupItemInfo member = new BLGroupItemInfo();
            member.setEndpointId(lamp);
            members.add(member);
        }
        group.setGroupdevice(members);
        new BLEndpointDataManager(new EndpointServiceAPI()).addEndpoint(mFamilyId, group).blockingFirst();
        return device.getDid();
    }

    @Test
    public void theGroupIsRenamedThenDissolved() throws Exception {
        familyWithRoom();
        String serial = String.format("%030d", System.nanoTime() % 1000000000000L);
        addLamp(serial + "01");
        addLamp(serial + "02");
        String did = addGroup(serial);
        ActivityController<DeviceGroupAttrActivity> settings = Robolectric.buildActivity(DeviceGroupAttrActivity.class, new Intent().putExtra("did", did)).setup();
        DeviceGroupAttrActivity attr = settings.get();
        // The member-count row shows "2" for the two lamps.
        assertEquals("2", ((BLSingleItemView) attr.findViewById(R.id.siv_group_dev)).getValue());
        attr.findViewById(R.id.siv_group_name).performClick();
        FindDeviceSetNameActivity name = open(nextStarted(attr));
        ((BLInputTextView) name.findViewById(R.id.input_name)).setText("Hall lamps");
        name.findViewById(R.id.save).performClick();
        waitFor(name::isFinishing);
        // Pausing and resuming lets the settings screen refresh after the naming screen has saved
        // and finished, so the new name can be read from its row.
        settings.pause().resume();
        assertEquals("Hall lamps", ((BLSingleItemView) attr.findViewById(R.id.siv_group_name)).getValue());
        attr.findViewById(R.id.tv_dissolve).performClick();
        // Dissolving asks first; dialog_yes confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(attr::isFinishing);
        // Once the group is dissolved, endpointInfo finds no endpoint for its did.
        assertNull(new BLEndpointDataManager(new EndpointServiceAPI()).endpointInfo(did));
    }
}
