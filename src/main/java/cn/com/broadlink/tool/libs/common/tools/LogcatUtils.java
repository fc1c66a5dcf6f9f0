/*
 * Captures the device's logcat output into a timestamped text file under the app's external files
 * directory, and lets callers append their own lines to that same file. startLogcat creates the
 * file and starts a background thread that runs the logcat command and copies each line that
 * passes the package filter. stopLogcat ends the capture by clearing the running flag and
 * destroying the process. All state is static, so one capture runs at a time, and log writes
 * nothing until startLogcat has set the file.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogcatUtils {
    /**
     * Volatile so the reader thread sees stopLogcat's false; the loop checks it after each line is
     * read.
     */
    private static volatile boolean isRunning = false;
    private static Thread logcatReaderThread;
    private static Process logcatProcess;
    private static File logcatFile;
    private static final String LOGCAT_FILE_NAME = "logcat.txt";

    /**
     * Runs the read loop on the caller's thread and blocks until it ends, writing to whatever file
     * startLogcat last set; the loop only continues while isRunning is true.
     */
    public static void runLogcatReader(String[] filterPackages) {
        final String[] filterPackagesFinal = filterPackages;

        readLogcat(filterPackagesFinal);
    }

    @SuppressLint("SimpleDateFormat")
    private static String getCurrentTime() {
        // Dashes replace spaces and colons, so the result can be used in a file name; the same
        // stamp also prefixes each captured line.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return sdf.format(new Date());
    }

    public static File getLogcatFile() {
        return logcatFile;
    }


    private static void readLogcat(String[] filterPackages) {
        try {
            logcatProcess = Runtime.getRuntime().exec("logcat");
            BufferedReader reader = new BufferedReader(new InputStreamReader(logcatProcess.getInputStream()));
            // Opened in append mode, so reopening an existing file adds to it rather than
            // truncating it.
            FileWriter writer = new FileWriter(logcatFile, true);

            String line;
            // The flag is tested only after readLine returns, so a stop while blocked on readLine
            // takes effect when the next line arrives or the stream ends; stopLogcat destroys the
            // process to end the stream.
            while ((line = reader.readLine()) != null && isRunning) {
                if (shouldLogLine(line, filterPackages)) {
                    writer.write(getCurrentTime() + " " + line + "\n");
                    // Flushing each line keeps the file current even if the thread is cut off
                    // before the closes below.
                    writer.flush();
                }
            }

            reader.close();
            writer.close();
        } catch (IOException e) {
            Log.e("LogcatUtils", "读取 logcat 流失败", e);
        }
    }

    /**
     * Opens and closes a writer on each call and appends "time tag: message"; these lines
     * interleave in the same file with lines the reader thread writes.
     */
    public static void log(String tag, String message) {
        if (logcatFile == null) {
            Log.e("FileLogger", "logFile 未初始化，请先调用 FileLogger.init(context)");
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String logLine = format.format(new Date()) + " " + tag + ": " + message + "\n";
        try (FileWriter writer = new FileWriter(logcatFile, true)) {
            writer.write(logLine);
        } catch (IOException e) {
            Log.e("FileLogger", "写日志失败", e);
        }
    }


    /**
     * A null or empty filter keeps every line; otherwise any substring match keeps it, e.g. filter
     * {"com.a"} keeps a line with "com.a" anywhere in its text, not only in the tag.
     */
    private static boolean shouldLogLine(String line, String[] packageNames) {
        if (packageNames == null || packageNames.length == 0) return true;
        for (String pkg : packageNames) {
            if (line.contains(pkg)) return true;
        }
        return false;
    }

    public static void startLogcat(Context context, String[] filterPackages) {
        if (isRunning) {
            Log.w("LogcatUtils", "Logcat is already running");
            return;
        }

        File externalFilesDir = new File(BLAppUtils.getApp().getExternalFilesDir(null), "ACFreedomLog");
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdirs();
        }

        String timestamp = getCurrentTime();
        // Each start gets a new file named by its start time, so earlier captures are kept beside
        // it.
        String fileName = timestamp + "_" + LOGCAT_FILE_NAME;
        logcatFile = new File(externalFilesDir, fileName);

        // Set before the thread starts, so the read loop does not see false and quit on its first
        // line.
        isRunning = true;
        logcatReaderThread = new Thread(() -> readLogcat(filterPackages));
        logcatReaderThread.start();
        Log.d("LogcatUtils", "Logcat started, writing to: " + logcatFile.getAbsolutePath());
    }


    /**
     * The flag is cleared before the process is destroyed, so when the stream ends the loop exits.
     * logcatFile is left set, so getLogcatFile and log still use the last capture's file.
     */
    public static void stopLogcat() {
        isRunning = false;

        if (logcatProcess != null) {
            logcatProcess.destroy();
            logcatProcess = null;
        }

        if (logcatReaderThread != null) {
            logcatReaderThread.interrupt();
            logcatReaderThread = null;
        }

        Log.d("LogcatUtils", "Logcat stopped");
    }
}
