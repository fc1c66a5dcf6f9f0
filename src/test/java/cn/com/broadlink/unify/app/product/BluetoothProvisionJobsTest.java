/*
 * Runs Bluetooth provisioning from the device-adding screen to the room screen, acting as the unit
 * over a shadowed GATT link. logIn registers and saves a fresh account and publishes the product.
 * The test then waits for the screen to register a scan callback and feeds it a scan result, waits
 * for a GATT connection and offers a writable and a notifying characteristic. It checks that the
 * app's written frame carries the Wi-Fi name and password, places the unit on the LAN and notifies
 * a CRC-checked answer frame. Each step waits for the app's previous action, so the order cannot
 * change.
 */
package cn.com.broadlink.unify.app.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

import ble.CRC;
import cn.com.broadlink.account.BLAccount;
import cn.com.broadlink.account.params.BLRegistParam;
import cn.com.broadlink.sdk.BLSimNetwork;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.unify.AppTestBase;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddResultActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlueToothScanUtil;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

/** Provisioning by Bluetooth: the app gives the home Wi-Fi to a nearby unit over GATT and finds it on the LAN. */
public class BluetoothProvisionJobsTest extends AppTestBase {

    private static final String PID = "000000000000000000000000aa4e0000";
    /**
     * The same MAC names the Bluetooth device, is lower-cased for the LAN device, and is written
     * as six bytes into the answer frame.
     */
    private static final String MAC = "A0:43:B0:D0:A0:B2";

    private static void logIn() {
        chooseRegionWithLanguagePack();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // nanoTime makes each e-mail new, so registration never meets an account left by an
        // earlier test.
        String email = "ble" + System.nanoTime() + "@example.com";
        BLAccount.sendRegVCode(email);
        BLRegistParam param = new BLRegistParam();
        param.setPhoneOrEmail(email);
        param.setPassword("secret12");
        param.setNickname("Ble");
        param.setCountrycode("1");
        // sentVerifyCode reads back the code sent to that address, so sendRegVCode must run first.
        param.setCode(BLAccount.sentVerifyCode(email));
        new BLAccountService().saveLoginResult(email, BLAccount.regist(param, null));
        ProductInfo product = new ProductInfo();
        product.setPid(PID);
        product.setName("Split AC");
        product.setModel("S-12");
        product.setProtocol("dna");
        sCloud.store().putCategory("ac", "Air conditioner", null);
        // The product bean is turned into a fastjson JSONObject for the cloud store.
        sCloud.store().putProduct("ac", (JSONObject) JSONObject.toJSON(product));
    }

    @Test
    public void theUnitFoundByBluetoothGetsTheWifiJoinsTheLanAndLeadsToItsRoom() throws Exception {
        logIn();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The static scan field is cleared so a device left by an earlier test cannot be reused.
        BlueToothScanUtil.Scan_BluetoothDevice = null;
        FindDeviceAddActivity config = Robolectric.buildActivity(FindDeviceAddActivity.class, new Intent()
                .putExtra("INTENT_WIFI", new BLWifiInfo("home", "secret"))
                .putExtra("INTENT_CONFIG_TYPE", FindDeviceAddActivity.CONFIG_BLE_HP)).setup().get();

        // The unit advertises its name and, as service data, that it is not bound yet.
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        // The scan result can only be delivered once the screen has registered its scan callback.
        waitFor(() -> !scanner.getScanCallbacks().isEmpty());
        BluetoothDevice unit = adapter.getRemoteDevice(MAC);
        shadowOf(unit).setName("AC-a0b2");
        // parseFromBytes is not public API, so it is called by reflection on the given bytes.
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class)
                .invoke(null, (Object) new byte[]{8, 0x16, 0x12, 0x34, 0, 1, 0, 1, 0});
        // The loop runs over a copy, so a callback that changes the registered set does not
        // disturb the iteration.
        for (ScanCallback callback : new ArrayList<>(scanner.getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(unit, record, -50, 0L));
        }

        // Its GATT service: one characteristic to write frames to, one that notifies answers.
        waitFor(() -> !shadowOf(unit).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(unit).getBluetoothGatts().get(0);
        ShadowBluetoothGatt link = shadowOf(gatt);
        // The UUIDs are random, so the test fixes no service or characteristic id.
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 00002902 is the Bluetooth Client Characteristic Configuration descriptor, which a
        // notification subscription writes.
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        link.addDiscoverableService(service);
        // The shadow must allow notification on this characteristic before the app subscribes to
        // it.
        link.allowCharacteristicNotification(notify);
        // Reporting the connection lets the app go on with the service it was given and with its
        // first write.
        shadowOf(unit).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);

        // The frame the app writes holds the home network's name and password.
        waitFor(() -> link.getLatestWrittenBytes() != null);
        // The written bytes are decoded as UTF-8 only to search them for the two strings.
        String frame = new String(link.getLatestWrittenBytes(), StandardCharsets.UTF_8);
        assertTrue(frame, frame.contains("home") && frame.contains("secret"));

        // The unit joins the LAN and answers with its MAC and pass code.
        BLDNADevice joined = new BLDNADevice();
        joined.setDid("00000000000000000000a043b0d0a0b2");
        joined.setMac(MAC.toLowerCase());
        joined.setPid(PID);
        joined.setName("AC");
        joined.setNewconfig(true);
        // The device is put on the LAN before the answer is sent, so it is already there when the
        // app looks for it.
        BLSimNetwork.putDevice(joined, "1", false);
        // The frame is 24 bytes long: bytes 0 and 1 both hold 0xA5, byte 2 holds 24, the MAC sits
        // in bytes 11 to 16, byte 17 holds 4 followed by the four bytes of 1234 in 18 to 21, and
        // the last two bytes hold the CRC.
        byte[] answer = new byte[24];
        answer[0] = answer[1] = (byte) 0xA5;
        answer[2] = 24;
        answer[4] = 0x01;
        answer[5] = 0x10;
        byte[] mac = {(byte) 0xa0, 0x43, (byte) 0xb0, (byte) 0xd0, (byte) 0xa0, (byte) 0xb2};
        System.arraycopy(mac, 0, answer, 11, 6);
        answer[17] = 4;
        System.arraycopy("1234".getBytes(StandardCharsets.UTF_8), 0, answer, 18, 4);
        // The CRC-16 covers only the first 22 bytes and is stored high byte first: a value of
        // 0x1A2B would put 0x1A in byte 22 and 0x2B in byte 23.
        int crc = CRC.getCRC16CCITT(answer, 22);
        answer[22] = (byte) (crc >> 8);
        answer[23] = (byte) crc;
        notify.setValue(answer);
        // The changed value is pushed through the app's GATT callback, as a notification from the
        // unit would arrive.
        link.getGattCallback().onCharacteristicChanged(gatt, notify);

        Intent result = nextStarted(config);
        assertEquals(FindDeviceAddResultActivity.class.getName(), result.getComponent().getClassName());
        // INTENT_VALUE true and the LAN device's did show that the result screen reports success
        // for the unit that joined.
        assertTrue(result.getBooleanExtra("INTENT_VALUE", false));
        assertEquals(joined.getDid(), result.<BLDNADevice>getParcelableExtra("INTENT_DEVICE").getDid());
        FindDeviceAddResultActivity done = open(result);
        done.findViewById(R.id.btn_next).performClick();
        Intent room = nextStarted(done);
        assertEquals(FindDeviceChooseRoomActivity.class.getName(), room.getComponent().getClassName());
        // The room screen receives the published product, named Split AC.
        assertEquals("Split AC", room.<ProductInfo>getParcelableExtra("mProductInfo").getName());
    }
}
