/*
 * Runs the add-device screen on its category tab and on its Bluetooth scan tab, under Robolectric.
 * Before each test, the phone is given the location and Bluetooth permissions it needs, GPS, and
 * an enabled adapter. Frames are paused, so the framesUntil helper moves the main looper clock in
 * 20 ms steps until a condition holds. The scan test waits for the screen to register LE scan
 * callbacks, then hands them one made-up advertisement as if it came from the radio. Both tests
 * end by tapping the first row and checking that the Wi-Fi entry screen is started.
 */
package cn.com.broadlink.unify.app.account.add_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.add_device.activity.AddDeviceActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlueToothScanUtil;
import cn.com.broadlink.unify.libs.data_logic.device.utils.CategoryUtil;
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType;

/** Adding a device from the add-device screen: by category, or a unit found by the Bluetooth scan of its tab. */
public class AddDeviceTabsJobsTest extends AppTestBase {

    /** The phone: location on, its permissions given, Bluetooth on. */
    @Before
    public void phoneReady() {
        // Region and language are chosen first, as the other job tests in this app do before
        // building a screen.
        chooseRegionWithLanguagePack();
        Application app = RuntimeEnvironment.getApplication();
        // Permissions, the GPS provider and the adapter state are all set before any screen is
        // built, since @Before runs ahead of each test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Frames only as the clock moves (the scan animation repeats without end).
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The TAB_INDEX extra picks the starting tab; these tests use 0 for categories and 1 for the
     * nearby scan.
     */
    private static AddDeviceActivity open(int tab) {
        return Robolectric.buildActivity(AddDeviceActivity.class, new Intent().putExtra("TAB_INDEX", tab)).setup().get();
    }

    /** Lets frames run until the condition holds. */
    private static void framesUntil(BooleanSupplier condition) throws InterruptedException {
        // Each poll moves the main looper clock 20 ms, running posted work and any frames that
        // fall due, then tests the condition; waitFor repeats this until the condition holds.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Taps the first row of the screen's list once it shows one. */
    private static void tapFirst(AddDeviceActivity screen, int list) throws InterruptedException {
        // The list may not exist or may have no laid-out rows until some frames have run, so both
        // null and an empty list keep the wait going.
        framesUntil(() -> screen.findViewById(list) != null && ((RecyclerView) screen.findViewById(list)).getChildCount() > 0);
        ((RecyclerView) screen.findViewById(list)).getChildAt(0).performClick();
    }

    @Test
    public void aCategoryLeadsToTheWifiEntry() throws Exception {
        AddDeviceActivity screen = open(0);
        tapFirst(screen, R.id.rv_category);
        assertEquals(DeviceSmartConfigWifiInfoActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Tapping a category moves CategoryUtil.CATEGORY_TYPE away from Default.
        assertNotEquals(DeviceCategoryType.Default, CategoryUtil.CATEGORY_TYPE);
    }

    @Test
    public void aUnitFoundNearbyLeadsToTheWifiEntry() throws Exception {
        AddDeviceActivity screen = open(1);
        // The scanner shadow records the callbacks the screen registers.
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        // Once a callback is registered, the tab has started scanning and can receive results.
        framesUntil(() -> !scanner.getScanCallbacks().isEmpty());
        // The unit advertises its name and, as service data, an air conditioner not yet bound.
        BluetoothDevice unit = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:01");
        // The name is set on the device's shadow, as a real device would report it.
        shadowOf(unit).setName("AC-ee01");
        // parseFromBytes is hidden from the public API, so it is called by reflection: it is
        // static, hence the null receiver, and the array is cast to Object so it is passed as the
        // single argument rather than spread as varargs.
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class)
                .invoke(null, (Object) new byte[]{8, 0x16, 0x12, 0x34, 0, 1, 0, 1, 0});
        // An RSSI of -50 and a timestamp of 0 complete the result.
        ScanResult advert = new ScanResult(unit, record, -50, 0L);
        // The callback list is copied first, so a callback that stops or restarts the scan during
        // delivery cannot change the list being looped over.
        for (ScanCallback callback : new ArrayList<>(scanner.getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert);
        }
        tapFirst(screen, R.id.rv_device);
        assertEquals(DeviceSmartConfigWifiInfoActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // The tapped unit is kept in the static Scan_BluetoothDevice for the screens that follow.
        assertEquals(unit, BlueToothScanUtil.Scan_BluetoothDevice);
    }
}
