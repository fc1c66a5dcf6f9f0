/*
 * Lazily created singleton that formats log entries and writes them to a per-day text file under
 * the cache directory. Each entry holds the time, the tag and the message on one line, followed by
 * stack traces when a throwable is given. Both saveLog overloads are synchronized on the instance,
 * so concurrent callers write one at a time.
 */
package cn.com.broadlink.unify.libs.logger;

import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.tool.libs.common.tools.BLFileIOUtils;
import cn.com.broadlink.unify.libs.data_privacy.LocalFileManager;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

final class LogFileManager {

    private static final String BASE_PATH = "/logger";
    private static final String PATH_LOG = "/log";
    protected static final String PATH_CONFIG_FILE = BASE_PATH + "/xml/xml.json";

    private static volatile LogFileManager mInstance;

    /**
     * Double-checked locking: the volatile field lets readers skip the lock once the instance has
     * been published.
     */
    public static LogFileManager getInstance() {
        if (null == mInstance) {
            synchronized (LogFileManager.class) {
                if (null == mInstance) {
                    mInstance = new LogFileManager();
                }
            }
        }
        return mInstance;
    }

    private String todayLogFilePath() {
        // The date is read again on every call, so entries written after midnight go to the next
        // day's file.
        String date = BLDateUtils.getCurrentDate("yyyy-MM-dd");

        return LocalFileManager.CACHE_PATH + PATH_LOG + File.separator + date + ".txt";
    }

    private LogFileManager() {
    }

    public synchronized void saveLog(String tag, String msg, Throwable tr) {
        StringBuffer saveLogBuff = new StringBuffer();

        saveLogBuff.append(BLDateUtils.getCurrentDate("HH:mm:ss"));
        saveLogBuff.append(" ");
        saveLogBuff.append(tag);
        saveLogBuff.append(" ");
        saveLogBuff.append(msg);
        saveLogBuff.append("\n");

        if (null != tr) {
            StringWriter sw = null;
            PrintWriter pw = null;
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            // Walks the cause chain, appending the trace of the throwable and then of each cause
            // in turn until getCause returns null.
            while (tr != null) {
                tr.printStackTrace(pw);
                tr = tr.getCause();
            }
            // 将出错信息写入到文件中
            pw.flush();
            saveLogBuff.append(sw);
        }
        BLFileIOUtils.writeFileFromString(todayLogFilePath(), saveLogBuff.toString(), true);
    }
    
    /**
     * 写日志到文件
     */
    public synchronized void saveLog(String tag, String msg) {
        saveLog(tag, msg, null);
    }
}
