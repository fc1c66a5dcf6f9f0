package cn.com.broadlink.tool.libs.common.tools;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes whole files; parent folders are made as needed.
 */
public final class BLFileIOUtils {

    private BLFileIOUtils() {
    }

    public static String readFile2String(String filePath) {
        return filePath == null ? null : readFile2String(new File(filePath));
    }

    /** The file's text in UTF-8, or null when it cannot be read. */
    public static String readFile2String(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            BLLogUtils.e("BLFileIOUtils", "read " + file, e);
            return null;
        }
    }

    public static boolean writeFileFromString(String filePath, String content) {
        return writeFileFromString(filePath, content, false);
    }

    public static boolean writeFileFromString(String filePath, String content, boolean append) {
        return filePath != null && writeFileFromString(new File(filePath), content, append);
    }

    public static boolean writeFileFromString(File file, String content) {
        return writeFileFromString(file, content, false);
    }

    public static boolean writeFileFromString(File file, String content, boolean append) {
        if (file == null || content == null || !makeParent(file)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            BLLogUtils.e("BLFileIOUtils", "write " + file, e);
            return false;
        }
    }

    public static boolean writeFileFromIS(String filePath, InputStream is) {
        return filePath != null && writeFileFromIS(new File(filePath), is);
    }

    /** Copies the stream into the file and closes the stream. */
    public static boolean writeFileFromIS(File file, InputStream is) {
        if (file == null || is == null || !makeParent(file)) {
            return false;
        }
        try (InputStream in = is; OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            BLLogUtils.e("BLFileIOUtils", "write " + file, e);
            return false;
        }
    }

    private static boolean makeParent(File file) {
        File parent = file.getAbsoluteFile().getParentFile();
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
