/*
 * Tests the me tab's screens against the simulated cloud and LAN. familyDevice signs up, switches
 * to a new family and adds one device to it. The data-export tests register an output stream in
 * the content resolver, then run About, then the download screen, and read back the written
 * picture or the failure toast. Other tests check that the privacy screen loads the cloud's stored
 * settings, that the contact screen dials the number it shows, and that night mode and its timer
 * reach AppCompatDelegate.
 */
package cn.com.broadlink.unify.app.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.sdk.BLSimNetwork;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.service.IPrivateSpaceService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

/** The me tab's screens: the data export from the about screen. */
public class MeScreensJobsTest extends AppTestBase {

    /** Signs up and logs in as HomeJobsTest does, and adds a device on the LAN to a new family as SceneJobsTest does. */
    private static void familyDevice(String name) {
        chooseRegionWithLanguagePack();
        // nanoTime gives each call a new address, so registration always creates a new account.
        String email = "me" + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname("Me");
        param.setCountrycode("1");
        param.setCode(BLAccount.sentVerifyCode(email));
        new BLAccountService().saveLoginResult(email, BLAccount.regist(param, null));
        BLFamilyInfo family = new BLFamilyInfo();
        family.setName("Flat");
        family = new BLFamilyDataManager().createFamily(family).blockingFirst().dataInfo(BLFamilyInfo.class);
        // Makes the new family the current one, so the me screens act on it and its device.
        BLFamilySwitchHelper.switchFamilyID(family);
        BLDNADevice device = new BLDNADevice();
        // 32 hex digits of nanoTime give each call a new did, so the cloud never holds it in an
        // earlier family.
        device.setDid(String.format("%032x", System.nanoTime()));
        device.setMac("b4:43:0d:1a:2b:3e");
        device.setPid("000000000000000000000000c3aa0000");
        device.setType(0x4E2A);
        device.setName(name);
        device.setKey("0123456789abcdef0123456789abcdef");
        BLSimNetwork.putDevice(device, "1", false);
        BLEndpointInfo endpoint = EndpointUtils.device2EndpointInfo(device, null);
        endpoint.setFriendlyName(name);
        new BLEndpointDataManager(new EndpointServiceAPI()).addEndpoint(family.getFamilyId(), endpoint).blockingFirst();
    }

    @Test
    public void theFamiliesAndDevicesAreSavedAsAnImage() throws Exception {
        familyDevice("Hall AC");
        Application app = ApplicationProvider.getApplicationContext();
        // The permission is granted so the export goes on to write the picture rather than
        // stopping to ask.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ShadowContentResolver pictures = shadowOf(app.getContentResolver());
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to whatever opens that URI for writing, which is
        // where the export's bytes are collected.
        pictures.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), image); // the first picture

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.siv_download_data).performClick();
        DataDownloadActivity export = open(nextStarted(about));
        export.findViewById(R.id.btn_download).performClick();
        waitFor(() -> image.size() > 0);
        // The first four bytes "GIF8" are the GIF signature, so the saved bytes are a GIF image.
        assertEquals("GIF8", new String(image.toByteArray(), 0, 4, StandardCharsets.US_ASCII));
        // The first insert into the image store carries the picture's name and type, which must
        // match the GIF content.
        String name = pictures.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        assertTrue(name.endsWith(".gif"));
        assertEquals("image/gif", pictures.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void anImageThatCannotBeWrittenIsToldAsAFailure() throws Exception {
        familyDevice("Hall AC");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ShadowContentResolver pictures = shadowOf(app.getContentResolver());
        // Every byte written to this picture throws, so the export fails only at the writing
        // stage, after the picture's row has been inserted.
        pictures.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device"); // the storage is full
            }
        });

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.siv_download_data).performClick();
        DataDownloadActivity export = open(nextStarted(about));
        export.findViewById(R.id.btn_download).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(BLMultiResourceFactory.text(R.string.common_account_download_data_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(1, pictures.getDeleteStatements().size()); // the empty picture is not left behind
    }

    @Test
    public void thePrivacyScreenShowsWhatTheCloudHolds() throws Exception {
        familyDevice("Hall AC");
        // The same account, on another phone, has asked not to share personal data.
        String notShare = "{\"mtag\":\"user_conf\",\"data\":\"{\\\"sharelimit\\\":\\\"noeleccal\\\",\\\"sensitiveinfolimit\\\":\\\"\\\"}\"}";
        IPrivateSpaceService.Creater.INSTANCE.newService(false)
                .upsertPrivateSpace(RequestBody.create(notShare, MediaType.parse("application/json"))).blockingFirst();
        CommonSetActivity settings = Robolectric.buildActivity(CommonSetActivity.class).setup().get();
        settings.findViewById(R.id.siv_privacy_setting).performClick();
        PrivacySettingActivity privacy = open(nextStarted(settings));
        CompoundButton share = privacy.findViewById(R.id.check_share);
        // The share switch is only checked once the stored record has been read and applied.
        waitFor(share::isChecked);
    }

    @Test
    public void theContactScreenIsReachedFromAboutAndDialsARegionsNumber() throws Exception {
        // No login is needed: the about and contact screens open without an account.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View contact = about.findViewById(R.id.siv_connect_us);
        assertEquals(View.VISIBLE, contact.getVisibility());
        contact.performClick();
        AppFAEActivity fae = open(nextStarted(about));
        TextView europe = fae.findViewById(R.id.tv_europe_num);
        europe.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        Intent dial = nextStarted(fae);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is "tel:" followed by the shown text, so the number dialled is
        // exactly the one on screen.
        assertEquals("tel:" + europe.getText(), dial.getDataString());
    }

    @Test
    public void nightModeSwitchedOnAppliesToTheWholeApp() throws Exception {
        NightModeActivity screen = Robolectric.buildActivity(NightModeActivity.class).setup().get();
        screen.findViewById(R.id.check_night_mode).performClick();
        // Lets one second of main-looper time pass, so that work posted after the switch runs
        // before the mode is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theNightModeTimerRunsFromItsShownTimes() throws Exception {
        // The controller is kept so the screen's pause, stop and destroy can be run at the end.
        ActivityController<NightModeActivity> opened = Robolectric.buildActivity(NightModeActivity.class).setup();
        NightModeActivity screen = opened.get();
        screen.findViewById(R.id.check_auto_night_mode).performClick();
        View timer = screen.findViewById(R.id.rl_timer_oepn);
        View start = screen.findViewById(R.id.rl_start_time);
        shadowOf(Looper.getMainLooper()).idle();
        // The timer row must be shown with a height, meaning the auto switch revealed it, before
        // it can be clicked.
        assertTrue(timer.isShown() && timer.getHeight() > 0);
        timer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isShown() && start.getHeight() > 0);
        start.performClick(); // the start time's wheel, confirmed as shown
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // Confirming the wheels without moving them stores the shown period, 22:00-07:00.
        assertEquals("22:00-07:00", BLPreferencesUtils.getString(screen, NightModeActivity.NIGHT_TIMER_PERIOD));
        opened.pause().stop().destroy(); // closing applies the timer, as every later start does
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The period wraps past midnight, so night is an hour of 22 or later, or before 7. At 23
        // or 03 the mode is expected to be yes; at 12 it is expected to be no.
        assertEquals(hour >= 22 || hour < 7 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

}
