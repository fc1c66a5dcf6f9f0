/*
 * Follows language choices through the real screens and checks where texts then come from. The
 * first test publishes a French pack holding one key, lets the first start download the system
 * pack, picks French in the settings list, confirms, and follows the download screen back to
 * loading before checking the app language and two texts. The second test changes the system
 * locale, broadcasts the change and traps the process exit that follows, then checks the recorded
 * system language. The two tests must keep their order, which the name prefixes a_ and b_ fix.
 */
package cn.com.broadlink.unify.app.multi_language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.Collections;

import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.CommonSetActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.multi_language.activity.AppResLanguageListActivity;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

/** The language list and switch, and following the system's language. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // ARouter keeps the first test's Application: its navigating test comes first
public class LanguageJobsTest extends AppTestBase {

    @Test
    public void a_aChosenLanguageIsDownloadedAndItsTextsShown() throws Exception {
        chooseRegionWithLanguagePack();
        // The pack holds only the confirm key, so cancel later has to come from the app's own
        // strings.
        sCloud.store().putLanguagePack("fr", "Français", Collections.singletonMap("string.json",
                "{\"common_general_button_confirm\":\"Valider\"}".getBytes(StandardCharsets.UTF_8)));

        // The first start downloads the system language's pack (LaunchTest).
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Follows the screen the loading screen starts and then the one that screen starts, so the
        // first-start download is done before settings is opened.
        nextStarted(open(nextStarted(loading)));

        CommonSetActivity settings = Robolectric.buildActivity(CommonSetActivity.class).setup().get();
        settings.findViewById(R.id.siv_i18n).performClick();
        AppResLanguageListActivity list = open(nextStarted(settings));
        RecyclerView languages = list.findViewById(R.id.rv_content);
        // Both the adapter count and the laid-out children must reach two, so that getChildAt(0)
        // and getChildAt(1) below exist.
        waitFor(() -> languages.getAdapter().getItemCount() == 2 && languages.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            // Rows are matched by their shown name, so the row order does not matter.
            if (((TextView) languages.getChildAt(i).findViewById(R.id.tv_language)).getText().toString().equals("Français")) {
                languages.getChildAt(i).performClick();
            }
        }
        ViewGroup bar = list.findViewById(R.id.right_container_layout);
        // The confirm action is the last child of the title bar's right container.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_yes).performClick();

        Application app = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        // The download screen is started through the application context, not the list activity,
        // so the application's shadow is polled.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(AppResourceDownloadActivity.class.getName(), next[0].getComponent().getClassName());
        AppResourceDownloadActivity download = open(next[0]);
        assertEquals(LoadingActivity.class.getName(), nextStarted(download).getComponent().getClassName());

        // After the download the stored app language is fr and the confirm text comes from the
        // pack.
        assertEquals("fr", AppI18NLanguageHelper.info().getAppLanguage());
        assertEquals("Valider", BLMultiResourceFactory.text(R.string.common_general_button_confirm));
        // A text the pack lacks comes from the app's own strings.
        assertEquals(app.getString(R.string.common_general_button_cancel),
                BLMultiResourceFactory.text(R.string.common_general_button_cancel));
    }

    @Test
    public void b_aSystemLanguageChangeIsRecordedAndTheAppEnds() throws Exception {
        chooseRegionWithLanguagePack();
        // The qualifiers set the configuration locale to German in Germany before the broadcast is
        // sent.
        RuntimeEnvironment.setQualifiers("de-rDE");
        SecurityManager before = System.getSecurityManager();
        boolean[] exited = new boolean[1];
        // The empty checkPermission allows everything else, so only System.exit is intercepted.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The flag records the exit, and the exception unwinds out of the receiver instead
                // of ending the test JVM.
                exited[0] = true;
                throw new SecurityException("exit");
            }
        });
        try {
            ApplicationProvider.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
            // Idling the main looper delivers the queued broadcast, which is where the
            // SecurityException surfaces.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
            // the receiver ends the process
        } finally {
            // The previous manager is restored in finally, so a failure here cannot leave exits
            // blocked for later tests.
            System.setSecurityManager(before);
        }
        assertTrue(exited[0]);
        // The qualifier de-rDE is recorded as de-DE.
        assertEquals("de-DE", AppI18NLanguageHelper.info().getSystemLanguage());
    }
}
