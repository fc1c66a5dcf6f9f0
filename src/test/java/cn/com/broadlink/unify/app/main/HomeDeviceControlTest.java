/*
 * Checks the power button on a home device row against a simulated device. The unit's state is
 * first set to off, and the status service that home asks for is run by hand. Two taps on the
 * row's icon must then turn the unit's pwr value in BLSimNetwork to 1 and back to 0.
 */
package cn.com.broadlink.unify.app.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.BLSimNetwork;
import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.HomepageActivity;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.WebSocketSnapshotService;

/** A device row's quick control on home, with the live status service running (its own JVM). */
public class HomeDeviceControlTest extends AppTestBase {

    @Test
    public void aClimateUnitIsSwitchedOnAndOffFromItsHomeRow() throws Exception {
        HomepageActivity home = HomeShellTest.startHome(new String[]{"Lounge AC"}, "Flat");
        String did = "00000000000000000000a043b0d0e000";
        // The unit is off at 26 degrees, as its own remote left it.
        BLStdControlParam state = new BLStdControlParam();
        state.setAct("set");
        // Each name in getParams matches by index one value list in getVals, so pwr gets 0 and
        // temp 26.
        for (String[] pair : new String[][]{{"pwr", "0"}, {"temp", "26"}}) {
            state.getParams().add(pair[0]);
            ArrayList<BLStdData.Value> values = new ArrayList<>();
            values.add(new BLStdData.Value<>(Integer.parseInt(pair[1])));
            state.getVals().add(values);
        }
        BLLet.Controller.dnaControl(did, null, state, null);
        // The system runs the status service that home starts.
        Intent service;
        // Intents are taken off the started-service queue until the status service's one turns up;
        // the condition does all the work, and home must have started that service.
        while (!(service = shadowOf(home).getNextStartedService()).getComponent().getClassName().equals(WebSocketSnapshotService.class.getName())) {
        }
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(WebSocketSnapshotService.class, service).create().startCommand(0, 1);
        View root = home.getWindow().getDecorView();
        waitFor(() -> HomeShellTest.withText(root, "Lounge AC") != null);
        View row = HomeShellTest.withText(root, "Lounge AC");
        // Climbs to the RecyclerView's direct child so the icon is looked up inside this row only.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View power = row.findViewById(R.id.fl_device_state_icon);
        // The tap waits until the icon is visible on the row.
        waitFor(() -> power.getVisibility() == View.VISIBLE);
        power.performClick();
        waitFor(() -> Integer.valueOf(1).equals(BLSimNetwork.deviceState(did).get("pwr")));
        // A second tap, once the first control has ended (its row shows the unit on), switches it off
        // again; the button takes one tap per 600 ms.
        Thread.sleep(400);
        // The two 400 ms pauses add up to 800 ms, past the 600 ms tap limit; idling the main
        // looper between them lets the row take in the first control's result.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(400);
        power.performClick();
        waitFor(() -> Integer.valueOf(0).equals(BLSimNetwork.deviceState(did).get("pwr")));
    }

}
