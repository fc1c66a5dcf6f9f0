package cn.com.broadlink.tool.libs.common.constants;

/**
 * Values of the running app that the common library sets at start (BLBaseApplication): the
 * folder for the app's files, the status bar height and the screen size in pixels.
 */
public final class BLSettings {
    public static String BASE_PATH;
    public static int STATUS_HEIGHT;
    public static int P_WIDTH;
    public static int P_HEIGHT;

    private BLSettings() {
    }
}
