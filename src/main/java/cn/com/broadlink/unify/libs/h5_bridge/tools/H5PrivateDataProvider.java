/*
 * Reads and writes text files for H5 pages inside one private directory under
 * BLSettings.BASE_PATH, through a single lazily created instance. Every file name is resolved
 * against that directory first. A name that would land outside it makes readData return null and
 * writeData return false.
 */
package cn.com.broadlink.unify.libs.h5_bridge.tools;

import cn.com.broadlink.tool.libs.common.constants.BLSettings;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;

import java.io.File;
import java.io.IOException;

public class H5PrivateDataProvider {

    private static volatile H5PrivateDataProvider mInstance;
    private String mH5PrivateDataPath;

    private H5PrivateDataProvider() {
        init();
    }

    /**
     * Double-checked locking on the volatile field creates the instance once. The constructor also
     * creates the directory.
     */
    public static H5PrivateDataProvider getInstance() {
        if (mInstance == null) {
            synchronized (H5PrivateDataProvider.class) {
                if (mInstance == null) {
                    mInstance = new H5PrivateDataProvider();
                }
            }
        }
        return mInstance;
    }

    private boolean init() {
        mH5PrivateDataPath = BLSettings.BASE_PATH + File.separator
                + "cache/h5/privateData";
        return new File(mH5PrivateDataPath).mkdirs();
    }

    public String readData(String fileName) {
        File file = resolveFile(fileName);
        if (file == null) {
            return null;
        }
        String content = BLFileIOUtils.readFile2String(file);
        return content;
    }

    public boolean writeData(String fileName, String data) {
        File file = resolveFile(fileName);
        if (file == null) {
            return false;
        }
        return BLFileIOUtils.writeFileFromString(file, data);
    }

    /**
     * Both paths are made canonical, so ".." and symbolic links are resolved before the
     * comparison. "a.txt" is accepted and "../a.txt" is rejected. "" is also rejected, because it
     * resolves to the directory itself, which lacks the trailing separator. An IOException also
     * yields null.
     */
    private File resolveFile(String fileName) {
        try {
            File base = new File(mH5PrivateDataPath).getCanonicalFile();
            File file = new File(base, fileName).getCanonicalFile();
            if (file.getPath().startsWith(base.getPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
