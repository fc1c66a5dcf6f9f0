/*
 * Defines two negative int codes for device-state errors as constants in a class with a private
 * constructor.
 */
package cn.com.broadlink.unify.libs.data_logic.device.constants;

public final class ConstantsDeviceStatesErrorKey {
    public static final ConstantsDeviceStatesErrorKey INSTANCE;

    public static final int Error_Key_Invalid = -7;
    public static final int Error_Time_0ut = -49001;


    private ConstantsDeviceStatesErrorKey() {
    }

    static {
        // INSTANCE is created once, when the class loads.
        ConstantsDeviceStatesErrorKey constantsDeviceStatesErrorKey = new ConstantsDeviceStatesErrorKey();
        INSTANCE = constantsDeviceStatesErrorKey;
    }
}
