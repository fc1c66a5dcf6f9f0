/*
 * Builds the single heat pump error, code 13, returned as one shared object when fetching the heat
 * pump version fails.
 */
package cn.com.broadlink.unify.libs.data_logic.analytics.error

sealed class ConfigHeatPumpError(code: Int, desc: String, detailMessage: String? = null) : ConfigError(code, desc, detailMessage) {

    object VersionFailure : ConfigHeatPumpError(13,"获取热泵版本号失败")

    companion object{
        @JvmStatic
        fun addGetHeatPumpVersionFailure(): ConfigError = VersionFailure
    }
}
