/*
 * Serves as the base for Robolectric tests that drive the real app screens against one CloudServer
 * per test class. The server starts before the class's first test and stops after its last; after
 * each test, the room listener and night mode are reset so no test leaks state into the next. The
 * helpers pump the main looper while polling a condition (waitFor) and follow started intents into
 * new activities (nextStarted, open). Others seed a region and a language pack, and switch
 * families only once the asynchronous room reload has landed.
 */
package cn.com.broadlink.unify;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomAPI;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.DBRoomHelper;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer;
import standin.cloud.CloudServer;

/**
 * The app as it starts on its host here: the manifest's UnifyApplication, against the cloud
 * stand-in on this machine, which starts before the Application (and so before any TLS use).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static CloudServer sCloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        sCloud = new CloudServer().start();
    }

    @AfterClass
    public static void stopCloud() {
        sCloud.stop();
    }

    /** Each test's Application registers the room module's family switch listener once more: one room load a switch, as in the app. */
    @After
    public void dropRoomListener() {
        BLRoomAPI.destroy();
    }

    /** The night mode is kept for the whole process; the next test starts in day mode, as a new user does. */
    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** Runs the main thread until the condition holds; the app's network work runs on its own threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 15 seconds of wall time. Each pass runs the callbacks posted to the main
        // looper, then sleeps 20 ms so the background threads can progress. Example: a condition
        // that becomes true after 300 ms of background work is seen within about 15 passes.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits for the activity to start another screen and gives its intent. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda store the intent it finds, since a local variable
        // captured by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // once, and a second call waits for a further start.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component name, so the intent must be explicit; an
        // implicit intent has a null component and fails here.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the activity returned is
        // on screen with its views in place.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The region the region screen would store, and a language pack in the cloud for the system language. */
    protected static String chooseRegionWithLanguagePack() {
        // Stores the CloudServer host with the country code "USA" through commmint, as a chosen
        // region would be stored.
        APPSettingConfig.info().commmint(sCloud.host(), "USA");
        // The language comes from the app's own language service, so the pack below is kept under
        // the same language the app asks for.
        String language = AppI18NResourceServicer.getInstance().getSystemLanguage();
        Map<String, byte[]> pack = new HashMap<>();
        pack.put("string.json", "{\"common_app_name\":\"AC Freedom\"}".getBytes(StandardCharsets.UTF_8));
        sCloud.store().putLanguagePack(language, language, pack);
        return language;
    }

    /** Makes the family the current one, as home does, once the switch's room load has landed. */
    protected static void switchFamily(BLFamilyInfo family) throws Exception {
        // switchFamilyID is wrapped in a Callable that returns null, so afterRoomLoad can wait for
        // the reload the switch starts.
        afterRoomLoad(family.getFamilyId(), () -> {
            BLFamilySwitchHelper.switchFamilyID(family);
            return null;
        });
    }

    /**
     * Runs the action, which makes the family the current one, and waits for the switch's room load:
     * it fetches the family's rooms on its own thread and puts that list in place of the cached rooms,
     * so a room added before it lands drops out of the cache. It has landed once a cached room the
     * cloud does not have is gone.
     */
    protected static <T> T afterRoomLoad(String familyId, Callable<T> action) throws Exception {
        // The id is "gone" plus nanoTime, which differs on every call, so a marker left by an
        // earlier call cannot satisfy this wait.
        BLRoomInfo gone = new BLRoomInfo();
        gone.setRoomid("gone" + System.nanoTime());
        // The marker is written before the action runs. If the reload landed first, the marker
        // would stay in place and the wait would hang until the timeout.
        new DBRoomHelper(AppDBHelper.class).createRoom(gone, familyId);
        T result = action.call();
        waitFor(() -> new BLRoomDataManager().roomInfo(gone.getRoomid()) == null);
        return result;
    }
}
