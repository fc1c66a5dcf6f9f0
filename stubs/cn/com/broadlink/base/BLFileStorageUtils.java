// Stand-in for the device SDK's cn.com.broadlink.base.BLFileStorageUtils: where the SDK keeps
// product UI packages, device scripts and temporary files.
package cn.com.broadlink.base;

import android.content.Context;

import java.io.File;

public final class BLFileStorageUtils {

    public static String mUIPath;
    public static String mScriptPath;
    public static String mTempPath;

    private BLFileStorageUtils() {
    }

    /** Makes the three folders under rootPath, or under the app's files folder when it is null. */
    public static void initFilePath(Context context, String rootPath) {
        String root = rootPath != null ? rootPath
                : new File(context.getFilesDir(), "broadlink").getAbsolutePath();
        mUIPath = mkdirs(root + File.separator + "drpUI");
        mScriptPath = mkdirs(root + File.separator + "script");
        mTempPath = mkdirs(root + File.separator + "temp");
    }

    private static String mkdirs(String path) {
        new File(path).mkdirs();
        return path;
    }

    public static String getDefaultLuaScriptPath(String pid) {
        return mScriptPath + File.separator + pid + ".script";
    }

    public static String getDefaultUIPath(String pid) {
        return mUIPath + File.separator + pid;
    }
}
