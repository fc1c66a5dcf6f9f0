/*
 * Holds the TAB_INDEX key string and one shared instance; the private constructor blocks any other
 * instances.
 */
package cn.com.broadlink.unify.app.account.constants;

public final class ConstantAddDevice {

    public static final ConstantAddDevice INSTANCE = new ConstantAddDevice();
    public static final String TAB_INDEX = "TAB_INDEX";

    private ConstantAddDevice() {
        // private constructor to prevent instantiation
    }
}
