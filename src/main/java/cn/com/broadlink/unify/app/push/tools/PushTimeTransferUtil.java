/*
 * Formats a server timestamp for the notification center. transferDate reads the first 19
 * characters and converts them from Asia/Shanghai to the device zone. It then picks a label from
 * the day distance to now: the time of day for today, a localized "yesterday" for one day back, a
 * weekday name for two to six days back when that day falls in the current week, and the date
 * otherwise. Weekday names are resolved once when the class initializes, and the target zone is a
 * static field that each call rewrites.
 */
package cn.com.broadlink.unify.app.push.tools;

import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class PushTimeTransferUtil {
    /**
     * Index 0 is Sunday, which matches Calendar.DAY_OF_WEEK minus one, because Calendar.SUNDAY is
     * 1.
     */
    private static String[] weekDays = { BLMultiResourceFactory.text(R.string.common_device_notification_center_sun),
            BLMultiResourceFactory.text(R.string.common_device_notification_center_mon),
            BLMultiResourceFactory.text(R.string.common_device_notification_center_tue),
            BLMultiResourceFactory.text(R.string.common_device_notification_center_wed),
            BLMultiResourceFactory.text(R.string.common_device_notification_center_thu),
            BLMultiResourceFactory.text(R.string.common_device_notification_center_fri),
            BLMultiResourceFactory.text(R.string.common_device_notification_center_sat) };
    private static TimeZone newTimezone;
    private static TimeZone oldTimeZone = TimeZone.getTimeZone("Asia/Shanghai");
    private static final String DATE_FORMAT_PATTERN_19 = "yyyy.MM.dd HH:mm:ss";
    private static final String SOURCE_TIME_ZONE = "Asia/Shanghai";

    /**
     * Zeroes the hour, minute and second of both arguments in place, so the callers' Date objects
     * are changed. Division truncates: 10:00 now against 23:00 two calendar days earlier becomes
     * midnight against midnight, which gives 2.
     */
    private static long daysBetween(Date date1, Date date2) {
        setTimeZero(date1);
        setTimeZero(date2);
        return Math.abs((date1.getTime() - date2.getTime()) / (1000 * 3600 * 24));
    }

    /**
     * w and w1 run from 0 (Sunday) to 6. If today is Sunday, the weekday name is always used. If
     * the date is a Sunday or today is Monday, result is returned instead. Otherwise the name is
     * used only when w <= w1. Example: today Thursday (4) and date Tuesday (2) gives weekDays[2],
     * while date Friday (5) belongs to last week and returns result.
     */
    private static String getWeekOfDate(Date date, String result) {

        String string;
        int weekTmp = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        cal.setTime(new Date());
        int w1 = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w1 < 0) {
            w1 = weekTmp;
        }
        if (w1 == 0) {
            string = weekDays[w];
        } else {
            if (w == 0) {
                string = result;
            } else {
                if (w1 == 1) {
                    string = result;
                } else {
                    if (w <= w1) {
                        string = weekDays[w];
                    } else {
                        string = result;
                    }
                }
            }
        }
        return string;
    }

    /**
     * Uses the default time zone and leaves milliseconds untouched.
     */
    private static void setTimeZero(Date date) {
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(0);
    }

    public static String transferDate(String source) {
        String result = null;
        if (source != null) {
            Date srvDate = null;
            newTimezone = TimeZone.getTimeZone(BLDateUtils.getCurrentTimeZone());
            // This is the current offset of the default zone, with any daylight saving included,
            // written in as the raw offset of the zone used for conversion.
            int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
            newTimezone.setRawOffset(offset);

            // source must have at least 19 characters, or substring throws
            // StringIndexOutOfBoundsException.
            srvDate = BLDateUtils.strToYearDate(source.substring(0, 19));

            Date localDate = BLDateUtils.changeTimeZone(srvDate, oldTimeZone, newTimezone);

            result = BLDateUtils.getStringByFormat(localDate, DATE_FORMAT_PATTERN_19);
            result.substring(0, "yyyy.MM.dd".length());
            // abs makes future dates count by distance as well, so a stamp one day ahead is also
            // labelled as "yesterday".
            switch ((int) daysBetween(new Date(), localDate)) {

                case 0: // 今天 09:05

                    // In the "yyyy.MM.dd HH:mm:ss" layout, characters 10 to 15 are the separating
                    // space plus HH:mm, so the result is for example " 09:05".
                    result = result.substring(10, 16);
                    break;
                case 1: // 昨天 09:05 ==> 昨天
                    String temp = BLMultiResourceFactory.text(R.string.common_device_notification_center_yesterday);
                    // If no translation is found, the full timestamp is kept.
                    if (temp != null) {
                        result = temp;
                    }
                    break;
                case 2: // 星期一 12月28日 ==> 星期一
                case 3:
                case 4:
                case 5:
                case 6:
                    result = getWeekOfDate(localDate, result);
                    // Only the full timestamp that getWeekOfDate falls back to exceeds 10
                    // characters, and cutting it leaves just the yyyy.MM.dd date.
                    if (result.length() > 10) {
                        result = result.substring(0, 10);
                    }
                    break;
                default: // 具体日期

                    result = result.substring(0, 10);
                    break;
            }

        }

        return result;
    }

}
