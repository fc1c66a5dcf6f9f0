/*
 * Builds the one-touch pairing errors, codes 6 to 9: the first step failing to get the device did,
 * the second step timing out, and pairing or querying the model of a 20010 device failing.
 */
package cn.com.broadlink.unify.libs.data_logic.analytics.error

sealed class ConfigSmartError(code: Int, desc: String, detailMessage: String? = null) :
    ConfigError(code, desc, detailMessage) {

    class GetSmartConfigDidError(reason: String?) : ConfigSmartError(6,"一键配网第一步获取设备did失败",reason)

    class ConfigSmartTimeOut(reason: String?) : ConfigSmartError(7,"一键配网第二步配对设备超时",reason)

    class ConfigSmartPairDevice20010Error(reason: String?) : ConfigSmartError(8,"一键配网20010设备，配对设备机型失败",reason)

    class ConfigSmartSelectType20010Error(reason: String?) : ConfigSmartError(9,"一键配网20010设备，查询设备机型失败",reason)


    companion object{
        @JvmStatic
        fun addGetSmartConfigDidError(reason: String?): ConfigError = GetSmartConfigDidError(reason)
        @JvmStatic
        fun addSmartConfigTimeOut(reason: String? = null): ConfigError = ConfigSmartTimeOut(reason)
        @JvmStatic
        fun addSmartPairDevice20010Error(reason: String?): ConfigError = ConfigSmartPairDevice20010Error(reason)
        @JvmStatic
        fun addSmartSelectType20010Error(reason: String?): ConfigError = ConfigSmartSelectType20010Error(reason)
    }

}
