/*
 * Builds the Bluetooth pairing errors, codes 10 to 12, for a passcode failure or timeout during
 * scanning and for the pairing step timing out.
 */
package cn.com.broadlink.unify.libs.data_logic.analytics.error

sealed class ConfigBleError(code: Int, desc: String, detailMessage: String? = null) :
    ConfigError(code, desc, detailMessage) {

    object PasscodeFailure : ConfigBleError(10, "蓝牙配网第一步蓝牙扫描设备，获取配网设备的passcode失败")

    class PasscodeTimeOut(detailMessage: String?) :
        ConfigBleError(11, "蓝牙配网第一步蓝牙扫描设备，获取配网设备的passcode超时", detailMessage)

    class ConfigBleOut(detailMessage: String?) :
        ConfigBleError(12, "蓝牙配网第二步蓝牙扫描配对设备超时", detailMessage)

    companion object{
        @JvmStatic
        fun addGetPasscodeFailure(): ConfigError = PasscodeFailure
        @JvmStatic
        fun addGetPasscodeTimeOut(detailMessage: String?): ConfigError = PasscodeTimeOut(detailMessage)
        @JvmStatic
        fun addBleConfigTimeOut(detailMessage: String?): ConfigError = ConfigBleOut(detailMessage)
    }
}
