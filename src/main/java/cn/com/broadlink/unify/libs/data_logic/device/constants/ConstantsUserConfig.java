/*
 * Holds five string keys, each value spelled exactly like its field name, in a constants-only
 * class with a private constructor and one INSTANCE.
 */
package cn.com.broadlink.unify.libs.data_logic.device.constants;

public final class ConstantsUserConfig {

    public static final String analyzeConfigNetLog = "analyzeConfigNetLog";

    public static final String airConditionerOtaTest = "airConditionerOtaTest";

    public static final String openConfigNetLog = "openConfigNetLog";

    public static final String sharelimit = "sharelimit";

    public static final String sensitiveinfolimit = "sensitiveinfolimit";

    private ConstantsUserConfig() {
    }

    public static final ConstantsUserConfig INSTANCE = new ConstantsUserConfig();
}
