package cn.com.broadlink.unify.libs.data_logic.device.constants;

public final class ConstantsKey {
    public static final ConstantsKey INSTANCE;

    /**
     * Mutable static fields, not constants; they stay null until something assigns them.
     */
    public static  String pairKeyDeviceType20010;
    public static  Integer pairIdDeviceId20010;

    private ConstantsKey() {

    }

    static {
        ConstantsKey constantsKey = new ConstantsKey();
        INSTANCE = constantsKey;
    }
}
