package ble;

/**
 * What a device sent back over Bluetooth when it took the Wi-Fi settings: whether it did, its MAC
 * address, its passcode and the key the app pairs it with.
 */
public class ConfigResult {
    public boolean success;
    public String mac;
    public String passcode;
    public String key;
}
