// Stand-in for the device SDK's cn.com.broadlink.base.BLFileUtils: plain file reading.
package cn.com.broadlink.base;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class BLFileUtils {

    private BLFileUtils() {
    }

    /** The file's text, or null when it cannot be read. */
    public static String readTextFileContent(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
