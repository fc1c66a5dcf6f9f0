package cn.com.broadlink.unify.app.product.model

import android.bluetooth.BluetoothDevice

/**
 * Equality covers every field, including currentScanTime, so two scans of the same device are not
 * equal.
 */
data class BluetoothScanModel(
    var bluetoothDevice: BluetoothDevice?,

    var deviceType: Int,

    var subDeviceType: Int,

    var macAddress: String?,

    var currentScanTime: Long, // 蓝牙搜索时间

    /** Whether the device can join a 5 GHz network; the nearby-device list leaves it false. */
    private val support5g: Boolean = false
) {
    fun isSupport5g(): Boolean = support5g
}
