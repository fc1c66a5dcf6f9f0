/*
 * Maps each OTA firmware target to its string code, "1" through "22", and finds an entry by its
 * code.
 */
package cn.com.broadlink.unify.libs.data_logic.device.data

enum class OtaType(val type: String) {
    WIFI("1"),
    MCU_INNER("2"),
    MCU_OUTER("3"),
    VOICE_RECOGNITION("4"),
    VOICE_BROADCAST("5"),
    WIRED_CONTROLLER("6"),
    GATEWAY("7"),
    DISPLAY("8"),
    EE_PARAM_INNER("9"),
    EE_PARAM_OUTER("10"),
    FAN_DRIVER_OUTER("11"),
    COMPRESSOR_DRIVER("12"),
    PUMP_DRIVER_OUTER("13"),
    FAN_DRIVER_INNER("14"),
    PUMP_DRIVER_INNER("15"),
    TOUCH("16"),
    CENTRAL_CONTROLLER("17"),
    EXPANSION_BOARD("18"),
    HUMAN_SENSOR("19"),
    FAN_DRIVER_EE_INNER("20"),
    FAN_DRIVER_EE_OUTER("21"),
    COMPRESSOR_DRIVER_EE_OUTER("22");

    companion object {
            /**
             * Gives the same result as fromType.
             */
            fun fromStringType(type: String?):OtaType? {
                return fromType(type)
            }
        fun fromType(type: String?):OtaType? {
            // Exact text match, so "12" gives COMPRESSOR_DRIVER, while "012", " 1", an unknown
            // code or null give null.
            return entries.find { it.type == type }
        }
        }
}
