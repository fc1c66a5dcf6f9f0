package ble;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Bluetooth set-up results of the current device search, read by the scan that matches them
 * to the devices it finds. Written and read from different threads.
 */
public final class ConfigResultCache {
    public static final List<ConfigResult> results = new CopyOnWriteArrayList<>();

    private ConfigResultCache() {
    }
}
