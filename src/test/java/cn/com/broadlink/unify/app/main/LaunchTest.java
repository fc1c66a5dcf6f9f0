/*
 * Checks which screen LoadingActivity starts for each stored state: no region, a region without a
 * language pack, and a region with a pack. The tests run in name order because the first one
 * depends on a new install, while APPSettingConfig keeps whatever host a later test stores. launch
 * builds and sets up a fresh LoadingActivity and returns the intent it started, printing its short
 * class name. The region test also follows the login's privacy link and checks that the page loads
 * from the chosen region's host.
 */
package cn.com.broadlink.unify.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.PrivacyTermActivity;
import cn.com.broadlink.unify.app.account.activity.SelectCountryServerActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity;

/** The launcher's choice of the first screen, from the real Application and manifest. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the first test starts as a new install: APPSettingConfig keeps the host a test stored
public class LaunchTest extends AppTestBase {

    private Intent launch() throws InterruptedException {
        // Every call builds a new LoadingActivity, so calling launch twice in one test acts as two
        // app starts.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = nextStarted(loading);
        System.out.println("LoadingActivity -> " + next.getComponent().getShortClassName());
        return next;
    }

    @Test
    public void firstStartAsksForTheRegion() throws Exception {
        assertEquals(SelectCountryServerActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aRegionChosenOnFirstStartServesTheOnlinePages() throws Exception {
        SelectCountryServerActivity select = open(launch());
        // The region ListView sits two levels under the fast-slide view, as the first child of its
        // first child.
        ListView rows = (ListView) ((ViewGroup) ((ViewGroup) select.findViewById(R.id.fast_slide_list_view)).getChildAt(0)).getChildAt(0);
        waitFor(() -> rows.getChildCount() > 1);
        rows.performItemClick(rows.getChildAt(1), 1, 0); // the first region under the first letter
        ViewGroup bar = select.findViewById(R.id.right_container_layout);
        // The last button in the title bar confirms the region, and the dialog that follows is
        // accepted.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        // The default language needs no download: the login follows, and its privacy link opens the online page.
        AccountLoginActivity login = open(nextStarted(select));
        login.findViewById(R.id.tv_privacy).performClick();
        // The page as it is created, before its resume talks to the loaded page.
        PrivacyTermActivity page = Robolectric.buildActivity(PrivacyTermActivity.class, nextStarted(login)).create().get();
        // Only the start of the URL is checked: it must be the privacy page on the chosen region's
        // host.
        String url = shadowOf(page.getMSystemWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://" + sCloud.host() + "/h5/privacy_policy_account.html"));
    }

    @Test
    public void withARegionButNoLanguagePackDownloadsIt() throws Exception {
        // Stores a host and region with no language pack, which is the state that sends the
        // launcher to the download screen.
        APPSettingConfig.info().commmint(sCloud.host(), "USA");
        assertEquals(AppResourceDownloadActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void theLanguagePackDownloadLeadsToTheLogin() throws Exception {
        chooseRegionWithLanguagePack();
        Intent download = launch();
        AppResourceDownloadActivity downloading = open(download);
        Intent next = nextStarted(downloading);
        System.out.println("AppResourceDownloadActivity -> " + next.getComponent().getShortClassName());
        // The app starts anew with the pack in place, and the launcher then leads to the login.
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        // A second launch after the download, now with the pack in place, must lead to the login.
        assertEquals(AccountLoginActivity.class.getName(), launch().getComponent().getClassName());
    }
}
