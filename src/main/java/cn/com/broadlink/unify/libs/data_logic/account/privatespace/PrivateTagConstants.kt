/*
 * Holds tag strings and a lookup that finds a private-space entry by its mtag.
 */
package cn.com.broadlink.unify.libs.data_logic.account.privatespace

import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpace

object PrivateTagConstants {
    const val privateValue = "noeleccal"
    const val configNetLogTag = "configNetLog"
    const val userConfTag = "user_conf"
    const val temperatureUnitTag = "TemperatureUnit"

    fun findBymTagOrNull(list: List<BlPrivateSpace?>, mtag: String): BlPrivateSpace? {
        // The first match wins; null entries never match, and an empty list or no match returns
        // null.
        return list.find { space -> space?.mtag == mtag }
    }
}
