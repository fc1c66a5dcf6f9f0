/*
 * Checks that a device's message list in the notification centre holds each cloud message exactly
 * once. Two messages are stored in the cloud for a new family device, the push client is
 * registered, and the centre's device row is tapped. The detail screen, reached through the
 * Application's started intent, is then counted before and after a pause.
 */
package cn.com.broadlink.unify.app.push;

import static cn.com.broadlink.unify.app.push.PushJobsTest.appStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.presenter.HomePagePresenter;
import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity;

/** A device's message list, opened from the notification centre (its own class: ARouter keeps the first test's Application). */
public class NotificationDetailJobsTest extends AppTestBase {

    @Test
    public void aDevicesMessageListShowsEachMessageOnce() throws Exception {
        String did = PushJobsTest.familyDevice("Hall AC");
        // Ids 1 and 2 are stored under the same did, so the first page returns two rows.
        for (String id : new String[] {"1", "2"}) {
            JSONObject message = new JSONObject();
            message.put("id", id);
            message.put("msg", "Message " + id);
            message.put("time", "2026-12-0" + id + " 08:00:00");
            sCloud.store().pushMessage(did, message);
        }
        new HomePagePresenter(null, null, null).initNotificationPush(ApplicationProvider.getApplicationContext());
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        RecyclerView devices = centre.findViewById(R.id.rcv_notification);
        waitFor(() -> devices.getChildCount() == 1);
        // The row opens the detail through ARouter without an activity context, so its intent is
        // read off the Application.
        devices.getChildAt(0).performClick();
        ListView messages = open(appStarted()).findViewById(R.id.lv_notification_detail);
        // The blank header, the two messages and the footer; a second fetch of page one would add two more rows.
        waitFor(() -> messages.getCount() == 4);
        // A real pause and then a main-looper idle let any late second fetch finish before the
        // count is read again.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, messages.getCount());
    }
}
