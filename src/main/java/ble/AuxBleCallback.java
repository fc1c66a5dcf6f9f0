package ble;

/** What an {@link AuxBleHelper} connection reports, on the main thread. */
public interface AuxBleCallback {

    /** The write and notify characteristics were found. */
    void onPrepared();

    /** The device notified these bytes. */
    void onReceived(byte[] data);

    /** A BluetoothProfile state: connected or disconnected. */
    void onConnectState(int state);

    /** Notifications were switched on (true), or the switch failed. */
    void onNotifyChange(boolean enabled);

    /** The link dropped without being asked to; the caller connects again. */
    void onReconnect();
}
