/*
 * Parses a timestamp written in a named time zone into a Calendar in the device's default zone.
 */
package cn.com.broadlink.unify.util

import android.text.TextUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    /**
     * 将指定时区的 yyyy-MM-dd'T'HH:mm:ss 时间字符串转换为本地时区的 Calendar，
     * 为空或解析失败时返回 null
     */
    @JvmStatic
    fun timeZoneConversion(time: String?, timeZone: String): Calendar? {
        if (TextUtils.isEmpty(time).not()) {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            // An unknown zone ID falls back to GMT rather than failing.
            sdf.timeZone = TimeZone.getTimeZone(timeZone)
            try {
                sdf.parse(time ?: "")?.apply date@{
                    BLLogUtils.d("timeZone11${TimeZone.getDefault()}")
                    // Only the zone changes, not the instant: 12:00 parsed at GMT+8 reads 05:00 in
                    // a GMT+1 default zone.
                    return Calendar.getInstance(TimeZone.getDefault()).apply {
                        timeInMillis = this@date.time
                    }
                }
            } catch (e: Exception) {
                BLLogUtils.d("timeYTDHMSSpilt" + e.message)
            }
        }
        return null
    }


}
