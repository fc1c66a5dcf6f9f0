/*
 * Checks the Wi-Fi entry screen of device adding on a phone set up as joined to the home network.
 * Before each test, phoneOnHomeWifi grants the runtime permissions and fakes the Wi-Fi,
 * connectivity and location services through their shadows. The wifiEntry helper builds the entry
 * screen, drains whatever it started, fills the network name and password and taps next. The tests
 * then read the next started intent: its BLWifiInfo extra, the guide screen it opens, or the
 * absence of any navigation.
 */
package cn.com.broadlink.unify.app.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.view.activity.AddDeviceGuide1Activity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

/** Adding a device: the home Wi-Fi entered on the Wi-Fi entry screen, on a phone joined to it. */
public class AddDeviceJobsTest extends AppTestBase {

    /** The phone's radios: on the 2.4 GHz home Wi-Fi, with location on and the permissions given. */
    @Before
    public void phoneOnHomeWifi() {
        chooseRegionWithLanguagePack();
        Application app = RuntimeEnvironment.getApplication();
        // The location and Bluetooth permissions are granted up front so the screens proceed
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        // 2437 MHz lies in the 2.4 GHz band.
        shadowOf(info).setFrequency(2437);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setConnectionInfo(info);
        // The connectivity service must also report the Wi-Fi network as connected, not just the
        // Wi-Fi manager.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Location is reported on by enabling the GPS provider.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private DeviceSmartConfigWifiInfoActivity wifiEntry(String ssid, String password) {
        DeviceSmartConfigWifiInfoActivity screen = Robolectric.buildActivity(DeviceSmartConfigWifiInfoActivity.class).setup().get();
        // The loop body is empty because getNextStartedActivity removes each intent it returns;
        // draining them means the tap below is the only source of what nextStarted sees next.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // what onCreate opened (none expected on this phone)
        }
        ((TextView) screen.findViewById(R.id.ssid_text)).setText(ssid);
        ((BLInputTextView) screen.findViewById(R.id.input_password)).setText(password);
        // The tap happens inside the helper, so the returned screen has already acted on the
        // entered values.
        screen.findViewById(R.id.btn_next).performClick();
        return screen;
    }

    @Test
    public void theEnteredWifiLeadsToThePreConfigGuide() throws Exception {
        Intent guide = nextStarted(wifiEntry("home", "secret"));
        assertEquals(AddDeviceGuide1Activity.class.getName(), guide.getComponent().getClassName());
        // The guide receives the entered network as a parcelable under INTENT_WIFI.
        BLWifiInfo wifi = guide.getParcelableExtra("INTENT_WIFI");
        assertEquals("home", wifi.getSsid());
        assertEquals("secret", wifi.getPassword());
        // The guide's next stays off until its box row is ticked; then it leads to the device search.
        AddDeviceGuide1Activity screen = open(guide);
        View box = screen.findViewById(R.id.check_layout);
        assertFalse(screen.findViewById(R.id.btn_next).isEnabled());
        // isShown together with a positive height means the box is laid out visibly, not merely
        // present in the view tree.
        assertTrue(box.isShown() && box.getHeight() > 0);
        box.performClick();
        assertTrue(screen.findViewById(R.id.btn_next).isEnabled());
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals(FindDeviceAddActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void aSavedOpenWifiWithNoPasswordIsTakenAsOpen() throws Exception {
        WifiConfiguration open = new WifiConfiguration();
        // WifiConfiguration holds the SSID with quotes. KeyMgmt.NONE marks the saved network as
        // having no key.
        open.SSID = "\"home\"";
        open.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).addNetwork(open);
        // The password is left empty, so the saved open network decides the security type.
        BLWifiInfo wifi = nextStarted(wifiEntry("home", "")).getParcelableExtra("INTENT_WIFI");
        // The capabilities are set to the localised text for no security, which is read here
        // through BLMultiResourceFactory.
        assertEquals(BLMultiResourceFactory.text(R.string.common_device_congfig_ap_connect_hidden_wifi_ssid_security_way_no), wifi.getCapabilities());
    }

    @Test
    public void anEmptyWifiNameIsRefused() throws Exception {
        DeviceSmartConfigWifiInfoActivity screen = wifiEntry("", "secret");
        // With an empty name the next button is disabled after the tap.
        assertFalse(screen.findViewById(R.id.btn_next).isEnabled());
        // Waiting and then idling the main looper lets any posted work from the tap run, so a late
        // navigation would be caught by the null check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
