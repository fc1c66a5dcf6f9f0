/*
 * Converts scene-timer data between stored strings and display or clock values. Repeat-day digit
 * strings become localized weekday text, and yyyy-MM-dd'T'HH:mm:ss strings are parsed to epoch
 * milliseconds, shifted by a day, or built from an hour and minute. Every method is static and
 * builds its own SimpleDateFormat. None of the formats carries a zone offset, so all methods
 * except the overload taking tz work in the device's default time zone.
 */
package cn.com.broadlink.unify.app.scene2.utils;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 联动，定时日期相关
 */
public class LinkageTimeUnit {
    /**
     * Repeat strings hold one digit per weekday, 1 for Monday through 7 for Sunday as mapped by
     * weekStr; weeksString gives these three exact strings their own summary text.
     */
    public static final String REPEAT_EVERYDAY = "1234567";
    public static final String REPEAT_WEEKENDS = "67";
    public static final String REPEAT_WEEKDAYS = "12345";

    /**
     * 7 and any value outside 1 to 6, such as 0 or 8, give Sunday.
     */
    public static String weekStr(int week) {
        switch (week) {
            case 1:
                return BLMultiResourceFactory.text(R.string.common_time_customize_repeat_customize_monday);
            case 2:
                return BLMultiResourceFactory.text(R.string.common_time_customize_repeat_customize_tuesday);
            case 3:
                return BLMultiResourceFactory.text(R.string.common_time_customize_repeat_customize_wednesday);
            case 4:
                return BLMultiResourceFactory.text(R.string.common_time_customize_repeat_customize_thursday);
            case 5:
                return BLMultiResourceFactory.text(R.string.common_time_customize_repeat_customize_friday);
            case 6:
                return BLMultiResourceFactory.text(R.string.common_time_customize_repeat_customize_saturday);
            case 7:
            default:
                return BLMultiResourceFactory.text(R.string.common_time_customize_repeat_customize_sunday);
        }
    }

    /**
     * 例如，传入 123457，返回 星期一、星期二、星期三、星期四、星期五、星期日（以 separator 分隔）
     */
    public static String weeksString(String I67, String separator) {
        return weeksString(I67, separator, true);
    }

    /**
     * 例如，传入 123457，返回 星期一、星期二、星期三、星期四、星期五、星期日（以 separator 分隔）
     *
     * @param showEveryDays true 时周末、工作日使用定时重复文案，否则使用自动化编辑文案
     */
    public static String weeksString(String I67, String separator, boolean showEveryDays) {
        // An empty or null string means no repeat and shows the once text.
        if (TextUtils.isEmpty(I67)) {
            return BLMultiResourceFactory.text(R.string.common_time_customize_repeat_once);
        } else if (I67.equals(REPEAT_WEEKENDS)) {
            return showEveryDays ? BLMultiResourceFactory.text(R.string.common_time_customize_repeat_weekend) : BLMultiResourceFactory.text(R.string.common_automation_edit_repeat_weekend);
        } else if (I67.equals(REPEAT_WEEKDAYS)) {
            return showEveryDays ? BLMultiResourceFactory.text(R.string.common_time_customize_repeat_weekday) : BLMultiResourceFactory.text(R.string.common_automation_edit_repeat_weekday);
        } else if (I67.equals(REPEAT_EVERYDAY)) {
            return BLMultiResourceFactory.text(R.string.common_time_customize_repeat_everyday);
        } else {
            // Each character is parsed as one digit and named in input order, with separator only
            // between names, so "135" gives Monday, Wednesday, Friday joined by separator; a
            // non-digit character makes parseInt throw NumberFormatException.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < I67.length(); i++) {
                int w = Integer.parseInt(I67.substring(i, i + 1));
                sb.append(LinkageTimeUnit.weekStr(w));
                if (i != I67.length() - 1) {
                    sb.append(separator);
                }
            }
            return sb.toString();
        }
    }

    /**
     * 时间转换成long型
     *
     * @return 按指定时区解析后的TimeInMillis
     */
    public static long timeYTDHM(String time, String tz) {
        // Empty input and unparseable text both return 0; otherwise the wall-clock text is read in
        // zone tz, and TimeZone.getTimeZone uses GMT for an unknown ID.
        if (!TextUtils.isEmpty(time)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            try {
                format.setTimeZone(TimeZone.getTimeZone(tz));
                return format.parse(time).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 时间转换成long型
     *
     * @return 跟随手机系统时区的时间
     */
    public static long timeYTDHM(String time) {
        // Same parse in the default zone, so the same string gives different milliseconds under
        // different phone zones.
        if (!TextUtils.isEmpty(time)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            try {
                return format.parse(time).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Formats in the default zone and is the inverse of the single-argument timeYTDHM.
     */
    public static String tiggerTime(long triggertime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        return format.format(triggertime);
    }

    /**
     * Adds 86,400,000 ms (24 hours) to the parsed time, so a time of T08:00:00 becomes T08:00:00
     * on the next day; empty or unparseable input is returned unchanged.
     */
    public static String toNextDayTime(String triggers) {
        if (!TextUtils.isEmpty(triggers)) {
            Date dt = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            try {
                dt = sdf.parse(triggers);
                return sdf.format(dt.getTime() + 86400000L);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return triggers;
        }
        return triggers;
    }

    /**
     * The array has one entry per ':'-separated part, so "08:30" gives {8, 30} and "08:30:15"
     * gives {8, 30, 15}; only empty input gets {0, 0, 0}, and a non-numeric part throws
     * NumberFormatException.
     */
    public static int[] timeSpilt(String time) {
        if (!TextUtils.isEmpty(time)) {
            int[] timeArrays = new int[time.split(":").length];
            String[] strs = time.split(":");
            for (int i = 0; i < strs.length; i++) {
                timeArrays[i] = Integer.parseInt(strs[i]);
            }
            return timeArrays;
        }
        return new int[]{0, 0, 0};
    }

    /**
     * Starts from now, keeps today's date and sets hourOfDay:minute:00; if that is already past it
     * moves one day ahead, so at 14:00 a request for 09:30 gives tomorrow's 09:30:00 and one for
     * 15:00 stays today.
     */
    public static String tiggerTime(int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        BLLogUtils.i("timer: 1->" + sdf.format(calendar.getTime()));
        long timeNow = Calendar.getInstance().getTimeInMillis();
        if (calendar.getTimeInMillis() < timeNow) {
            calendar.add(Calendar.DATE, 1);
        }
        BLLogUtils.i("timer: 2 ->" + sdf.format(calendar.getTime()));
        return sdf.format(calendar.getTime());
    }

    public static String tiggerTime(int hourOfDay, int minute, int delayTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        // delayTime is in milliseconds and moves the target earlier; the check below subtracts the
        // same delay from now, so the move to tomorrow still depends on the undelayed time. For
        // example, 09:30 with 60000 gives 09:29:00, and that becomes tomorrow once 09:30 has
        // passed.
        calendar.setTimeInMillis(calendar.getTimeInMillis() - delayTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        BLLogUtils.i("timer: 1->" + sdf.format(calendar.getTime()));
        long timeNow = Calendar.getInstance().getTimeInMillis();
        if (calendar.getTimeInMillis() < timeNow - delayTime) {
            calendar.add(Calendar.DATE, 1);
        }
        BLLogUtils.i("timer: 2 ->" + sdf.format(calendar.getTime()));
        return sdf.format(calendar.getTime());
    }

}
