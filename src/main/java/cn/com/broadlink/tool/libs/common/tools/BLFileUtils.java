/*
 * Static helpers for files under a path: reading and copying app assets, measuring files and
 * folder trees, deleting trees or their contents, and unpacking zip archives. Stream copying and
 * whole-file reading are handed to BLFileIOUtils. Failures are logged through BLLogUtils and
 * turned into null, false, -1 or an empty string rather than thrown. The folder walkers recurse
 * through listFiles, and every size shown as text goes through byte2FitMemorySize. No state is
 * kept, so the calls can come in any order.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Files and folders: assets, sizes, deletion, unzipping.
 */
public final class BLFileUtils {

    private BLFileUtils() {
    }

    /** An asset's text in UTF-8, or null when it is missing. */
    public static String readAssetsFile(Context context, String assetPath) {
        // The try-with-resources closes the asset stream whether the copy succeeds or not; a
        // missing asset throws IOException from open and ends in the null return.
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            BLFileIOUtils.copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            BLLogUtils.e("BLFileUtils", "asset " + assetPath, e);
            return null;
        }
    }

    /** Copies an asset to a file path. */
    public static boolean copyAssertFile(Context context, String assetPath, String targetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            // Returns whatever the write reports; only a failure to open the asset is turned into
            // false here.
            return BLFileIOUtils.writeFileFromIS(targetPath, in);
        } catch (IOException e) {
            BLLogUtils.e("BLFileUtils", "asset " + assetPath, e);
            return false;
        }
    }

    public static String readTextFileContent(String filePath) {
        return BLFileIOUtils.readFile2String(filePath);
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    public static long getFileLength(String filePath) {
        File file = filePath == null ? null : new File(filePath);
        // Gives -1 for a null path, a missing path and a folder alike, so 0 means an existing
        // empty file.
        return file != null && file.isFile() ? file.length() : -1;
    }

    public static String getFileSize(File file) {
        return file != null && file.isFile() ? byte2FitMemorySize(file.length()) : "";
    }

    public static String getDirSize(String dirPath) {
        File dir = dirPath == null ? null : new File(dirPath);
        return dir != null && dir.isDirectory() ? byte2FitMemorySize(dirLength(dir)) : "";
    }

    /**
     * Sums file lengths over the whole tree by recursion; a folder that cannot be listed
     * (listFiles gives null) adds 0 instead of failing.
     */
    private static long dirLength(File dir) {
        long total = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                total += f.isDirectory() ? dirLength(f) : f.length();
            }
        }
        return total;
    }

    /**
     * Picks the largest unit the size reaches: 1023 gives "1023B", 1536 gives "1.50KB" and 3145728
     * gives "3.00MB". Locale.US keeps the decimal point a dot on any phone.
     */
    private static String byte2FitMemorySize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024d);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024d * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024d * 1024 * 1024));
    }

    /** Deletes the folder with all it holds. */
    public static boolean deleteDir(String dirPath) {
        File dir = dirPath == null ? null : new File(dirPath);
        // A null or missing path counts as already deleted, so the call reports success.
        if (dir == null || !dir.exists()) {
            return true;
        }
        // The contents go first because File.delete fails on a folder that still holds anything;
        // the && skips deleting the folder itself once any child has failed.
        return deleteAllInDir(dir) && dir.delete();
    }

    /** Empties the folder, keeping it. */
    public static boolean deleteAllInDir(String dirPath) {
        return dirPath == null || deleteAllInDir(new File(dirPath));
    }

    private static boolean deleteAllInDir(File dir) {
        File[] files = dir.listFiles();
        boolean ok = true;
        if (files != null) {
            for (File f : files) {
                // Using &= keeps going after a failure so every other child is still tried, while
                // the && inside deletes a sub-folder only once its own contents are gone. The
                // result is false if any one deletion failed.
                ok &= f.isDirectory() ? deleteAllInDir(f) && f.delete() : f.delete();
            }
        }
        return ok;
    }

    /** Deletes the files directly in the folder, keeping its sub-folders. */
    public static boolean deleteFilesInDir(String dirPath) {
        // Only plain files at the top level are removed; sub-folders and everything in them stay,
        // and a null or unlistable path returns true.
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        boolean ok = true;
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    ok &= f.delete();
                }
            }
        }
        return ok;
    }

    /** Unpacks the zip into the folder; entries that would leave the folder are skipped. */
    public static boolean upZipFile(File zipFile, String folderPath) {
        File folder = new File(folderPath);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        try (ZipFile zip = new ZipFile(zipFile)) {
            // The separator at the end stops a sibling such as "out2" from passing the prefix test
            // for "out"; it also makes an entry that resolves to the folder itself fail the test.
            String root = folder.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(folder, entry.getName());
                // Canonical paths resolve ".." and links, so an entry named "../x" lands outside
                // root and is skipped without stopping the rest.
                if (!target.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                // Parent folders are made here too, since an archive may list a file without a
                // separate entry for its folder.
                if (parent != null && !parent.isDirectory()) {
                    parent.mkdirs();
                }
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    BLFileIOUtils.copy(in, out);
                }
            }
            return true;
        } catch (IOException e) {
            BLLogUtils.e("BLFileUtils", "unzip " + zipFile, e);
            return false;
        }
    }
}
