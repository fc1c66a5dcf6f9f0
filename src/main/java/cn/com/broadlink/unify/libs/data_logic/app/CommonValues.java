/*
 * Holds a single shared string, TAB_HOMEPAGE, behind a private constructor and one INSTANCE.
 */
package cn.com.broadlink.unify.libs.data_logic.app;

public final class CommonValues {
    public static final CommonValues INSTANCE = new CommonValues();

    private CommonValues() {
    }

    public static final String TAB_HOMEPAGE = "TAB_HOMEPAGE";
}
