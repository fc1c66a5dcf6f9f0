package cn.com.broadlink.unify;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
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

    /** Runs the main thread until the condition holds; the app's network work runs on its own threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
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
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The region the region screen would store, and a language pack in the cloud for the system language. */
    protected static String chooseRegionWithLanguagePack() {
        APPSettingConfig.info().commmint(sCloud.host(), "USA");
        String language = AppI18NResourceServicer.getInstance().getSystemLanguage();
        Map<String, byte[]> pack = new HashMap<>();
        pack.put("string.json", "{\"common_app_name\":\"AC Freedom\"}".getBytes(StandardCharsets.UTF_8));
        sCloud.store().putLanguagePack(language, language, pack);
        return language;
    }
}
