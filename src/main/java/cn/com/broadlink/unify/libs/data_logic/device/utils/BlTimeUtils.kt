/*
 * Builds and converts time strings: current-time stamps, the absolute gap between two stamps, the
 * next daily trigger time for a clock setting, and a stamp read in a named zone. Each call builds
 * its own SimpleDateFormat, so no formatter is shared between threads. Trigger times and zone
 * conversion use the pattern in TimeFormat with an English locale. The other helpers use the
 * device locale.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils

import android.text.TextUtils

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object BlTimeUtils {

    /**
     * The two trigger-time methods and timeZoneConversion share this pattern, so their output and
     * input agree.
     */
    private val TimeFormat = "yyyy-MM-dd'T'HH:mm:ss"

    fun getFormatTime(): String {
        // 设置你想要的格式
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // 获取当前时间 并用指定格式输出
        return sdf.format(System.currentTimeMillis())
    }

    fun getFormatTimeUnDerLine(): String {
        // 设置你想要的格式
        val sdf = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault())
        // 获取当前时间 并用指定格式输出
        return sdf.format(System.currentTimeMillis())
    }

    /**
     * Both arguments must match yyyy-MM-dd HH:mm:ss, and a null argument gives 0. The difference
     * is made absolute, so order does not matter: 12:00:00 and 12:01:30 on the same day give 90
     * either way.
     */
    fun getTimeDiff(beforeDate: String?, afterDate: String?): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        if (beforeDate == null || afterDate == null) return 0
        val d1 = sdf.parse(beforeDate) ?: return 0
        val d2 = sdf.parse(afterDate) ?: return 0
        // 毫秒ms
        val diff = d1.time - d2.time
        val diffSeconds = diff / 1000
        return Math.abs(diffSeconds).toInt()
    }

    /**
     * 获取设定时间的下一次触发时间（今天的设定时间已过则顺延到明天），如：
     *      现在的时间是 2019-02-20 12:00:00 hour = 12, minutes = 10 => 2019-02-20 12:10:00
     *      现在的时间是 2019-02-20 12:10:10 hour = 12, minutes = 10 => 2019-02-21 12:10:00
     *      现在的时间是 2019-02-20 12:11:00 hour = 12, minutes = 10 => 2019-02-21 12:10:00
     * @param hour int hour of the day (0-24)
     * @param minute int minute of the hour (0-59)
     * @return String format yyyy-MM-dd\'T'HH:mm:ss
     */
    fun tiggerTime(hour: Int, minute: Int): String {
        var calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat(TimeFormat, Locale.ENGLISH)
        BLLogUtils.i("timer: 1->" + simpleDateFormat.format(calendar.getTime()))
        val now = Calendar.getInstance()
        // Only a time strictly in the past moves a day ahead. DAY_OF_MONTH rolls over month and
        // year ends, so the last day of a month moves to the first of the next.
        if (calendar.getTimeInMillis() < now.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        BLLogUtils.i("timer: 2 ->" + simpleDateFormat.format(calendar.getTime()))
        val result: String = simpleDateFormat.format(calendar.getTime())
        return result
    }

    /**
     * 获取设定时间前6秒的下一次触发时间（今天的该时间已过则顺延到明天），如：
     *      现在的时间是 2019-02-20 12:00:00 hour = 12, minutes = 10 => 2019-02-20 12:09:54
     *      现在的时间是 2019-02-20 12:10:10 hour = 12, minutes = 10 => 2019-02-21 12:09:54
     *      现在的时间是 2019-02-20 12:10:55 hour = 12, minutes = 10 => 2019-02-21 12:09:54
     * @param hour int hour of the day (0-24)
     * @param minute int minute of the hour (0-59)
     * @return String format yyyy-MM-dd\'T'HH:mm:ss
     */
    fun tiggerTimeInAdvance(hour: Int, minute: Int): String {
        //设定提前量为6秒
        val SecondInAdvance = -6
        var calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        // Calendar is lenient by default, so a second of -6 is taken as six seconds before the set
        // minute rather than rejected.
        calendar.set(Calendar.SECOND, SecondInAdvance)
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat(TimeFormat, Locale.ENGLISH)
        BLLogUtils.i("timer: 1->" + simpleDateFormat.format(calendar.getTime()))
        val now = Calendar.getInstance()
        if (calendar.getTimeInMillis() < now.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        BLLogUtils.i("timer: 2 ->" + simpleDateFormat.format(calendar.getTime()))
        val result: String = simpleDateFormat.format(calendar.getTime())
        return result
    }

    fun timeZoneConversion(time: String?, timeZone: String): Calendar? {
        // Null or empty input returns null without parsing.
        if (!TextUtils.isEmpty(time)) {
            val timeFormat: SimpleDateFormat =
                SimpleDateFormat(TimeFormat, Locale.ENGLISH)
            // The string is read as wall-clock time in the named zone. An unknown zone ID makes
            // TimeZone fall back to GMT.
            timeFormat.timeZone = TimeZone.getTimeZone(timeZone)
            try {
                val timeChange: Date? = timeFormat.parse(time ?: "")
                if (timeChange != null) {
                    BLLogUtils.d("timeZone11${TimeZone.getDefault()}")
                    // The returned Calendar holds the same instant shown in the device zone. For
                    // example, 08:00:00 parsed in GMT+8 reads 00:00:00 on a device set to GMT.
                    val calendar = Calendar.getInstance(TimeZone.getDefault())
                    calendar.setTimeInMillis(timeChange.getTime())
                    return calendar
                }
            } catch (e: Exception) {
                // A parse failure is only logged, and the method then returns null as in the empty
                // case.
                BLLogUtils.d("timeYTDHMSSpilt${e.message}")
            }
        }
        return null
    }


    /**
     * Unlike the no-argument overload, the zone is fixed, so the same millis give the same text on
     * any device.
     */
    fun getFormatTimeUnDerLine(timeMill: Long): String {
        // 设置你想要的格式
        val sdf = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("GMT+8")
        // 将指定时间按东八区用指定格式输出
        return sdf.format(timeMill)
    }
}
