/*
 * Holds one shared string, firmware_upgrade_record, behind a private constructor and a single
 * INSTANCE.
 */
package cn.com.broadlink.unify.libs.data_logic.app;

public final class Constants {
    public static final Constants INSTANCE = new Constants();

    private Constants() {
    }

    public static final String FIRMWARE_UPGRADE_RECORD = "firmware_upgrade_record";
}
