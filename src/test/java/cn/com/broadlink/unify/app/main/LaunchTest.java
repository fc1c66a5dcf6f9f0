package cn.com.broadlink.unify.app.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;
import cn.com.broadlink.unify.app.account.activity.SelectCountryServerActivity;
import cn.com.broadlink.unify.app.main.activity.LoadingActivity;
import cn.com.broadlink.unify.app.multi_language.activity.AppResourceDownloadActivity;

/** The launcher's choice of the first screen, from the real Application and manifest. */
public class LaunchTest extends AppTestBase {

    private Intent launch() throws InterruptedException {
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
    public void withARegionButNoLanguagePackDownloadsIt() throws Exception {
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
        assertEquals(AccountLoginActivity.class.getName(), launch().getComponent().getClassName());
    }
}
