package cn.com.broadlink.tool.libs.common.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date text and time zones.
 */
public final class BLDateUtils {
    public static final String FORMAT_YEAR_DATE = "yyyy-MM-dd HH:mm:ss";

    private BLDateUtils() {
    }

    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    public static String getStringByFormat(Date date, String format) {
        return date == null ? null : new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    /** The phone's current offset from GMT, daylight saving included, as "GMT+08:00". */
    public static String getCurrentTimeZone() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.ENGLISH, "GMT%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /** The parsed date, or null when the text does not match the format. */
    public static Date strToDate(String text, String format) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date strToYearDate(String text) {
        return strToDate(text, FORMAT_YEAR_DATE);
    }

    /** The same wall-clock time read in another zone. */
    public static Date changeTimeZone(Date date, TimeZone oldZone, TimeZone newZone) {
        if (date == null) {
            return null;
        }
        long shift = (long) newZone.getRawOffset() - oldZone.getRawOffset();
        return new Date(date.getTime() + shift);
    }
}
