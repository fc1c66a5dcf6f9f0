/*
 * Drives the FCM messaging service with messages built in the test and follows what it shows:
 * notifications read from Robolectric's NotificationManager shadow, their saved tap intents, and
 * the screens ARouter starts on the Application, which appStarted reads. A message with a JSON
 * action leads through the home page to its page. A message arriving while an activity is open
 * starts a dialog screen instead of a notification. The notification centre lists the cloud's
 * messages for a family device. Methods run in name order because ARouter keeps the first test's
 * Application, and appStarted and familyDevice are shared with the notification detail test.
 */
package cn.com.broadlink.unify.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONObject;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.sdk.BLSimNetwork;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.CommonSetActivity;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.push.services.BLFCMPushMessagingService;
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilySwitchHelper;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.notification.tools.PushMessagePool;

/** Push: a message from FCM shows a notification (a dialog while the app is open), and opening it leads to the message's page. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // ARouter keeps the first test's Application: its navigating test comes first
public class PushJobsTest extends AppTestBase {

    /**
     * The url carried by the first test's push action, which its web screen must receive as the
     * url extra.
     */
    private static final String PAGE = "https://example.com/offer";

    /**
     * Creates a fresh service for each message and returns the first posted notification. On a
     * second call the wait ends at once if an earlier notification is still posted, so callers
     * that need several notifications wait on the count themselves.
     */
    private static Notification receive(RemoteMessage message) throws InterruptedException {
        BLFCMPushMessagingService service = Robolectric.buildService(BLFCMPushMessagingService.class).create().get();
        service.onMessageReceived(message);
        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** The next screen started from outside an activity (ARouter without a context). */
    static Intent appStarted() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // A one-slot array lets the lambda keep the intent that ended the wait.
        // getNextStartedActivity consumes each intent, so successive calls return successive
        // starts.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void a_aMessageShowsANotificationThatLeadsToItsPage() throws Exception {
        chooseRegionWithLanguagePack();
        Notification shown = receive(new RemoteMessage.Builder("app").addData("title", "Offer")
                .addData("msg", "Filters half price")
                .addData("body", "{\"action\":\"bl://common/web?url=" + PAGE + "\"}").build());
        assertEquals("Offer", shadowOf(shown).getContentTitle().toString());
        assertEquals("Filters half price", shadowOf(shown).getContentText().toString());

        // The notification's pending intent is what a tap would send; opening it must lead to the
        // home page first.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        open(tap);
        Intent home = appStarted();
        assertEquals(HomepageActivity.class.getName(), home.getComponent().getClassName());
        // The home page, once its family is loaded, opens the message's page.
        new HomePagePresenter(null, null, null).executePushMessage();
        Intent web = appStarted();
        assertEquals(PAGE, web.getStringExtra("url"));
        assertNull(PushMessagePool.getInstance().getOpenMessageInfo());
    }

    /** Signs up and logs in as HomeJobsTest does, and adds a device on the LAN to a new family as SceneJobsTest does. */
    static String familyDevice(String name) {
        chooseRegionWithLanguagePack();
        // The nanoTime suffix keeps each sign-up's email unique across the tests that share the
        // cloud.
        String email = "push" + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname("Push");
        param.setCountrycode("1");
        // The code is read back from the account library, and the login result of registration is
        // then saved as the app's session.
        param.setCode(BLAccount.sentVerifyCode(email));
        new BLAccountService().saveLoginResult(email, BLAccount.regist(param, null));
        BLFamilyInfo family = new BLFamilyInfo();
        family.setName("Flat");
        // Blocking on createFamily makes the family id exist before switching to it and adding the
        // device.
        family = new BLFamilyDataManager().createFamily(family).blockingFirst().dataInfo(BLFamilyInfo.class);
        BLFamilySwitchHelper.switchFamilyID(family);
        BLDNADevice device = new BLDNADevice();
        // The did is the nanoTime in hex, padded to 32 digits, so each call makes a new device.
        device.setDid(String.format("%032x", System.nanoTime()));
        device.setMac("b4:43:0d:1a:2b:3d");
        device.setPid("000000000000000000000000c3aa0000");
        device.setType(0x4E2A);
        device.setName(name);
        device.setKey("0123456789abcdef0123456789abcdef");
        // The device is registered with BLSimNetwork on the LAN and then added to the family
        // through the endpoint API.
        BLSimNetwork.putDevice(device, "1", false);
        BLEndpointInfo endpoint = EndpointUtils.device2EndpointInfo(device, null);
        endpoint.setFriendlyName(name);
        new BLEndpointDataManager(new EndpointServiceAPI()).addEndpoint(family.getFamilyId(), endpoint).blockingFirst();
        // Callers key cloud push messages by this did.
        return device.getDid();
    }

    @Test
    public void b_theNotificationCentreListsTheCloudsMessages() throws Exception {
        String did = familyDevice("Hall AC");
        JSONObject message = new JSONObject();
        message.put("id", "7");
        message.put("msg", "Filter needs cleaning");
        message.put("time", "2026-12-01 08:00:00");
        // The cloud holds one message for the device before the centre asks for it.
        sCloud.store().pushMessage(did, message);
        // The home tab registers the push client when it starts.
        new HomePagePresenter(null, null, null).initNotificationPush(ApplicationProvider.getApplicationContext());

        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.rcv_notification);
        // Both counts are needed: the adapter may hold the item before the RecyclerView has laid
        // out a child to read.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Hall AC", ((TextView) row.findViewById(R.id.tv_notify_device_name)).getText().toString());
        assertEquals("Filter needs cleaning", ((TextView) row.findViewById(R.id.tv_notify_last_content)).getText().toString());
    }

    @Test
    public void c_aMessageWhileTheAppIsOpenShowsADialog() throws Exception {
        chooseRegionWithLanguagePack();
        // With an activity set up in the foreground, the service starts a screen instead of
        // posting, and once opened that screen shows the dialog read below.
        Robolectric.buildActivity(CommonSetActivity.class).setup();
        BLFCMPushMessagingService service = Robolectric.buildService(BLFCMPushMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Door").addData("msg", "Door open").build());
        open(appStarted());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Door open", ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The dialog takes the place of the notification rather than joining it.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void d_aMessageWithAPlainTextBodyStillShowsItsNotification() throws Exception {
        chooseRegionWithLanguagePack();
        // A body that is not JSON must not stop the notification being built from title and msg.
        Notification shown = receive(new RemoteMessage.Builder("app").addData("title", "Filter")
                .addData("msg", "Filter needs cleaning").addData("body", "Filter needs cleaning").build());
        assertEquals("Filter needs cleaning", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void e_eachOfTwoNotificationsLeadsToItsOwnMessage() throws Exception {
        chooseRegionWithLanguagePack();
        receive(new RemoteMessage.Builder("app").addData("title", "Door").addData("msg", "Door open").build());
        receive(new RemoteMessage.Builder("app").addData("title", "Window").addData("msg", "Window open").build());
        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // receive returns once any notification exists, so the second arrival is awaited here by
        // count.
        waitFor(() -> shadowOf(manager).getAllNotifications().size() == 2);
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            // Each notification's tap intent carries its message id. Looking that id up in
            // PushMessagePool must give the text the same notification shows, so the two ids must
            // differ.
            String id = shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("INTENT_MESSAGE_ID");
            assertEquals(shadowOf(shown).getContentText().toString(), PushMessagePool.getInstance().getMessage(id).getMsg());
        }
    }
}
