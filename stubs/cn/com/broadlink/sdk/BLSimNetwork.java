// Part of the device-SDK stand-in (not a class of the real SDK): the simulated network that
// BLLet.Controller and BLNetwork talk to instead of real devices. Tests put devices, the Wi-Fi
// networks a device can see, products and firmware images on it through the public static
// methods; the app's code never calls them.
package cn.com.broadlink.sdk;

import cn.com.broadlink.sdk.data.controller.BLAPInfo;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BLSimNetwork {

    /** How long a device that has just joined the network reports itself as newly configured. */
    static final long NEW_CONFIG_WINDOW_MS = 60_000;

    static final class Device {
        final BLDNADevice dev;
        String firmware;
        String mcuFirmware;
        boolean awaitingConfig;
        boolean joined;
        String ssid;
        long configTime;
        boolean scanningSubDevices;
        final Map<String, Object> state = new LinkedHashMap<>();
        final List<Device> subDevices = new ArrayList<>();
        final List<Device> nearbySubDevices = new ArrayList<>();

        Device(BLDNADevice dev, String firmware) {
            this.dev = dev;
            this.firmware = firmware;
        }

        /** What a LAN probe or a config run reports: a copy, flagged as new just after joining. */
        BLDNADevice report() {
            BLDNADevice d = dev.copy();
            d.setNewconfig(configTime > 0 && System.currentTimeMillis() - configTime < NEW_CONFIG_WINDOW_MS);
            return d;
        }
    }

    static volatile boolean configCancelled;
    static final Map<String, Device> DEVICES = new LinkedHashMap<>();
    static final List<BLAPInfo> ACCESS_POINTS = new ArrayList<>();
    static final Map<String, String[]> PRODUCTS = new LinkedHashMap<>();
    static final Map<String, String> FIRMWARE = new LinkedHashMap<>();
    private static int sNextHost = 10;

    private BLSimNetwork() {
    }

    /**
     * Puts a device on the network. awaitingConfig: it waits for Wi-Fi settings (smart config, AP
     * config or the open-SDK easyconfig); otherwise it is already on the LAN, where a probe finds
     * it (set device.setNewconfig(true) for one just configured by Bluetooth). The device needs a
     * did; a missing LAN address is given one.
     */
    public static synchronized void putDevice(BLDNADevice device, String firmwareVersion, boolean awaitingConfig) {
        Device d = new Device(device.copy(), firmwareVersion);
        if (d.dev.getLanaddr() == null) {
            d.dev.setLanaddr("192.168.1." + (sNextHost++));
        }
        d.awaitingConfig = awaitingConfig;
        d.joined = !awaitingConfig;
        if (d.joined && device.isNewconfig()) {
            d.configTime = System.currentTimeMillis();
        }
        DEVICES.put(d.dev.getDid(), d);
        // notifyAll wakes a configure run blocked in waitForConfigurable, so a device put here
        // while a run waits is seen at once rather than at the next 200 ms poll.
        BLSimNetwork.class.notifyAll();
    }

    /** Puts a sub-device in reach of a gateway; added: already one of its sub-devices. */
    public static synchronized void putSubDevice(String gatewayDid, BLDNADevice subDevice, String firmwareVersion, boolean added) {
        Device gateway = DEVICES.get(gatewayDid);
        if (gateway == null) {
            throw new IllegalArgumentException("no gateway " + gatewayDid);
        }
        Device sub = new Device(subDevice.copy(), firmwareVersion);
        sub.dev.setpDid(gatewayDid);
        (added ? gateway.subDevices : gateway.nearbySubDevices).add(sub);
    }

    /** The version of the MCU in a device on the network, which the device reports beside its firmware. */
    public static synchronized void putMcuFirmware(String did, String version) {
        DEVICES.get(did).mcuFirmware = version;
    }

    /** Takes a device off the network. */
    public static synchronized void removeDevice(String did) {
        DEVICES.remove(did);
    }

    /** A Wi-Fi network the devices in AP mode can see. */
    public static synchronized void putAccessPoint(String ssid, int type, int rssi) {
        ACCESS_POINTS.add(new BLAPInfo(ssid, type, rssi));
    }

    /** A product's profile (JSON text) and the versions of its script and UI package. */
    public static synchronized void putProduct(String pid, String profile, String scriptVersion, String uiVersion) {
        PRODUCTS.put(pid, new String[]{profile, scriptVersion, uiVersion});
    }

    /** A firmware image: a device told to update from a URL ending in urlSuffix gets this version. */
    public static synchronized void putFirmware(String urlSuffix, String version) {
        FIRMWARE.put(urlSuffix, version);
    }

    /** The attributes a device holds now, as the last control calls left them. */
    public static synchronized Map<String, Object> deviceState(String did) {
        Device d = find(did, null);
        return d == null ? null : new LinkedHashMap<>(d.state);
    }

    /** Empties the network. */
    public static synchronized void clear() {
        DEVICES.clear();
        ACCESS_POINTS.clear();
        PRODUCTS.clear();
        FIRMWARE.clear();
    }

    // ---- for the stand-in (BLLet.Controller and the open-SDK BLNetwork) ----

    /**
     * A Wi-Fi configuration run: waits up to timeoutMs for devices waiting for settings (until
     * cancelConfig), lets them all join the network named ssid and returns what the first reports;
     * null when none came.
     */
    public static synchronized BLDNADevice configure(String ssid, long timeoutMs) {
        // The class lock is held throughout, but wait releases it, so putDevice on another thread
        // can still add the device this run is waiting for. Once cancelConfig has run, every later
        // configure returns null until resetConfig clears the flag.
        if (waitForConfigurable(timeoutMs, () -> configCancelled) == null) {
            return null;
        }
        return join(ssid).report();
    }

    public static void cancelConfig() {
        configCancelled = true;
    }

    public static void resetConfig() {
        configCancelled = false;
    }

    /** The device, or the gateway's sub-device when subDid is given. */
    static Device find(String did, String subDid) {
        Device d = did == null ? null : DEVICES.get(did);
        if (d == null || subDid == null || subDid.isEmpty()) {
            return d;
        }
        for (Device sub : d.subDevices) {
            if (subDid.equals(sub.dev.getDid())) {
                return sub;
            }
        }
        return null;
    }

    /** Whether the device (or the gateway of a sub-device) is on the LAN. */
    static boolean online(String did) {
        Device d = DEVICES.get(did);
        if (d != null) {
            return d.joined;
        }
        for (Device gateway : DEVICES.values()) {
            for (Device sub : gateway.subDevices) {
                if (sub.dev.getDid().equals(did)) {
                    return gateway.joined;
                }
            }
        }
        return false;
    }

    static Device awaitingConfig() {
        for (Device d : DEVICES.values()) {
            if (d.awaitingConfig) {
                return d;
            }
        }
        return null;
    }

    /** Every device waiting for Wi-Fi settings joins the given network; returns the first. */
    static Device join(String ssid) {
        Device first = null;
        for (Device d : DEVICES.values()) {
            if (d.awaitingConfig) {
                d.awaitingConfig = false;
                d.joined = true;
                d.ssid = ssid;
                d.configTime = System.currentTimeMillis();
                if (first == null) {
                    first = d;
                }
            }
        }
        return first;
    }

    /**
     * Waits up to timeoutMs for a device waiting for Wi-Fi settings; null on timeout or when the
     * cancel check says so.
     */
    static synchronized Device waitForConfigurable(long timeoutMs, java.util.function.BooleanSupplier cancelled) {
        long end = System.currentTimeMillis() + timeoutMs;
        Device d;
        while ((d = awaitingConfig()) == null && !cancelled.getAsBoolean()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            try {
                // cancelConfig sets the flag without notifying, so the wait is capped at 200 ms to
                // see a cancel within about that long.
                BLSimNetwork.class.wait(Math.min(left, 200));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        // The flag is checked again, so a run cancelled after a device appeared still returns
        // null.
        return cancelled.getAsBoolean() ? null : d;
    }
}
