/*
 * Keeps the app activation code in preferences and builds file paths for the activation assets
 * unpacked under LocalFileManager's root, in a folder named by that code. Getters without an
 * argument read the saved code, and the code-taking overloads build paths from it. isAppActivate
 * needs both a saved code and an existing guide background image.
 */
package cn.com.broadlink.unify.libs.data_logic.appactivate;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils;
import cn.com.broadlink.unify.libs.data_privacy.LocalFileManager;

import java.io.File;

public class AppActivateFileManager {
    private static final String GUIDE_BACKGROUND_NAME_PREFIX = "loading_";
    private static final String KEY_APP_ACTIVATE_CODE = "APP_ACTIVATE_CODE";
    private static final String KEY_APP_IS_JUMP_SCANCODE = "APP_IS_JUMP_SCANCODE";
    private static final String PATH_APP_ACTIVATE = "/appActivate";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AppActivateFileManager mInstance;

    private AppActivateFileManager() {
    }

    /**
     * inJustDecodeBounds reads only the image header, so no pixels are loaded. The result is
     * width/height, and 0 is returned for a missing file.
     */
    private float getBitmapFileRatio(File file) {
        if (file != null && file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            return (options.outWidth * 1.0f) / options.outHeight;
        }
        return 0.0f;
    }

    public static AppActivateFileManager getInstance() {
        if (mInstance == null) {
            synchronized (AppActivateFileManager.class) {
                if (mInstance == null) {
                    mInstance = new AppActivateFileManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns null when no code has been saved.
     */
    public String aboutAppIcon() {
        return aboutAppIcon(getAppActivate());
    }

    public String activatePath(String code) {
        return LocalFileManager.rootPath("/appActivate" + File.separator + code);
    }

    public String getAppActivate() {
        return BLPreferencesUtils.getString(BLAppUtils.getApp(), KEY_APP_ACTIVATE_CODE, null);
    }

    public String guideBackground() {
        return guideBackground(getAppActivate());
    }

    public boolean isAppActivate() {
        // The empty-code check runs first, so guideBackground is only reached with a saved code.
        // The result is true only when that code is set and the chosen image is on disk.
        return (TextUtils.isEmpty(getAppActivate()) || !BLFileUtils.isFileExists(guideBackground())) ? false : true;
    }

    public boolean isJumpScanCode() {
        return BLPreferencesUtils.getBoolean(BLAppUtils.getApp(), KEY_APP_IS_JUMP_SCANCODE, false);
    }

    public void setAppActivate(String code) {
        BLPreferencesUtils.putString(BLAppUtils.getApp(), KEY_APP_ACTIVATE_CODE, code);
    }

    public void setJumpScanCode(boolean jump) {
        BLPreferencesUtils.putBoolean(BLAppUtils.getApp(), KEY_APP_IS_JUMP_SCANCODE, jump);
    }

    public String aboutAppIcon(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        return activatePath(code) + File.separator + "aboutIcon.png";
    }

    // Picks the "loading_" image whose aspect ratio is closest to the screen's,
    // falling back to the 640x1136 one.
    public String guideBackground(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        // Example: a 1080x1920 screen gives 0.5625. A 640x1136 image (about 0.5634) differs by
        // about 0.0009, and a 750x1334 image (about 0.5622) differs by about 0.0003, so the second
        // wins.
        float screenRatio = (BLSettings.P_WIDTH * 1.0f) / BLSettings.P_HEIGHT;
        // Default path, returned even if the folder or this file does not exist.
        File file = new File(activatePath(code) + File.separator + "loading_640x1136.png");
        File dir = new File(activatePath(code));
        if (dir.exists()) {
            File[] files = dir.listFiles();
            // Starting at 999 lets the first loading_ image replace the default. Because the
            // comparison is strict, on a tie the file listed first stays.
            float minDiff = 999.0f;
            if (files != null && files.length > 0) {
                for (File candidate : files) {
                    if (!candidate.isDirectory() && candidate.getName().startsWith("loading_")) {
                        float diff = screenRatio - getBitmapFileRatio(candidate);
                        if (Math.abs(diff) < minDiff) {
                            minDiff = Math.abs(diff);
                            file = candidate;
                        }
                    }
                }
            }
        }
        return file.getAbsolutePath();
    }
}
