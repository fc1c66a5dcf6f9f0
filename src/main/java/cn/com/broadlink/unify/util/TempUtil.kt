/*
 * Reads the user's chosen unit from AppUserTempUnit on every call, so a change of unit shows on
 * the next format.
 */
package cn.com.broadlink.unify.util

import cn.com.broadlink.unify.app.account.common.AppUserTempUnit

/**
 * A temperature given in whole degrees Celsius, written in the user's unit: "45°C", or "113°F"
 * (converted with integer arithmetic) when the user chose Fahrenheit.
 */
object TempUtil {

    @JvmStatic
    fun format(celsius: Int): String {
        // Integer division truncates toward zero. Example: 21 gives 189/5 = 37, plus 32 is "69°F",
        // although 69.8 is exact; -1 gives -9/5 = -1, so "31°F".
        return if (AppUserTempUnit.tempUnitIsF()) {
            "${celsius * 9 / 5 + 32}°F"
        } else {
            "$celsius°C"
        }
    }
}
