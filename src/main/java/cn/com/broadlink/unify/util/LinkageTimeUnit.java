/*
 * Formats and parses linkage trigger times as "yyyy-MM-dd'T'HH:mm:ss" strings, splits
 * colon-separated clock times into integers, and turns weekday repeat strings of digits into
 * localized labels through BLMultiResourceFactory. Every date method builds its own
 * SimpleDateFormat with Locale.ENGLISH on each call. Parse failures are printed, and the method
 * then falls back to 0 or to the input string unchanged.
 */
package cn.com.broadlink.unify.util;

import android.text.TextUtils;

import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.norvidor.acfreedom.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class LinkageTimeUnit {
    /**
     * 重复模式——工作日
     */
    public static final String REPEAT_WEEKDAYS = "12345";
    /**
     * 重复模式——周末
     */
    public static final String REPEAT_WEEKENDS = "67";
    /**
     * 重复模式——每天
     */
    public static final String REPEAT_EVERYDAY = "1234567";

    /**
     * 触发时间——yyyy-MM-dd'T'HH:mm:ss
     *
     * @param timeInMillis
     */
    public static String tiggerTime(long timeInMillis) {
        // No time zone is set, so the millis are rendered as wall-clock time in the device's
        // default zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        return format.format(new Date(timeInMillis));

    }

    public static int[] timeSpilt(String time) {
        // Null or empty input yields three zeros. Otherwise the array has one element per part, so
        // "08:30" gives {8, 30} with only two elements, and a non-numeric part throws
        // NumberFormatException.
        if (TextUtils.isEmpty(time)) {
            return new int[]{0, 0, 0};
        } else {
            String[] parts = time.split(":");
            int[] value = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                value[i] = Integer.parseInt(parts[i]);
            }
            return value;
        }
    }

    /**
     * 最新的日期时间 有效时间triggerTime
     * @param triggerTime yyyy-MM-dd'T'HH:mm:ss
     * @param tz
     */
    public static long timeYTDHM(String triggerTime, String tz) {
        if (!TextUtils.isEmpty(triggerTime)) {
            long timeYTDHM = 0;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            try {
                // The text is read as wall-clock time in tz, so the same string under "GMT+08:00"
                // yields 28,800,000 ms less than under "GMT". An ID that TimeZone does not
                // recognize falls back to GMT.
                format.setTimeZone(TimeZone.getTimeZone(tz));
                timeYTDHM = format.parse(triggerTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A parse failure leaves 0 here, so callers see the same value as for empty input.
            return timeYTDHM;
        }
        return 0;
    }

    /**
     * Same parsing as the overload above, but the string is read in the device's default time
     * zone.
     */
    public static long timeYTDHM(String triggerTime) {
        if (!TextUtils.isEmpty(triggerTime)) {
            long timeYTDHM = 0;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            try {
                timeYTDHM = format.parse(triggerTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return timeYTDHM;
        }
        return 0;
    }

    public static String toNextDayTime(String triggerTime) {
        String nextDayTime = triggerTime;
        if (!TextUtils.isEmpty(triggerTime)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            try {
                long timeYTDHM = format.parse(triggerTime).getTime();
                // The method adds a fixed 86,400,000 ms rather than a calendar day and formats the
                // result in the default zone. Across a daylight-saving change, the clock time can
                // therefore shift by an hour.
                nextDayTime = format.format(new Date(timeYTDHM + 24 * 60 * 60 * 1000L));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // When parsing fails or the input is empty, the original string is returned as is.
        return nextDayTime;
    }

    /**
     * 解析星期
     */
    public static String weekStr(int value) {
        String week;
        // Digits 1 to 6 map to Monday through Saturday. Every other value, including 7, 0 and 9,
        // falls to Sunday.
        switch (value) {
            case 1:
                week = BLMultiResourceFactory.text(R.string.common_time_customize_repeat_customize_monday);
                break;
            case 2:
                week = BLMultiResourceFactory.text(R.string.common_time_customize_repeat_customize_tuesday);
                break;
            case 3:
                week = BLMultiResourceFactory.text(R.string.common_time_customize_repeat_customize_wednesday);
                break;
            case 4:
                week = BLMultiResourceFactory.text(R.string.common_time_customize_repeat_customize_thursday);
                break;
            case 5:
                week = BLMultiResourceFactory.text(R.string.common_time_customize_repeat_customize_friday);
                break;
            case 6:
                week = BLMultiResourceFactory.text(R.string.common_time_customize_repeat_customize_saturday);
                break;
            default:
                week = BLMultiResourceFactory.text(R.string.common_time_customize_repeat_customize_sunday);
                break;
        }
        return week;
    }

    /**
     * @param repeat
     * @param separator
     */
    public static String weeksString(String repeat, String separator) {
        return weeksString(repeat, separator, true);
    }

    /**
     * 获取重复的字符串
     */
    public static String weeksString(String repeat, String separator, boolean isCustomize) {
        // Null or empty means no repeat and is labelled as a one-time schedule.
        if (TextUtils.isEmpty(repeat)) {
            return BLMultiResourceFactory.text(R.string.common_time_customize_repeat_once);
        } else if (repeat.equals(REPEAT_WEEKENDS)) {
            if (isCustomize) {
                return BLMultiResourceFactory.text(R.string.common_time_customize_repeat_weekend);
            } else {
                return BLMultiResourceFactory.text(R.string.common_automation_edit_repeat_weekend);
            }
        } else if (repeat.equals(REPEAT_WEEKDAYS)) {
            if (isCustomize) {
                return BLMultiResourceFactory.text(R.string.common_time_customize_repeat_weekday);
            } else {
                return BLMultiResourceFactory.text(R.string.common_automation_edit_repeat_weekday);
            }
        } else if (repeat.equals(REPEAT_EVERYDAY)) {
            return BLMultiResourceFactory.text(R.string.common_time_customize_repeat_everyday);
        } else {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < repeat.length(); i++) {
                // Each character is parsed as one digit. For example, "135" with separator ", "
                // gives Monday, Wednesday and Friday labels joined by ", ". A non-digit character
                // throws NumberFormatException.
                int day = Integer.parseInt(repeat.substring(i, i + 1));
                buffer.append(weekStr(day));
                // The separator goes only between labels, never after the last one.
                if (i != repeat.length() - 1) {
                    buffer.append(separator);
                }
            }
            return buffer.toString();
        }
    }
}
