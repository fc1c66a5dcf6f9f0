package cn.com.broadlink.unify.app.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.sdk.BLSimNetwork;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;

/** The me tab's screens: the data export from the about screen. */
public class MeScreensJobsTest extends AppTestBase {

    /** Signs up and logs in as HomeJobsTest does, and adds a device on the LAN to a new family as SceneJobsTest does. */
    private static void familyDevice(String name) {
        chooseRegionWithLanguagePack();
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
        BLFamilySwitchHelper.switchFamilyID(family);
        BLDNADevice device = new BLDNADevice();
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
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ShadowContentResolver pictures = shadowOf(app.getContentResolver());
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        pictures.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), image); // the first picture

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.siv_download_data).performClick();
        DataDownloadActivity export = open(nextStarted(about));
        export.findViewById(R.id.btn_download).performClick();
        waitFor(() -> image.size() > 0);
        assertEquals("GIF8", new String(image.toByteArray(), 0, 4, StandardCharsets.US_ASCII));
        String name = pictures.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        assertTrue(name.endsWith(".gif"));
        assertEquals("image/gif", pictures.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void nightModeSwitchedOnAppliesToTheWholeApp() throws Exception {
        NightModeActivity screen = Robolectric.buildActivity(NightModeActivity.class).setup().get();
        screen.findViewById(R.id.check_night_mode).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

}
