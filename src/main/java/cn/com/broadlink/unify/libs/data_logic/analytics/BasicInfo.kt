/*
 * Carries app version, OS, phone model, user, family and time-zone details as one value.
 */
package cn.com.broadlink.unify.libs.data_logic.analytics

import android.icu.util.TimeZone

/**
 * osType defaults to 1, and timeZoneID is read from the default ICU time zone each time an
 * instance is built without one.
 */
data class BasicInfo(
    val appVersion: String? = null,
    val osType: Int? = 1,
    val osVersion: String? = null,
    val phoneModel: String? = null,
    var useId: String? = null,
    var familyId: String? = null,
    val timeZoneID: String = TimeZone.getDefault().id
) {
}
