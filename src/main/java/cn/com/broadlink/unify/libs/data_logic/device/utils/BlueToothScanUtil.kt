/*
 * Keeps a scanned Bluetooth device and a tab index in shared mutable fields, and maps numeric
 * codes to device-type and air sub-type enums. Both lookups check each constant's code in turn and
 * fall back to Default when none matches, so an unknown code never throws.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils

import android.bluetooth.BluetoothDevice

object BlueToothScanUtil {

    /**
     * Java sees these as plain static fields shared across callers; the device stays null until
     * some caller sets it.
     */
    @JvmField
    var Scan_BluetoothDevice: BluetoothDevice? = null
    @JvmField
    var BLUE_SCAN_TAB_INDEX:Int = 0

    enum class ScanBlueDeviceType(var type: Int) {
        Default(0x00),
        /**空调*/
        AirConditioner(0x01),
        /**冰箱*/
        Refrigerator(0x02),
        /**热水器*/
        WaterHeater(0x03),
        /**烟机*/
        SmokeMachine(0x04)
        ;
        companion object {
            fun getScanBlueDeviceType(value: Int?): ScanBlueDeviceType {
                for (type in values()) {
                    // The value may be null, and null matches no constant, so the lookup returns
                    // Default.
                    if (type.type == value) {
                        return type
                    }
                }
                return Default
            }
        }
    }

    /**
     *  子设备类型
     */
    enum class ScanAirSubBlueDeviceType(var subType: Int) {
        Default(0),
        /**壁挂机 */
        HangUp(1),
        /**柜机*/
        CabinetMachine(2),
        /**多联机*/
        MultipleConnections(4),
        /** 空气能*/
        HeatPump(5),
        /**移动空调*/
        MobileAirConditioner(6),
        /**移动除湿机*/
        MobileDehumidifier(7)
        ;
        companion object {
            /**
             * Sub-type 3 has no constant, so it maps to Default like any other unknown code.
             */
            fun getScanAirSubBlueDeviceType(subType: Int):ScanAirSubBlueDeviceType {
                for (type in values()) {
                    if (type.subType == subType) {
                        return type
                    }
                }
                return Default
            }
        }
    }
}
