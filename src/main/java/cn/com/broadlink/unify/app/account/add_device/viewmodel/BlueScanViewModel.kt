/*
 * Scans Bluetooth LE for unbound air-conditioner devices and hands matches to a ScanListener.
 * startBleConfig stores the listener and starts an unfiltered low-latency scan through an
 * AuxBleHelper. LeScanCallback reads each result's service-data payload and calls scanResult or
 * removeScanResult. Scan failures arrive as strings on scanError. stopBleConfig, which onCleared
 * also runs, stops the scan and drops the listener, callback and helper, so the next start builds
 * new ones.
 */
package cn.com.broadlink.unify.app.account.add_device.viewmodel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings

import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlueToothScanUtil
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel

import java.util.LinkedList

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import ble.AuxBleHelper
import ble.ConfigResultCache

class BlueScanViewModel : BaseViewModel() {

    /**
     * With no replay, tryEmit drops the message when nobody collects, and the one buffer slot
     * holds a single error for a slow collector.
     */
    private val _scanError = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val scanError: SharedFlow<String> = _scanError

    /**
     * Null when there is no BluetoothManager or no adapter, and isBluetoothEnabled then reports
     * false.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        BLAppUtils.getApp().getSystemService(BluetoothManager::class.java)?.adapter
    }

    private var leScanCallback: LeScanCallback? = null

    private var mScanListener: ScanListener? = null

    private var auxBle: AuxBleHelper? = null

    /**
     * Start times of allowed scans, oldest first, which form the sliding window for canStartScan.
     */
    private val scanTimestamps = LinkedList<Long>()
    private val scanLimit = 5  // 限制次数
    private val scanWindowMs = 30_000L  // 时间窗口 30 秒

    /**
     * Allows and records a start only while fewer than five starts fall within 30 s, and refused
     * calls are not recorded. With starts at 0, 5, 10, 15 and 20 s, a call at 25 s fails. At 31 s
     * the 0 s entry is 31000 ms old, so it is removed and the call succeeds.
     */
    fun canStartScan(): Boolean {
        val now = System.currentTimeMillis()
        // 移除超出时间窗口的扫描记录
        while (scanTimestamps.isNotEmpty() && now - scanTimestamps.first > scanWindowMs) {
            scanTimestamps.removeFirst()
        }
        return if (scanTimestamps.size < scanLimit) {
            scanTimestamps.add(now)
            true
        } else {
            false
        }
    }

    /**
     * removeScanResult withdraws a device whose flags show it as bound, and scanResult reports a
     * match with its type, its subtype and the end of its name.
     */
    interface ScanListener {
        fun scanResult(device: BluetoothDevice, deviceType: Int, subDeviceType: Int, broadcast: String)
        fun removeScanResult(bluetoothDevice: BluetoothDevice)
    }


    override fun onCleared() {
        BLLogUtils.d(TAG, "onCleared")
        stopBleConfig()
        super.onCleared()
    }

    /**
     * 扫描结果回调
     */
    inner class LeScanCallback : ScanCallback() {
        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            try {
                val device = result.device
                val deviceName = device.name ?: return
                if (deviceName.startsWith("AC-")) {
                    // A missing scan record, empty service data or a payload under five bytes
                    // throws below. The catch only logs it, so that result is dropped.
                    val scanRecord = result.scanRecord
                    if (deviceName.startsWith("5f62", ignoreCase = true)) {
                        BLLogUtils.d(TAG, "onScanResult -> deviceName = $deviceName")
                    }
                    if (deviceName.startsWith("ce38", ignoreCase = true)) {
                        BLLogUtils.d(TAG, "onScanResult -> deviceName = $deviceName")
                    }
                    // 直接在这里判断是设备来解析 scanRecord的广播包
                    val payload = scanRecord!!.serviceData.values.toTypedArray()[0]
                    // 解析 Payload 的第4个字节，判断设备是否已经绑定
                    val binaryPayload4 = "0000000" + Integer.toBinaryString(payload[4].toInt())
                    // A negative byte gives 32 binary digits, so padding and keeping the last 8
                    // yields the low 8 bits, top bit first: 0x18 gives "00011000".
                    val binaryFlag = binaryPayload4.substring(binaryPayload4.length - 8).toCharArray()
                    // Indexes 3 and 4 are bits 0x10 and 0x08, and 0x18 has both set.
                    if (binaryFlag[3] == '1' || binaryFlag[4] == '1') {
                        BLLogUtils.d(TAG, "设备已绑定/连云，忽略----$deviceName")
                        mScanListener?.removeScanResult(device)
                        return
                    }
                    // 判断是否是设备
                    val isBlueDevice: Boolean = payload[0].toInt() == 0x00 && payload[1].toInt() == BlueToothScanUtil.ScanBlueDeviceType.AirConditioner.type && payload[2].toInt() == 0x00
                    if (isBlueDevice) {
                        // 直接在这里分发设备
                        mScanListener?.apply {
                            // The broadcast argument is the name's last four characters, so
                            // "AC-1A2B" gives "1A2B". A name shorter than four characters is
                            // passed whole.
                            scanResult(
                                device,
                                payload[1].toInt(),
                                payload[3].toInt(),
                                deviceName.substring(if (deviceName.length - 4 >= 0) deviceName.length - 4 else 0)
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                BLLogUtils.e(TAG, "LeScanCallbackError" + e.message)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            val errorMsg = "SCAN_FAILED__" + errorCode
            _scanError.tryEmit(errorMsg)
            BLLogUtils.e(TAG, "onScanFailed -> errorCode = $errorCode, message = $errorMsg")
        }
    }

    @SuppressLint("MissingPermission")
    fun stopBleConfig() {
        // The stop flag is cleared before stopping, even when no scan was started.
        auxBle?.stopRequested = false
        // Only the helper's scanner is stopped, using the callback that startBleScan stored on it.
        // Without a helper nothing is stopped.
        if (leScanCallback != null) {
            try {
                // 停止扫描
                auxBle?.let {
                    it.scanner.stopScan(it.scanCallback)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                BLLogUtils.e("stopBleConfig$e")
            }
        }
        mScanListener = null
        leScanCallback = null
        // Clears the helper's callbacks and all pending handler work before the helper is
        // released.
        auxBle?.apply {
            callback = null
            scanCallback = null
            handler.removeCallbacksAndMessages(null)
        }
        auxBle = null
    }

    fun startBleConfig(mScanListener: ScanListener?) {
        // Clearing the cached results makes each session start empty, and the listener is replaced
        // even when a callback already exists.
        ConfigResultCache.results.clear()
        this.mScanListener = mScanListener
        if (leScanCallback == null) {
            leScanCallback = LeScanCallback()
        }
        BLLogUtils.d(TAG, "leScanCallback $leScanCallback")
        // Throws IllegalStateException if the helper reports Bluetooth disabled, by which point
        // the listener and callback are already set.
        startBleScan()
    }

    fun isBluetoothEnabled(): Boolean {
        return bluetoothAdapter != null && bluetoothAdapter!!.isEnabled
    }

    private fun startBleScan() {
        val callback = leScanCallback ?: return
        if (auxBle == null) {
            auxBle = AuxBleHelper()
        }
        auxBle?.let {
            if (it.isBluetoothEnabled) {
                it.scanCallback = callback
                // 如果还没初始化，初始化BluetoothLeScanner
                if (it.scanner == null) {
                    it.scanner = it.bluetoothAdapter.bluetoothLeScanner
                }
                // 开始扫描
                val settings: ScanSettings = ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY) //高功耗 高性能
                    .setReportDelay(0L)
                    .build()
                // An empty filter matches every advertiser, which leaves all filtering to
                // LeScanCallback. A zero report delay delivers each result at once instead of in
                // batches.
                val filter = ScanFilter.Builder().build()
                it.scanner.startScan(listOf(filter), settings, callback)
            } else {
                throw IllegalStateException("Bluetooth is disable")
            }
        }
        BLLogUtils.d(TAG, "called_beginScan")
    }

    companion object {

        const val TAG = "AUX_BLE"
    }
}
