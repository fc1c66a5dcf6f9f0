/*
 * Two shared formatters that differ only in rounding mode. The "0" pattern writes no fraction
 * digits, so the rounding mode alone decides the integer that is printed.
 */
package cn.com.broadlink.unify.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Number formats giving plain integer text (ASCII digits in any locale): [O] rounds half up,
 * [O_DOWN] drops the fraction.
 */
object Format {
    @JvmField
    val O: DecimalFormat = DecimalFormat("0", DecimalFormatSymbols(Locale.ENGLISH)).apply {
        // Example: 2.5 becomes "3" and -2.5 becomes "-3", because halves round away from zero.
        roundingMode = RoundingMode.HALF_UP
    }

    @JvmField
    val O_DOWN: DecimalFormat = DecimalFormat("0", DecimalFormatSymbols(Locale.ENGLISH)).apply {
        // Example: 2.9 becomes "2" and -2.9 becomes "-2", because the fraction is cut toward zero.
        roundingMode = RoundingMode.DOWN
    }
}
