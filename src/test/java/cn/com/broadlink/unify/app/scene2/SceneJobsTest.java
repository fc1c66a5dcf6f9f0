/*
 * Drives the scene screens end to end under Robolectric against the simulated account, cloud store
 * and device network, then checks the timers the cloud store holds for the family. Each test first
 * sets up a fresh account, family, room and one device endpoint through familyWithUnit, then walks
 * the screens by clicking views and opening each started intent taken with nextStarted. Child
 * screens go through forResult, which waits for them to finish and delivers their result to the
 * opener, so nested pickers hand back innermost first. Device panels are web pages whose scripts
 * never run here, so their results are either injected as intents or produced by calling the
 * page's bridge plugin directly.
 */
package cn.com.broadlink.unify.app.scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.base.BLLoginResult;
import cn.com.broadlink.sdk.BLSimNetwork;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.uiwidget.NumberPickerView;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.activity.web.BaseCordovaActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneActionTimeActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDeviceSelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneDaySelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneDeviceHeatSelectActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneHeatDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneRepeatTypeActivity;
import cn.com.broadlink.unify.app.scene2.fragment.SceneMeUpdateFragment;
import cn.com.broadlink.unify.app.scene2.fragment.SceneRecommendUpdateFragment;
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
import cn.com.broadlink.unify.libs.data_logic.scene.BLSceneDataManager;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneExtendInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

/** Timer scenes for an air conditioner of the family, from the real Application on the stand-ins, logged in. */
public class SceneJobsTest extends AppTestBase {

    /**
     * A 32-digit zero-padded hex device id from the clock, for example nanoTime 255 gives thirty
     * zeros then "ff"; JUnit 4 builds a new instance per test, so each test's device gets its own
     * id.
     */
    private final String acDid = String.format("%032x", System.nanoTime());

    /**
     * Uses the same setup as the heat pump test but with another type and no extern.
     */
    private String familyWithAirConditioner() {
        return familyWithUnit(0x4E2A, null);
    }

    /** Signs up and logs in as HomeJobsTest does, creates a family and adds a unit of the type on the LAN to a new room of it as the add-device flow does (extern: what that flow reads from a heat pump, its version). */
    private String familyWithUnit(int type, String extern) {
        // Registration is a straight chain: the code read back from the simulated account by
        // sentVerifyCode completes the sign-up, and the saved login result is in place before the
        // family is created and chosen as the current family.
        chooseRegionWithLanguagePack();
        String email = "scene" + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname("Scene");
        param.setCountrycode("1");
        param.setCode(BLAccount.sentVerifyCode(email));
        BLLoginResult login = BLAccount.regist(param, null);
        new BLAccountService().saveLoginResult(email, login);
        BLFamilyInfo family = new BLFamilyInfo();
        family.setName("Flat");
        // blockingFirst waits for the first reply, and its data is read as the created family,
        // whose id is used for the room, the endpoint and the return value.
        family = new BLFamilyDataManager().createFamily(family).blockingFirst().dataInfo(BLFamilyInfo.class);
        BLFamilySwitchHelper.switchFamilyID(family);

        // The phone is online.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's ConnectivityManager is given internet capability on its active network, so
        // a check of the active network's capabilities sees the phone online.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);

        String pid = "000000000000000000000000c3aa0000";
        // The product is registered with the simulated network, and its script and English UI page
        // are put in the cloud store, so a panel for this pid has files to fetch.
        BLSimNetwork.putProduct(pid, "{\"desc\":{\"pid\":\"" + pid + "\"}}", "1", "1");
        sCloud.store().putProductScript(pid, "-- script".getBytes(StandardCharsets.UTF_8));
        sCloud.store().putProductUi(pid, Map.of("en/app.html", "<html><body>AC</body></html>".getBytes(StandardCharsets.UTF_8)));
        BLDNADevice ac = new BLDNADevice();
        ac.setDid(acDid);
        ac.setMac("b4:43:0d:1a:2b:3c");
        ac.setPid(pid);
        ac.setType(type);
        ac.setName("AC");
        ac.setKey("0123456789abcdef0123456789abcdef");
        // The device joins the simulated LAN first, and then the same object is converted into the
        // endpoint the app stores.
        BLSimNetwork.putDevice(ac, "1", false);
        BLEndpointInfo endpoint = EndpointUtils.device2EndpointInfo(ac, null);
        endpoint.setFriendlyName("Bedroom AC");
        endpoint.setExtern(extern);
        BLRoomInfo room = new BLRoomInfo();
        room.setName("Bedroom");
        // The new room's id is read from the first entry of the room reply's added list, so the
        // endpoint lands in a room of the current family.
        endpoint.setRoomId(new BLRoomDataManager().addRoom(family.getFamilyId(), room).blockingFirst()
                .dataInfo(DataEditRoom.class).getAddroom().get(0).getRoomid());
        // Setup stops here if the cloud refuses the endpoint, so later failures are not masked by
        // a missing device.
        assertTrue(new BLEndpointDataManager(new EndpointServiceAPI()).addEndpoint(family.getFamilyId(), endpoint).blockingFirst().isSuccess());
        return family.getFamilyId();
    }

    /** Hosts a scenes-tab page as its parent fragment would. */
    private static FragmentActivity host(Fragment page) {
        // setup() drives the bare activity to resumed, and commitNow attaches the page at once, so
        // its views can be looked up as soon as this returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }

    /** Opens the screen the caller started for a result, lets the test drive it and hands its result back to the caller. */
    private static <T extends Activity> T forResult(Activity caller, Intent started, ScreenAction<T> action) throws Exception {
        // The result is delivered only after the screen reports it is finishing, so the action
        // must end with a tap that closes the screen, or waitFor keeps polling.
        T screen = open(started);
        action.run(screen);
        waitFor(screen::isFinishing);
        // The finished screen's result code and data are passed to the caller through Robolectric
        // as its onActivityResult would receive them, keyed by the intent it started.
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /**
     * Lets the driving lambda throw, so nested forResult calls and waits can sit inside it.
     */
    private interface ScreenAction<T> {
        void run(T screen) throws Exception;
    }

    private static void tapTitleSave(Activity screen) {
        ViewGroup bar = screen.findViewById(R.id.right_container_layout);
        // The save button is taken as the last child of the title bar's right container; with no
        // child at all getChildAt(-1) gives null and the click throws.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> {
            // Robolectric gives the list no size of its own, so each poll measures it exactly at
            // 1080 by 1920 and lays it out, binding rows once the adapter's data have arrived.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Safe to dereference here because the wait above ended only when this holder existed.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** From the recommended templates: the AC wake-up scene, at 6:45 on Monday and Friday, for the family's AC, switched on. */
    private SceneAirDetailActivity createWakeUpScene() throws Exception {
        FragmentActivity tab = host(new SceneRecommendUpdateFragment());
        // Row 1 of the recommended list is expected to open the air conditioner detail screen,
        // which the next assertion checks.
        row(tab.findViewById(R.id.rv_recommend), 1).performClick();
        Intent started = nextStarted(tab);
        assertEquals(SceneAirDetailActivity.class.getName(), started.getComponent().getClassName());
        SceneAirDetailActivity detail = open(started);

        detail.findViewById(R.id.group_timer).performClick();
        // Hour 6 and minute 45 are set on the wheels before the repeat screens run, and the time
        // screen is saved only after the day choice has come back to it.
        forResult(detail, nextStarted(detail), (SceneActionTimeActivity time) -> {
            ((NumberPickerView) time.findViewById(R.id.wheel_hour)).setValue(6);
            ((NumberPickerView) time.findViewById(R.id.wheel_min)).setValue(45);
            time.findViewById(R.id.siv_repeat).performClick();
            forResult(time, nextStarted(time), (SceneRepeatTypeActivity repeat) -> {
                repeat.findViewById(R.id.siv_customize).performClick();
                forResult(repeat, nextStarted(repeat), (SceneDaySelectActivity days) -> {
                    // These five taps toggle off every other day so that only Monday and Friday
                    // remain, which the stored weekdays "15" in the create-then-edit test expects.
                    for (int id : new int[]{R.id.siv_tuesday, R.id.siv_wednesday, R.id.siv_thursday, R.id.siv_saturday, R.id.siv_sunday}) {
                        days.findViewById(id).performClick();
                    }
                    tapTitleSave(days);
                });
            });
            tapTitleSave(time);
        });

        detail.findViewById(R.id.group_dev).performClick();
        forResult(detail, nextStarted(detail), (SceneAirDeviceSelectActivity devices) -> {
            // The family's single device is the first row of the picker.
            row(devices.findViewById(R.id.rv_content), 0).performClick();
            tapTitleSave(devices);
        });

        detail.findViewById(R.id.group_action).performClick();
        Intent panel = nextStarted(detail);
        // The panel intent carries the picked device's id, showing that the device choice reached
        // the detail screen.
        assertEquals(acDid, panel.getStringExtra("did"));
        // The device's H5 panel (a web page that Robolectric does not run) hands back the action the person set on it.
        shadowOf(detail).receiveResult(panel, Activity.RESULT_OK, new Intent().putExtra("INTENT_DATA", "{\"ac_pwr\":1,\"ac_mode\":1}"));
        // Add is enabled only after the time, device and action have all been set.
        assertTrue(detail.findViewById(R.id.btn_add).isEnabled());
        detail.findViewById(R.id.btn_add).performClick();
        return detail;
    }

    @Test
    public void aHeatPumpSceneTakesTheActionSetOnThePumpsScenePage() throws Exception {
        // The extern version 3 sets the folder of the scene page checked further down.
        String familyId = familyWithUnit(0xAAC3, "{\"ver\":3}");
        // From home: the scene tab, which opens on my scenes, then its recommended tab and the heat pump's wake-up row.
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        ViewGroup menu = home.findViewById(R.id.ll_menu);
        // The menu's tabs appear after the home screen builds them, so the scene tab is found by
        // its tag only after waiting.
        waitFor(() -> menu.findViewWithTag("TAB_SCENE") != null);
        menu.findViewWithTag("TAB_SCENE").performClick();
        waitFor(() -> home.findViewById(R.id.tab_group) != null);
        ((TabLayout) home.findViewById(R.id.tab_group)).getTabAt(1).view.performClick();
        // The home screen's start has already queued a permission request, which would otherwise
        // be what nextStarted returns.
        shadowOf(home).clearNextStartedActivities(); // the permission request of the home's start
        row(home.findViewById(R.id.rv_recommend), 4).performClick();
        SceneHeatDetailActivity detail = open(nextStarted(home));
        detail.findViewById(R.id.group_dev).performClick();
        forResult(detail, nextStarted(detail), (SceneDeviceHeatSelectActivity devices) -> {
            // The picker must list the unit under the friendly name given in setup, not the
            // device's own name.
            View unit = row(devices.findViewById(R.id.rv_content), 0);
            assertEquals("Bedroom AC", ((TextView) unit.findViewById(R.id.tv_name)).getText().toString());
            unit.performClick();
            tapTitleSave(devices);
        });

        detail.findViewById(R.id.group_action).performClick();
        Intent started = nextStarted(detail);
        // Only create is run, which is enough for the page to load its URL into the web view that
        // is the first child of web_layout.
        DeviceH5Activity page = Robolectric.buildActivity(DeviceH5Activity.class, started).create().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_layout)).getChildAt(0);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String file = Uri.parse(shadowOf(web).getLastLoadedUrl()).getPath();
        // The expected folder joins the pid with the version 3 from the extern, and the scene page
        // file must also exist on disk.
        assertTrue(file.endsWith("/000000000000000000000000c3aa0000_3/en/scene.html") && new File(file).exists());
        // The page's save button (Robolectric runs no page script): on, 26 degrees.
        Field field = BaseCordovaActivity.class.getDeclaredField("mCordovaWebView");
        // The Cordova web view is a private field of the base activity, so reflection is the way
        // to reach its plugin manager from the test.
        field.setAccessible(true);
        ((CordovaWebView) field.get(page)).getPluginManager().getPlugin("BLIftttBridge")
                .execute("saveSceneCmds", new JSONArray().put("{\"pwr\":1,\"temp\":260}"), null);
        assertTrue(page.isFinishing());
        shadowOf(detail).receiveResult(started, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // Gives posted main-looper work 200 ms to run after the result arrives, before Add is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(detail.findViewById(R.id.btn_add).isEnabled());
        detail.findViewById(R.id.btn_add).performClick();
        waitFor(() -> sCloud.store().timersOf(familyId).size() == 1);
        // The timer's data is a JSON array string; its first entry's data is another JSON string
        // holding the endpoint id and the command content.
        JSONObject action = JSON.parseObject(JSON.parseArray(sCloud.store().timersOf(familyId).get(0).getString("data")).getJSONObject(0).getString("data"));
        assertEquals(acDid, action.getString("endpointId"));
        JSONObject content = JSON.parseObject(action.getString("content"));
        List<String> params = content.getJSONArray("params").toJavaList(String.class);
        // params and vals run in parallel, so a parameter's position in params picks its column in
        // vals; for example, if params is ["pwr","temp"], then vals[1][0].val must be 260.
        assertEquals(1, content.getJSONArray("vals").getJSONArray(params.indexOf("pwr")).getJSONObject(0).getIntValue("val"));
        assertEquals(260, content.getJSONArray("vals").getJSONArray(params.indexOf("temp")).getJSONObject(0).getIntValue("val"));
    }

    @Test
    public void aTimerSceneIsCreatedThenEdited() throws Exception {
        String familyId = familyWithAirConditioner();
        SceneAirDetailActivity detail = createWakeUpScene();
        // Waiting for both the stored timer and the finish makes sure the screen has handled the
        // save before my scenes is read.
        waitFor(() -> sCloud.store().timersOf(familyId).size() == 1);
        waitFor(detail::isFinishing);
        JSONObject timer = sCloud.store().timersOf(familyId).get(0);
        // Monday and Friday are expected to be stored as the weekdays string "15".
        assertEquals("15", timer.getJSONObject("timer").getString("weekdays"));
        // contains allows the stored time to carry more than hour and minute.
        assertTrue(timer.getJSONObject("timer").getString("time").contains("06:45"));
        assertTrue(timer.getString("data").contains(acDid));
        assertTrue(timer.getString("data").contains("ac_pwr"));

        // Edit from my scenes: Saturday alone.
        FragmentActivity tab = host(new SceneMeUpdateFragment());
        // The tap goes on the card's content layout, which opens the scene for editing.
        row(tab.findViewById(R.id.rcv_scene_list), 1).findViewById(R.id.content_layout).performClick();
        SceneAirDetailActivity edit = open(nextStarted(tab));
        edit.findViewById(R.id.group_timer).performClick();
        forResult(edit, nextStarted(edit), (SceneActionTimeActivity time) -> {
            time.findViewById(R.id.siv_repeat).performClick();
            // The repeat screen has no save tap here, so picking the weekends option must finish
            // it by itself for forResult to return.
            forResult(time, nextStarted(time), (SceneRepeatTypeActivity repeat) -> repeat.findViewById(R.id.siv_weekends).performClick());
            tapTitleSave(time);
        });
        edit.findViewById(R.id.btn_add).performClick();
        waitFor(edit::isFinishing);
        List<JSONObject> timers = sCloud.store().timersOf(familyId);
        // Saving an edit must replace the stored timer rather than add a second one, and the
        // weekends choice is expected as "67".
        assertEquals(1, timers.size());
        assertEquals("67", timers.get(0).getJSONObject("timer").getString("weekdays"));
    }

    @Test
    public void myScenesAreSwitchedOffAndDeleted() throws Exception {
        String familyId = familyWithAirConditioner();
        waitFor(createWakeUpScene()::isFinishing);
        FragmentActivity tab = host(new SceneMeUpdateFragment());
        RecyclerView list = tab.findViewById(R.id.rcv_scene_list);
        View card = row(list, 1);
        // Row 1 must show the wake-up name taken from the multi-language resources.
        assertEquals(BLMultiResourceFactory.text(R.string.common_scene_mode_wakeup), ((android.widget.TextView) card.findViewById(R.id.tv_scene_name)).getText().toString());
        card.findViewById(R.id.iv_check).performClick();
        // The check icon switches the scene off, which must reach the cloud as enable false before
        // the card is deleted.
        waitFor(() -> !sCloud.store().timersOf(familyId).get(0).getBooleanValue("enable"));
        card.findViewById(R.id.delete_layout).performClick();
        waitFor(() -> sCloud.store().timersOf(familyId).isEmpty());
        // After deletion the list shows its empty state.
        waitFor(() -> tab.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSecondSceneOfTheSameNameIsRefused() throws Exception {
        String familyId = familyWithAirConditioner();
        waitFor(createWakeUpScene()::isFinishing);
        // The second run repeats every step with the same template and so reuses the same scene
        // name.
        SceneAirDetailActivity again = createWakeUpScene();
        assertEquals(BLMultiResourceFactory.text(R.string.common_scene_name_already_exists), ShadowToast.getTextOfLatestToast());
        // A refused save leaves the detail screen open, and the cloud keeps the single timer from
        // the first run.
        assertFalse(again.isFinishing());
        assertEquals(1, sCloud.store().timersOf(familyId).size());
    }

    @Test
    public void aSceneNeedsADayAndADevice() throws Exception {
        familyWithAirConditioner();
        // The day screen opens with weeks "1", and tapping Monday leaves no day chosen, so the
        // last title-bar button must be disabled.
        SceneDaySelectActivity days = Robolectric.buildActivity(SceneDaySelectActivity.class,
                new Intent().putExtra("INTENT_KEY_WEEKS", "1")).setup().get();
        days.findViewById(R.id.siv_monday).performClick();
        ViewGroup bar = days.findViewById(R.id.right_container_layout);
        assertFalse(bar.getChildAt(bar.getChildCount() - 1).isEnabled());

        SceneAirDetailActivity detail = Robolectric.buildActivity(SceneAirDetailActivity.class,
                new Intent().putExtra("INTENT_KEY_MODE", "AIR_CONDITIONER_SLEEP")).setup().get();
        // With no device chosen, the action row shows the device-select tip instead of opening a
        // panel, and Add stays disabled.
        detail.findViewById(R.id.group_action).performClick();
        assertEquals(BLMultiResourceFactory.text(R.string.common_scene_dev_select_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(detail.findViewById(R.id.btn_add).isEnabled());
    }

    @Test
    public void aSceneTheCloudRefusesIsNotKeptOnThePhone() throws Exception {
        String familyId = familyWithAirConditioner();
        // The account has since logged in on another phone, so the cloud refuses this phone's session.
        sCloud.store().putSession(BLAccountCacheHelper.userInfo().getUserId(), "another phone's session");
        BLSceneDataManager scenes = new BLSceneDataManager();
        BLSceneInfo scene = new BLSceneInfo();
        scene.setFriendlyName("Evening");
        BLSceneExtendInfo extend = new BLSceneExtendInfo();
        extend.setSource("app");
        scene.setExtend(JSON.toJSONString(extend));
        // The scene goes straight to the data manager with no actions, and the refused reply must
        // not leave a cached copy for the family.
        assertFalse(scenes.createOrUpdateScene(scene, new ArrayList<>()).blockingFirst().isSuccess());
        assertTrue(scenes.sceneCacheList(familyId).isEmpty());
    }
}
