package cn.com.broadlink.unify.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

    private String nextScreen() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = shadowOf(loading).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstStartAsksForTheRegion() {
        assertEquals(SelectCountryServerActivity.class.getName(), nextScreen());
    }

    @Test
    public void withARegionButNoLanguagePackDownloadsIt() {
        APPSettingConfig.info().commmint(sCloud.host(), "USA");
        assertEquals(AppResourceDownloadActivity.class.getName(), nextScreen());
    }
}
