/*
 * Holds a nullable country name, code and temperature unit, and only countryName can be
 * reassigned.
 */
package cn.com.broadlink.unify.app.account.data

import androidx.annotation.Keep

@Keep
data class CountryTemp(
    var countryName: String? = null,
    val countryCode: String? = null,
    val temperatureUnit: String? = null
)
