/*
 * Checks the room screens of a family against the test cloud held in sCloud. Each test first calls
 * logInWithFamily, which registers a new account, logs it in, makes a new family current and
 * stores its id in mFamilyId for every helper that follows. Rooms and devices are set up directly
 * through BLRoomDataManager and BLEndpointDataManager. The screen under test is then driven with
 * Robolectric, and the result is read back through the room list request.
 */
package cn.com.broadlink.unify.app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mobeta.android.dslv.DragSortListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.sdk.BLSimNetwork;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.activity.RoomAddActivity;
import cn.com.broadlink.unify.app.family.activity.RoomInfoActivity;
import cn.com.broadlink.unify.app.family.activity.RoomManagementActivity;
import cn.com.broadlink.unify.app.family.activity.RoomOrderActivity;
import cn.com.broadlink.unify.app.family.presenter.RoomOrderEditPresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataFamilyRoom;

/** Rooms of a family: add from the list, rename, delete, order; logged in on the stand-ins. */
public class RoomJobsTest extends AppTestBase {

    /**
     * Id of the current family; null until logInWithFamily runs, and read by every helper below.
     */
    private String mFamilyId;

    /** A new account logged in, with a family that is the current one and whose rooms have come from the cloud. */
    private void logInWithFamily() throws Exception {
        chooseRegionWithLanguagePack();
        String email = "rooms" + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname("Rooms");
        param.setCountrycode("1");
        param.setCode(BLAccount.sentVerifyCode(email));
        // The login result that registration returns is saved as it is, so no separate login call
        // is made.
        BLLoginResult login = BLAccount.regist(param, null);
        new BLAccountService().saveLoginResult(email, login);
        BLFamilyInfo info = new BLFamilyInfo();
        info.setName("Flat");
        BLFamilyInfo family = new BLFamilyDataManager().createFamily(info).blockingFirst().dataInfo(BLFamilyInfo.class);
        // switchFamily makes the family current before any screen opens, including
        // RoomOrderActivity, which is started with no family extra.
        switchFamily(family);
        mFamilyId = family.getFamilyId();
    }

    private BLRoomInfo addRoom(String name) {
        BLRoomInfo room = new BLRoomInfo();
        room.setName(name);
        room.setFamilyId(mFamilyId);
        // The add response lists the rooms added; the one room sent is element 0, now with its
        // cloud room id.
        return new BLRoomDataManager().addRoom(mFamilyId, room).blockingFirst().dataInfo(DataEditRoom.class).getAddroom().get(0);
    }

    /** A device on the LAN added to the room, as the add-device flow does. */
    private void addDevice(String did, BLRoomInfo room) {
        BLDNADevice device = new BLDNADevice();
        device.setDid(did);
        // The MAC ends with the did's last two characters: a did ending in aa01 gives
        // c8:f7:42:00:00:01, so each test device gets its own MAC.
        device.setMac("c8:f7:42:00:00:" + did.substring(did.length() - 2));
        device.setPid("000000000000000000000000c3aa0000");
        device.setType(0x2712);
        device.setKey("00112233445566778899aabbccddeeff");
        device.setId(1);
        device.setName("Heater");
        // The device is put on BLSimNetwork before its endpoint is added to the family.
        BLSimNetwork.putDevice(device, "1", false);
        BLEndpointInfo endpoint = EndpointUtils.device2EndpointInfo(device, null);
        // The room id set on the endpoint ties the device to that room.
        endpoint.setRoomId(room.getRoomid());
        new BLEndpointDataManager(new EndpointServiceAPI()).addEndpoint(mFamilyId, endpoint).blockingFirst();
    }

    private List<String> cloudRoomNames() {
        // Names come in the order the room list returns them; roomsAreReordered sorts by getOrder
        // itself instead.
        return new BLRoomDataManager().roomList(mFamilyId, true).blockingFirst().dataInfo(DataFamilyRoom.class).getRoomList().stream()
                .map(BLRoomInfo::getName).collect(Collectors.toList());
    }

    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // A view holder exists only once the RecyclerView has laid out that position, so the tap
        // waits for it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void tapTitleButton(android.app.Activity screen) {
        // The last child of the title bar's right container is the rightmost button, which saves
        // on these screens.
        ViewGroup bar = screen.findViewById(R.id.right_container_layout);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    private RoomManagementActivity management() {
        return Robolectric.buildActivity(RoomManagementActivity.class, new Intent().putExtra("INTENT_ID", mFamilyId)).setup().get();
    }

    @Test
    public void aRoomIsAddedFromTheList() throws Exception {
        logInWithFamily();
        RoomManagementActivity rooms = management();
        rooms.findViewById(R.id.fl_add_room).performClick();
        RoomAddActivity add = open(nextStarted(rooms));
        // Row 0 of the offered rooms is chosen; the test checks only that one room was added, not
        // its name.
        tapRow(add.findViewById(R.id.lv_room), 0);
        add.findViewById(R.id.btn_next).performClick();
        waitFor(add::isFinishing);
        assertEquals(1, cloudRoomNames().size());
    }

    @Test
    public void aRoomIsRenamed() throws Exception {
        logInWithFamily();
        addRoom("Study");
        RoomManagementActivity rooms = management();
        // The family holds only Study, so row 0 is that room.
        tapRow(rooms.findViewById(R.id.rv_content), 0);
        RoomInfoActivity info = open(nextStarted(rooms));
        ((BLInputTextView) info.findViewById(R.id.itv_room_name)).getEditText().setText("Office");
        tapTitleButton(info);
        waitFor(info::isFinishing);
        // The cloud now lists the renamed room and no other.
        assertEquals(List.of("Office"), cloudRoomNames());
    }

    @Test
    public void anEmptyRoomIsDeleted() throws Exception {
        logInWithFamily();
        addRoom("Study");
        RoomManagementActivity rooms = management();
        tapRow(rooms.findViewById(R.id.rv_content), 0);
        RoomInfoActivity info = open(nextStarted(rooms));
        // No dialog is confirmed here: with no device in the room, the delete goes through and the
        // screen finishes.
        info.findViewById(R.id.btn_delete_room).performClick();
        waitFor(info::isFinishing);
        assertEquals(List.of(), cloudRoomNames());
    }

    @Test
    public void aRoomHoldingADeviceIsNotDeleted() throws Exception {
        logInWithFamily();
        BLRoomInfo study = addRoom("Study");
        addDevice("0000000000000000000000000000aa01", study);
        // The room is passed straight in as INTENT_ID, skipping the management list.
        RoomInfoActivity info = Robolectric.buildActivity(RoomInfoActivity.class, new Intent().putExtra("INTENT_ID", study)).setup().get();
        info.findViewById(R.id.btn_delete_room).performClick();
        // A room holding a device gets a dialog rather than being deleted.
        assertNotNull(ShadowDialog.getLatestDialog());
        // The pause lets any pending delete finish before checking that the screen stayed open and
        // the room is still listed.
        Thread.sleep(500);
        assertFalse(info.isFinishing());
        assertEquals(List.of("Study"), cloudRoomNames());
    }

    @Test
    public void roomsAreReordered() throws Exception {
        logInWithFamily();
        addDevice("0000000000000000000000000000aa02", addRoom("Study"));
        addDevice("0000000000000000000000000000aa03", addRoom("Kitchen"));
        // The screen lists the cached rooms that hold a cached device; it is opened once both are there.
        waitFor(() -> new RoomOrderEditPresenter(new BLRoomDataManager(), new BLEndpointDataManager(new EndpointServiceAPI())).roomList().size() == 2);
        RoomOrderActivity order = Robolectric.buildActivity(RoomOrderActivity.class).setup().get();
        DragSortListView rooms = order.findViewById(R.id.lv_room);
        // The name at position 1 is read before the move, since the test does not fix which room
        // the list shows second.
        String moved = ((BLRoomInfo) rooms.getItemAtPosition(1)).getName();
        // moveItem(1, 0) puts that room first, and the title button then saves the new order.
        rooms.moveItem(1, 0);
        tapTitleButton(order);
        waitFor(order::isFinishing);
        List<BLRoomInfo> cloud = new BLRoomDataManager().roomList(mFamilyId, true).blockingFirst().dataInfo(DataFamilyRoom.class).getRoomList();
        // Sorting by getOrder gives the saved sequence: the moved room must lead and the other
        // follow, e.g. Kitchen then Study when Kitchen was second.
        cloud.sort((a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
        assertEquals(List.of(moved, moved.equals("Study") ? "Kitchen" : "Study"), cloud.stream().map(BLRoomInfo::getName).collect(Collectors.toList()));
    }
}
