/*
 * Drives the home screen under Robolectric against the simulated cloud and LAN. Each test builds a
 * fresh account with logIn, which registers and saves the login, creates the families and can add
 * a room of devices. openHome then replays the launcher twice, so that the second start leads to
 * HomepageActivity. The static sFamilyId carries the first family's id from logIn to the tests
 * that read the cloud store. sDeviceSets keeps each call's device ids distinct. The tests find
 * views by their exact text with withText, click through the device page, the drag editor, the
 * probe's onboarding flow, the family popup and the me tab, and check the started intents, the
 * stored order or the shown title.
 */
package cn.com.broadlink.unify.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mobeta.android.dslv.DragSortListView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.sdk.BLSimNetwork;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;
import cn.com.broadlink.unify.app.main.activity.HomeFamilyDeviceEditActivity;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceListActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;
import cn.com.broadlink.unify.app.main.service.DeviceProbeService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

/** The home shell as the launcher reaches it for an account that has families. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // ARouter keeps the first test's Application: its navigating test comes first
public class HomeShellTest extends AppTestBase {

    /**
     * Holds the id of the first family that the latest logIn created. logIn resets it to null
     * first, so a test never reads an earlier test's family. The reorder test reads the cloud's
     * endpoints through it, and the probe test hands it to afterRoomLoad.
     */
    private static String sFamilyId;
    private static int sDeviceSets; // each call's devices are new ones: the cloud keeps a device in the family that added it

    /** Registers and logs in as the account screens do, creates the families, and starts the app from its launcher. */
    static HomepageActivity startHome(String... familyNames) throws Exception {
        // Passes an empty device array, so logIn creates no room and no devices, and home shows
        // its empty view.
        return startHome(new String[0], familyNames);
    }

    /** As above, with devices on the LAN added to a room of the first family, as the add-device flow does. */
    static HomepageActivity startHome(String[] deviceNames, String... familyNames) throws Exception {
        // The order matters: the launcher that openHome runs only leads home once logIn has saved
        // the login and the region with its language pack.
        logIn(deviceNames, familyNames);
        return openHome();
    }

    /** The account, its families and devices of startHome; the first family is the one home shows. */
    private static void logIn(String[] deviceNames, String... familyNames) throws Exception {
        // Cleared so that the loop below records this call's first family rather than keeping one
        // from a previous call.
        sFamilyId = null;
        chooseRegionWithLanguagePack();
        // nanoTime gives each call a new address, so registration never meets an account that an
        // earlier test made.
        String email = "shell" + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname("Shell");
        param.setCountrycode("1");
        // The code is read back with sentVerifyCode for the same address that sendRegVCode used,
        // and registration needs it.
        param.setCode(BLAccount.sentVerifyCode(email));
        BLLoginResult login = BLAccount.regist(param, null);
        // Stores the session as the login screens do, so the following cloud calls and the
        // launcher act as this account.
        new BLAccountService().saveLoginResult(email, login);
        for (String name : familyNames) {
            BLFamilyInfo info = new BLFamilyInfo();
            info.setName(name);
            // blockingFirst waits for the creation's first reply. dataInfo reads the created
            // family from it, including the id the cloud gave it.
            BLFamilyInfo family = new BLFamilyDataManager().createFamily(info).blockingFirst().dataInfo(BLFamilyInfo.class);
            // Only the first family's id is kept. With "Flat" and "Cabin", it stays Flat's id
            // after Cabin is created.
            sFamilyId = sFamilyId == null ? family.getFamilyId() : sFamilyId;
        }
        // Without device names no room is made either, which is what leaves home on its no-content
        // view.
        if (deviceNames.length > 0) {
            BLRoomInfo room = new BLRoomInfo();
            room.setName("Lounge");
            room.setFamilyId(sFamilyId);
            // The new room's id is not known in advance: it is taken from the first entry of the
            // cloud's addroom reply.
            String roomId = new BLRoomDataManager().addRoom(sFamilyId, room).blockingFirst()
                    .dataInfo(DataEditRoom.class).getAddroom().get(0).getRoomid();
            for (int i = 0; i < deviceNames.length; i++) {
                BLDNADevice device = new BLDNADevice();
                // The did is 20 hex digits of sDeviceSets, then fixed text, then the index. With
                // sDeviceSets 1 and i 0 it is "00000000000000000001" + "a043b0d0e00" + "0". The
                // MAC suffix "0" + i stays one hex byte for at most ten devices.
                device.setDid(String.format("%020x", sDeviceSets) + "a043b0d0e00" + i);
                device.setMac("a0:43:b0:d0:e0:0" + i);
                device.setPid("000000000000000000000000c3aa0000");
                device.setType(0x4E2A); // an air conditioner
                device.setKey("00112233445566778899aabbccddeeff");
                device.setId(1);
                device.setName(deviceNames[i]);
                // The device goes on the simulated network as well as into the cloud below, so it
                // is both present on the LAN and a member of the family.
                BLSimNetwork.putDevice(device, "1", false);
                // The room and the order are set after the conversion, so each device lands under
                // the new room in the order its name was given.
                BLEndpointInfo endpoint = EndpointUtils.device2EndpointInfo(device, null);
                endpoint.setRoomId(roomId);
                // With two names, the first gets order 0 and the second order 1. The reorder test
                // expects these two values to swap.
                endpoint.setOrder(i);
                new BLEndpointDataManager(new EndpointServiceAPI()).addEndpoint(sFamilyId, endpoint).blockingFirst();
            }
            // Counts only calls that added devices, so a device-less call leaves the next device
            // ids unchanged.
            sDeviceSets++;
        }
    }

    private static HomepageActivity openHome() throws Exception {
        // First start: the language pack downloads and the app starts anew; then the launcher leads home.
        nextStarted(open(nextStarted(Robolectric.buildActivity(LoadingActivity.class).setup().get())));
        // A second LoadingActivity is a fresh app start. Its first started intent must already be
        // home, and this is checked before opening it, so a wrong route fails here and not inside
        // a later wait.
        Intent home = nextStarted(Robolectric.buildActivity(LoadingActivity.class).setup().get());
        assertEquals(HomepageActivity.class.getName(), home.getComponent().getClassName());
        return open(home);
    }

    /**
     * The title is empty until home has loaded the current family, which is why several tests wait
     * for it to be non-empty.
     */
    private static String familyTitle(HomepageActivity home) {
        return ((TextView) home.findViewById(R.id.tv_family_name)).getText().toString();
    }

    @Test
    public void aLoggedInAccountStartsAtHomeWithItsFamilyAndNoDevices() throws Exception {
        HomepageActivity home = startHome("Flat");
        // Both conditions are waited on because the title and the empty view are filled in after
        // the family's data arrives, not when the activity is set up.
        waitFor(() -> "Flat".equals(familyTitle(home)) && home.findViewById(R.id.ll_no_content).getVisibility() == View.VISIBLE);
    }

    /** The first view under root showing the text, or null. */
    static View withText(View root, String text) {
        // The search is depth-first: the root is tested before its children, and children in index
        // order. The match is on the whole text, so "Lounge" never matches "Lounge AC".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aFamilyDeviceShowsUnderItsRoomAndOpensItsPage() throws Exception {
        HomepageActivity home = startHome(new String[]{"Lounge AC"}, "Flat");
        View root = home.getWindow().getDecorView();
        // "Lounge" is the room's name from logIn. Matching the whole text keeps it apart from the
        // device's "Lounge AC", so this waits for both the room header and the device row.
        waitFor(() -> withText(root, "Lounge AC") != null && withText(root, "Lounge") != null);
        View row = withText(root, "Lounge AC");
        // Climbs from the name's TextView to the item view whose parent is the RecyclerView,
        // because that row, not the text, carries the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        shadowOf(home).clearNextStartedActivities(); // the permission request of the home's start
        row.performClick();
        // nextStarted gives the intent of the screen the click opened, which must be the device's
        // H5 page.
        assertEquals(DeviceH5Activity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void homeDevicesReorderedInTheEditorAreSavedInTheCloud() throws Exception {
        HomepageActivity home = startHome(new String[]{"Lounge AC", "Lounge Fan"}, "Flat");
        waitFor(() -> withText(home.getWindow().getDecorView(), "Lounge Fan") != null);
        HomeFamilyDeviceEditActivity edit = Robolectric.buildActivity(HomeFamilyDeviceEditActivity.class,
                new Intent().putExtra("INTENT_ROOM_INDEX", 0)).setup().get();
        waitFor(() -> edit.findViewById(R.id.lv_device_list) != null);
        DragSortListView list = edit.findViewById(R.id.lv_device_list);
        // The rows need real heights, because the drag below measures its distance in row heights.
        waitFor(() -> list.getChildCount() == 2 && list.getChildAt(1).getHeight() > 0);
        String moved = ((BLEndpointInfo) list.getItemAtPosition(0)).getFriendlyName();
        // A finger on the first row's name drags it below the second row and lifts.
        View name = list.getChildAt(0).findViewById(R.id.tv_name);
        // The gesture starts at the centre of the first row's name, in window coordinates, since
        // the events are dispatched to the window's decor view.
        int[] at = new int[2];
        name.getLocationInWindow(at);
        float x = at[0] + name.getWidth() / 2f;
        float y = at[1] + name.getHeight() / 2f;
        int dy = 0;
        long down = SystemClock.uptimeMillis();
        // dy grows in steps of 8 px until it passes two row heights. With 100 px rows it goes 0,
        // 8, … 200 and stops at 208. The first event is DOWN and the rest are MOVE. Idling after
        // each one lets the list handle a motion before the next arrives.
        for (; dy <= 2 * list.getChildAt(0).getHeight(); dy += 8) {
            edit.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    dy == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y + dy, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // UP is sent at the last dy and with the same down time, so all the events form one
        // gesture that drops the row there.
        edit.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000); // the drop's animation has run its course
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup bar = edit.findViewById(R.id.right_container_layout);
        // The last child of the title bar is taken as the save action. The editor finishing marks
        // the end of the save, before the cloud store is read.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        waitFor(edit::isFinishing);
        // Every endpoint of the family is checked: the dragged one must now have order 1 and the
        // other order 0, the reverse of the orders logIn set.
        for (com.alibaba.fastjson.JSONObject endpoint : sCloud.store().endpointsOf(sFamilyId)) {
            assertEquals(endpoint.getString("friendlyName").equals(moved) ? 1 : 0, endpoint.getIntValue("order"));
        }
    }

    @Test
    public void aDeviceOnTheLanIsFoundByTheProbeThatHomeStarts() throws Exception {
        String pid = "000000000000000000000000c3aa0000";
        ProductInfo product = new ProductInfo();
        product.setPid(pid);
        product.setName("Split AC");
        product.setProtocol("dna");
        // The product's pid matches the device's below, so the found unit is named after this
        // catalogue entry, "Split AC".
        product.setProfile("{\"desc\":{\"pid\":\"" + pid + "\"},\"srvs\":[\"2.1.1\"]}");
        sCloud.store().putCategory("ac", "Air conditioner", null);
        sCloud.store().putProduct("ac", (com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSON.toJSON(product));
        BLDNADevice device = new BLDNADevice();
        device.setDid("00000000000000000000a043b0d0e0ff");
        device.setMac("a0:43:b0:d0:e0:ff");
        device.setPid(pid);
        device.setName("New AC");
        // The device is put on the simulated LAN but added to no family, which makes it a new unit
        // for the probe to find.
        BLSimNetwork.putDevice(device, "1", false);
        // Two families and no devices. Which family home shows first is not fixed, so later steps
        // follow home's title instead of sFamilyId.
        logIn(new String[0], "Flat", "Cabin");
        HomepageActivity home = afterRoomLoad(sFamilyId, HomeShellTest::openHome);
        waitFor(() -> !familyTitle(home).isEmpty());
        // The family home shows has a room to take the unit.
        BLRoomInfo study = new BLRoomInfo();
        study.setName("Study");
        // The room goes to the family home currently shows (curtFamilyID), the one chosen again in
        // the family step below.
        new BLRoomDataManager().addRoom(BLFamilyCacheHelper.curtFamilyID(), study).blockingFirst();
        // The system runs the probe service that home starts.
        Intent service = shadowOf(home).getNextStartedService();
        // Each getNextStartedService call consumes one intent. Others that home started are
        // skipped until the probe's own intent appears.
        while (!DeviceProbeService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(home).getNextStartedService();
        }
        // The service is built from the intent home sent and given its start command, as the
        // system would run it.
        ServiceController<DeviceProbeService> probe = Robolectric.buildService(DeviceProbeService.class, service).create().startCommand(0, 1);
        // Home's tip offers the found unit; its set-up button opens the found list (/product/addlist).
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Clears earlier starts, such as home's permission request, so the next started activity
        // is the found list.
        shadowOf(home).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        FindDeviceListActivity list = open(nextStarted(home));
        RecyclerView rows = list.findViewById(R.id.device_listview);
        // Measuring and laying out gives the RecyclerView child views, so row 0 exists to be
        // clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        list.findViewById(R.id.btn_next).performClick();
        // The family home shows, then its room.
        FindDeviceChooseHomeActivity families = open(nextStarted(list));
        ListView familyRows = families.findViewById(R.id.home_listview);
        // Picks row 0 if the first listed family is the one home shows, and row 1 otherwise, since
        // the list holds exactly the two families.
        int row = familyTitle(home).equals(((BLFamilyInfo) familyRows.getItemAtPosition(0)).getName()) ? 0 : 1;
        familyRows.performItemClick(familyRows.getAdapter().getView(row, null, familyRows), row, row);
        families.findViewById(R.id.btn_next).performClick();
        FindDeviceChooseRoomActivity rooms = open(nextStarted(families));
        ListView roomRows = rooms.findViewById(R.id.room_listview);
        // More than two rows means the room list has loaded, including the Study added above.
        waitFor(() -> roomRows.getCount() > 2);
        roomRows.performItemClick(null, 1, 0);
        rooms.findViewById(R.id.btn_next).performClick();
        FindDeviceSetNameActivity name = open(nextStarted(rooms));
        name.findViewById(R.id.save).performClick();
        // Named as its product, the unit shows on home.
        waitFor(() -> withText(home.getWindow().getDecorView(), "Split AC") != null);
        probe.destroy();
    }

    @Test
    public void theFamilyPopupSwitchesToTheOtherFamily() throws Exception {
        HomepageActivity home = startHome("Flat", "Cabin");
        waitFor(() -> !familyTitle(home).isEmpty());
        // The other family's name is derived from the current title, because either family may be
        // shown first.
        String other = "Flat".equals(familyTitle(home)) ? "Cabin" : "Flat";
        home.findViewById(R.id.tv_family_name).performClick();
        // The application shadow keeps the most recent popup, which is the one the title click
        // just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewPager pages = popup.getContentView().findViewById(R.id.vp_family_list);
        // instantiateItem builds the pager's first page, a GridView of families. Its listener is
        // then called directly for position 1.
        GridView grid = (GridView) pages.getAdapter().instantiateItem(pages, 0);
        // The current family comes first in the popup; the second cell is the other one.
        AdapterView.OnItemClickListener click = grid.getOnItemClickListener();
        click.onItemClick(grid, grid.getAdapter().getView(1, null, grid), 1, 1);
        waitFor(() -> other.equals(familyTitle(home)));
    }

    @Test
    public void theMeTabListsItsRowsAndItsHeaderOpensThePersonalCentre() throws Exception {
        HomepageActivity home = startHome("Flat");
        View meTab = ((android.view.ViewGroup) home.findViewById(R.id.ll_menu)).findViewWithTag("TAB_ME");
        meTab.performClick();
        // The account header and the five rows of me_settings.xml.
        waitFor(() -> home.findViewById(R.id.me_recyclerView) != null
                && ((RecyclerView) home.findViewById(R.id.me_recyclerView)).getAdapter().getItemCount() == 6);
        RecyclerView rows = home.findViewById(R.id.me_recyclerView);
        rows.measure(0, 0);
        // Without a layout no view holders exist, and findViewHolderForAdapterPosition(0) would
        // find no header to click.
        rows.layout(0, 0, 1080, 2400);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted(home);
        assertEquals(AccountInfoActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(home).clearNextStartedActivities();
    }

    @Test
    public void theMeTabIsStillOpenWhenHomeRestarts() throws Exception {
        HomepageActivity home = startHome("Flat");
        ((ViewGroup) home.findViewById(R.id.ll_menu)).findViewWithTag("TAB_ME").performClick();
        waitFor(() -> home.findViewById(R.id.me_recyclerView) != null);
        shadowOf(home).clearNextStartedActivities();
        // As a night-mode change does.
        home.restartActivity();
        HomepageActivity again = open(nextStarted(home));
        ViewGroup menu = again.findViewById(R.id.ll_menu);
        waitFor(() -> menu.findViewWithTag("TAB_ME") != null);
        // The restarted home shows the me icon selected, meaning the chosen tab was carried over
        // the restart.
        assertTrue(menu.findViewWithTag("TAB_ME").findViewById(R.id.iv_me).isSelected());
    }
}
