package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;

/**
 * Bluetooth LE link to a device being given its Wi-Fi settings: scans for it, keeps its GATT
 * connection, finds the characteristic to write frames to and the one that notifies answers, and
 * reports each step to {@link #callback} on the main thread. The caller writes and parses frames.
 */
public class AuxBleHelper {

    public final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BluetoothLeScanner scanner;
    public ScanCallback scanCallback;
    public volatile BluetoothGatt gatt;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public volatile AuxBleCallback callback;
    /** Set by {@link #disconnect()}: a drop that follows is not answered by a reconnect. */
    public volatile boolean stopRequested;

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            gatt = g;
            post(() -> {
                AuxBleCallback cb = callback;
                if (cb != null) {
                    cb.onConnectState(newState);
                }
            });
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                g.close();
                gatt = null;
                if (!stopRequested && status != BluetoothGatt.GATT_SUCCESS) {
                    post(() -> {
                        AuxBleCallback cb = callback;
                        if (cb != null) {
                            cb.onReconnect();
                        }
                    });
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            writeCharacteristic = null;
            notifyCharacteristic = null;
            for (BluetoothGattService service : g.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int props = c.getProperties();
                    if (writeCharacteristic == null && (props & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        writeCharacteristic = c;
                    }
                    if (notifyCharacteristic == null && (props & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        notifyCharacteristic = c;
                    }
                }
            }
            if (writeCharacteristic != null && notifyCharacteristic != null) {
                post(() -> {
                    AuxBleCallback cb = callback;
                    if (cb != null) {
                        cb.onPrepared();
                    }
                });
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            boolean enabled = status == BluetoothGatt.GATT_SUCCESS;
            post(() -> {
                AuxBleCallback cb = callback;
                if (cb != null) {
                    cb.onNotifyChange(enabled);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            post(() -> {
                AuxBleCallback cb = callback;
                if (cb != null) {
                    cb.onReceived(value);
                }
            });
        }
    };

    private void post(Runnable r) {
        handler.post(r);
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /** Bluetooth is on and can scan for LE devices. */
    public boolean isBleAvailable() {
        if (!isBluetoothEnabled()) {
            return false;
        }
        if (scanner == null) {
            scanner = bluetoothAdapter.getBluetoothLeScanner();
        }
        return scanner != null;
    }

    /** Starts an LE scan reporting to scanCallback, or shows offMessage when Bluetooth is off. */
    public void startScan(ScanCallback scanCallback, String offMessage) {
        if (!isBleAvailable()) {
            if (!TextUtils.isEmpty(offMessage)) {
                BLToastUtils.show(offMessage);
            }
            return;
        }
        this.scanCallback = scanCallback;
        scanner.startScan(scanCallback);
    }

    public void connect(Context context, BluetoothDevice device) {
        stopRequested = false;
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    public void disconnect() {
        stopRequested = true;
        handler.removeCallbacksAndMessages(null);
        BluetoothGatt g = gatt;
        if (g != null) {
            g.disconnect();
        }
    }

    /** The UTF-8 bytes of a frame field; null is empty. */
    public static byte[] stringToBytes(String value) {
        return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
    }
}
