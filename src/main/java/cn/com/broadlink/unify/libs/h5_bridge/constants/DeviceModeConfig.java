/*
 * One mutable static field holds the mode for the whole process. It is NORMAL until something sets
 * it, and after that the last write wins for every reader.
 */
package cn.com.broadlink.unify.libs.h5_bridge.constants;

/**
 * How the device page that is open now was entered: the bridge reports it to H5 as the virtual and
 * shared flags, and the attribute pages hide what such devices may not change.
 */
public class DeviceModeConfig {

    public enum DeviceType {
        NORMAL, VIRTUAL, SHARED, GROUP
    }

    public static DeviceType type = DeviceType.NORMAL;
}
