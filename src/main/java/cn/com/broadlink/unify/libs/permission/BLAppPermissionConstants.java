/*
 * Maps a permission group name to the runtime permission strings to request for it on the running
 * Android version. The group constants reuse the platform's group names where
 * Manifest.permission_group defines them, and are string literals for nearby devices and BLE.
 * getPermissions switches on the name and checks Build.VERSION.SDK_INT for the groups whose
 * permissions differ between versions. Each call builds a new array, so a caller may change the
 * one it gets without affecting later calls.
 */
package cn.com.broadlink.unify.libs.permission;

import android.Manifest;
import android.os.Build;

/**
 * The runtime permissions behind each permission group name that BLAppPermissionUtils is asked for.
 * A name that is not a known group stands for itself.
 */
public final class BLAppPermissionConstants {

    public static final String GROUP_CALENDAR = Manifest.permission_group.CALENDAR;
    public static final String GROUP_CAMERA = Manifest.permission_group.CAMERA;
    public static final String GROUP_CONTACTS = Manifest.permission_group.CONTACTS;
    public static final String GROUP_LOCATION = Manifest.permission_group.LOCATION;
    public static final String GROUP_MICROPHONE = Manifest.permission_group.MICROPHONE;
    public static final String GROUP_PHONE = Manifest.permission_group.PHONE;
    public static final String GROUP_SENSORS = Manifest.permission_group.SENSORS;
    public static final String GROUP_SMS = Manifest.permission_group.SMS;
    public static final String GROUP_STORAGE = Manifest.permission_group.STORAGE;
    public static final String GROUP_NEARBY_DEVICES = "android.permission-group.NEARBY_DEVICES";
    /** Bluetooth scanning and connecting, with the location that older systems ask for it. */
    public static final String GROUP_BLE = "custom.permission-group.BLE";

    /**
     * The constructor is private, so the class cannot be instantiated from outside; it offers only
     * constants and a static lookup.
     */
    private BLAppPermissionConstants() {
    }

    /**
     * A switch on a String throws NullPointerException when the name is null, so callers must pass
     * a non-null name.
     */
    public static String[] getPermissions(final String permission) {
        switch (permission) {
            case GROUP_CALENDAR:
                return new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
            case GROUP_CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            case GROUP_CONTACTS:
                return new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.GET_ACCOUNTS};
            case GROUP_LOCATION:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case GROUP_MICROPHONE:
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case GROUP_PHONE:
                return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
            case GROUP_SENSORS:
                return new String[]{Manifest.permission.BODY_SENSORS};
            case GROUP_SMS:
                return new String[]{Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.READ_SMS};
            case GROUP_STORAGE:
                // From Android 13 (API 33, Tiramisu) on, only image read access is asked for;
                // older versions get read and write external storage. Example: SDK 33 gives one
                // permission and SDK 30 gives two.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                }
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case GROUP_NEARBY_DEVICES:
                // There are three tiers. API 33 and later add NEARBY_WIFI_DEVICES to the Bluetooth
                // scan and connect pair, API 31 and 32 get just the pair, and older versions get
                // an empty array.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.NEARBY_WIFI_DEVICES};
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                }
                // The array is empty rather than null, so a caller that loops over the result
                // simply asks for nothing on these versions.
                return new String[0];
            case GROUP_BLE:
                // Example: on API 30 this returns fine and coarse location, while on API 31 (S)
                // and later it returns BLUETOOTH_SCAN and BLUETOOTH_CONNECT instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
                }
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // Any other text, whether a single permission name or something unknown, comes back
            // wrapped in a one-element array, with no check that it is a real permission.
            default:
                return new String[]{permission};
        }
    }
}
