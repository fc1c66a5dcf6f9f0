/*
 * Collects the string keys used to look up device status values, and reads those values for an
 * endpoint from the AppSnapshotServer cache through two typed helpers. The single INSTANCE is
 * built when the class loads, and the private constructor blocks any other. The nested AcMode enum
 * ties mode names to the numbers stored under ac_mode.
 */
package cn.com.broadlink.unify.libs.data_logic.device.constants;

import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer;

/**
 * 设备状态的key的定义
 */
public final class ConstantsDeviceStatesKey {
    public static final ConstantsDeviceStatesKey INSTANCE;

    public static  final String status_data = "status_data";

    public static final String pwr = "pwr";

    public static final String ac_mode = "ac_mode";  //运行模式
    public static final String temp = "temp";  //温度
    public static final String comfwind = "comfwind";

    public static final String ecomode = "ecomode";

    public static final String support_func = "support_func";

    public static final String mldprf = "mldprf";

    public static final String model = "model";

    public static final String childlock = "childlock";
    public static final String tempunit = "tempunit";
    public static final String sleepdiy = "sleepdiy";

    public static final String scrdisp = "scrdisp";
    public static final String pwrlimitswitch = "pwrlimitswitch";
    public static final String new_type = "new_type";

    public static final String dm_humidity = "dm_humidity";

    public static final String ac_vdir = "ac_vdir";
    public static final String ac_hdir = "ac_hdir";
    public static final String ac_tempconvert = "ac_tempconvert";
    public static final String ac_clean = "ac_clean";
    public static final String ac_health = "ac_health";
    public static final String ac_astheat = "ac_astheat";
    public static final String ac_smart_elec = "ac_smart_elec";
    public static final String ac_mark = "ac_mark";
    public static final String ac_slp = "ac_slp";

    /**
     * Values of ac_mode in the device's own numbering (0 cooling, 1 heating, ...).
     */
    public enum AcMode {
        /**
         * HEAT is the only constant declared, so other ac_mode numbers have no enum entry.
         */
        HEAT(1);

        public final int value;

        AcMode(int value) {
            this.value = value;
        }
    }


    /**
     * Casts the cached value directly, so a null passes through as null, and a value that is not
     * an Integer, such as a String, throws ClassCastException.
     */
    public static final Integer getDeviceStatusInt(String endpointId, String key){
        Object value = AppSnapshotServer.getInstance().queryCacheStatus(endpointId, key);
        return (Integer) value;
    }

    /**
     * Same lookup as getDeviceStatusInt; a cached Integer here throws ClassCastException, so
     * callers must pick the helper that matches the stored type.
     */
    public static final String getDeviceStatusString(String endpointId, String key){
        Object value = AppSnapshotServer.getInstance().queryCacheStatus(endpointId, key);
        return (String) value;
    }


    private ConstantsDeviceStatesKey() {

    }

    static {
        // Created once by the static initializer; the private constructor prevents any other
        // instance.
        ConstantsDeviceStatesKey constantsKey = new ConstantsDeviceStatesKey();
        INSTANCE = constantsKey;
    }
}
