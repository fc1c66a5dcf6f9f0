package ble;

/**
 * What a device sent back over Bluetooth when it took the Wi-Fi settings: whether it did, its MAC
 * address and its passcode, the key the app pairs it with.
 */
public class ConfigResult {
    public boolean success;
    public String mac;
    public String passcode;
}
