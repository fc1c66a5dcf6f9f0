package cn.com.broadlink.unify.libs.data_logic.device.constants;

public final class ConstantsKey {
    public static final ConstantsKey INSTANCE;

    /**
     * Mutable static fields, not constants; they stay null until something assigns them.
     */
    public static  String pairKeyDeviceType20010;
    public static  Integer pairIdDeviceId20010;
    /**
     * The TCP port the device is told to use when it joins the network; 443 until a port check
     * finds another.
     */
    public static int deviceTcpPort = 443;

    private ConstantsKey() {

    }

    static {
        ConstantsKey constantsKey = new ConstantsKey();
        INSTANCE = constantsKey;
    }
}
