package cn.com.broadlink.tool.libs.common.db;

/**
 * Holds the provider of the app's tables that AppDBHelper creates; set it before the first
 * AppDBHelper is made.
 */
public final class BLDBCreateHelper {
    private static IDBExtendProvider sDBExtendProvider;

    private BLDBCreateHelper() {
    }

    public static IDBExtendProvider getDBExtendProvider() {
        return sDBExtendProvider;
    }

    public static void setDBExtendProvider(IDBExtendProvider provider) {
        sDBExtendProvider = provider;
    }
}
