/*
 * Builds AP pairing errors: code 4 when the first step fails to get a configId, and code 5 when
 * the second step times out.
 */
package cn.com.broadlink.unify.libs.data_logic.analytics.error

sealed class ConfigApError(code: Int, desc: String, detailMessage: String? = null) : ConfigError(code, desc, detailMessage) {

    object ConfigApTimeOut : ConfigApError(5, "ap配网第二步配对设备超时")
    class GetApConfigIdFailure(reason : String?) : ConfigApError(4, "ap配网第一步获取configId失败",reason)

    companion object{
        @JvmStatic
        fun addApConfigTimeOut(): ConfigError = ConfigApTimeOut
        @JvmStatic
        fun addGetApConfigIdFailure(reason:String?): ConfigError = GetApConfigIdFailure(reason)

    }
}
