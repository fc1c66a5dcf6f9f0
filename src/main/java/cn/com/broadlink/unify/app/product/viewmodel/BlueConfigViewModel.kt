/*
 * Runs the first, Bluetooth LE stage of device network setup: it finds or takes a device,
 * connects, sends the Wi‑Fi and server details as one packet, and reads back the device MAC and
 * passcode. startBleConfig installs the AuxBleCallback, then either connects to the given device
 * or starts a scan whose LeScanCallback picks an unbound device and connects to it. The connection
 * callbacks turn on notifications, onNotifyChange writes the packet, and onReceived checks the
 * reply, caches the result, and hands the device to startBlueConfigPair. A coroutine job limits
 * the whole stage to totalTimeOut seconds, and stopBlueConfig tears down the job, the scan and the
 * connection on success, timeout or onCleared.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.main.common.AppServiceManager
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo
import cn.com.broadlink.unify.app.product.viewmodel.base.BaseConfigViewModel
import cn.com.broadlink.unify.app.product.viewmodel.event.BaseConfigEvent
import cn.com.broadlink.unify.app.product.viewmodel.event.BleEvent
import cn.com.broadlink.unify.libs.data_logic.analytics.ConfigNetLogHelper
import cn.com.broadlink.unify.libs.data_logic.analytics.KeyPoint
import cn.com.broadlink.unify.libs.data_logic.analytics.StepRecode
import cn.com.broadlink.unify.libs.data_logic.analytics.error.ConfigBleError
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsKey
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlTimeUtils
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory.text
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils
import cn.com.broadlink.unify.libs.permission.BlCheckPermissionUtil

import ble.CRC

import java.nio.ByteBuffer
import java.util.LinkedHashSet
import java.util.UUID

import ble.AuxBleHelper
import ble.AuxBleCallback
import ble.ConfigResult
import ble.ConfigResultCache

import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Holds one BLE session at a time: the connection flags, the chosen device, the timeout job and
 * the scan callback are shared by the scan, GATT and timeout paths, and stopBlueConfig resets
 * them.
 */
class BlueConfigViewModel(configEventViewModel: ConfigEventViewModel) :
    BaseConfigViewModel(configEventViewModel) {
    /**
     * Seconds; it is the default for totalTimeOut and is also logged as the second step's timeout.
     */
    private val BLE_CONFIG_TIME_OUT = 120
    val mAuxBle: AuxBleHelper = AuxBleHelper()
    /**
     * Set on every connection state change and read by onPrepared, which enables notifications
     * only while this is true.
     */
    var mBleConnected = false
    var mBlePrepared = false
    /**
     * The device in use for this session, whether it came from startBleConfig or from the scan.
     * onReconnect and the post-success pairing use it, and stopBlueConfig does not clear it.
     */
    private var mBluetoothDevice: BluetoothDevice? = null
    /**
     * Non-null from launch until stopBlueConfig nulls it, which is what isBleGetPasscodeRunning
     * reports.
     */
    private var bleGetPasscodeJob: Job? = null
    /**
     * Reused by scanBleDevice while non-null, so a scan keeps the step record it was created with
     * until stopBlueConfig clears this.
     */
    private var leScanCallBack: LeScanCallback? = null
    /**
     * Seconds for the passcode stage; startBleConfig turns it into milliseconds for withTimeout
     * and also uses it as the loop count.
     */
    var totalTimeOut = BLE_CONFIG_TIME_OUT

    private fun connectBlueToothDevice(bluetoothDevice: BluetoothDevice) {
        mAuxBle.connect(BLAppUtils.getApp(), bluetoothDevice)
    }

    /**
     * Called by LeScanCallback for a device that passed its name and service-data filter.
     */
    private fun onLeScanCallback(
        newBLEDevice: BluetoothDevice,
        recode: StepRecode?,
        keyPointSet: LinkedHashSet<KeyPoint>?
    ) {
        val deviceName = newBLEDevice.name!!
        // For a matching name, stops the scan so no further results arrive, stores the device for
        // reconnects and pairing, and logs its MAC as a key point of the step record.
        if (deviceName.startsWith("AC-")) {
            BLLogUtils.d(TAG, "onScanSuccess -> deviceName = $deviceName")
            if (mAuxBle.isBluetoothEnabled()) {
                try {
                    if (mAuxBle.isBluetoothEnabled()) {
                        // stopScan is given the same callback object that startScan received, so
                        // the scan it started is the one stopped; failures are only logged.
                        mAuxBle.scanner?.stopScan(mAuxBle.scanCallback)
                    }
                } catch (e: Exception) {
                    BLLogUtils.e(TAG, "onLeScanCallback stopScan error: ${e.message}")
                }
            }
            mBluetoothDevice = newBLEDevice
            ConfigNetLogHelper.getConfigNetLog()?.apply {
                keyPointSet?.add(KeyPoint("蓝牙扫描的设备mac", newBLEDevice.address))
                recode?.keyPoint = keyPointSet
                addStep(recode)
            }
        }
        mAuxBle.connect(BLAppUtils.getApp(), newBLEDevice)
    }

    /**
     *  扫描ble 设备
     */
    private fun scanBleDevice(recode: StepRecode?, keyPointSet: LinkedHashSet<KeyPoint>?) {
        // Without Bluetooth permission the scan starts from the permission callback after a grant,
        // and returns early; a denial only shows a toast, so no scan and no connection happen, but
        // the timeout job started by startBleConfig still runs.
        if (!BlCheckPermissionUtil.isGrantBluetoothPermission()) {
            BLAppPermissionUtils.permission("custom.permission-group.BLE")
                .callback(object : BLAppPermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>) {
                        if (leScanCallBack == null) {
                            leScanCallBack = LeScanCallback(recode, keyPointSet)
                        }
                        val callback = leScanCallBack!!
                        val openBluetoothTip = text(R.string.common_device_config_open_bluetooth)
                        if (!mAuxBle.isBluetoothEnabled()) {
                            BLToastUtils.show(openBluetoothTip)
                            return
                        }
                        // The callback is also stored on the helper so that onLeScanCallback and
                        // stopBlueConfig can pass the same object to stopScan.
                        mAuxBle.scanCallback = callback
                        // The LE scanner is fetched lazily from the adapter and kept on the helper
                        // for later scans.
                        if (mAuxBle.scanner == null) {
                            mAuxBle.scanner = mAuxBle.bluetoothAdapter.bluetoothLeScanner
                        }
                        mAuxBle.scanner!!.startScan(callback)
                    }

                    override fun onDenied(
                        permissionsDeniedForever: MutableList<String>,
                        permissionsDenied: MutableList<String>,
                        permissionsGranted: MutableList<String>
                    ) {
                        BLToastUtils.show(text(R.string.common_bt_no_permission))
                    }
                }).request()
            return
        }
        // Same steps as the granted branch above, for when permission is already held.
        if (leScanCallBack == null) {
            leScanCallBack = LeScanCallback(recode, keyPointSet)
        }
        val callback = leScanCallBack!!
        val openBluetoothTip = text(R.string.common_device_config_open_bluetooth)
        if (!mAuxBle.isBluetoothEnabled()) {
            BLToastUtils.show(openBluetoothTip)
            return
        }
        mAuxBle.scanCallback = callback
        if (mAuxBle.scanner == null) {
            mAuxBle.scanner = mAuxBle.bluetoothAdapter.bluetoothLeScanner
        }
        mAuxBle.scanner!!.startScan(callback)
    }

    /**
     * True from the start of startBleConfig until stopBlueConfig, including after the timeout has
     * fired and been handled.
     */
    fun isBleGetPasscodeRunning(): Boolean {
        return bleGetPasscodeJob != null
    }

    /**
     * Replaces the helper's callback for this session. The handlers expect this order: a
     * connection state sets mBleConnected, onPrepared then enables notifications,
     * onNotifyChange(true) sends the setup packet, and onReceived handles the device's reply.
     * wifiInfo, recode and keyPointSet are captured for the later handlers.
     */
    private fun setBleCallback(
        wifiInfo: BLWifiInfo,
        recode: StepRecode?,
        keyPointSet: LinkedHashSet<KeyPoint>?
    ) {
        mAuxBle.callback = object : AuxBleCallback {
            override fun onConnectState(state: Int) {
                BLLogUtils.d(TAG, "onConnectState" + state)
                mBleConnected = state == BluetoothProfile.STATE_CONNECTED
            }

            fun onConnectFailed() {
                BLLogUtils.d(TAG, "onConnectFailed")
            }

            // Reconnects to the stored device; does nothing if no device has been chosen yet.
            override fun onReconnect() {
                BLLogUtils.d(TAG, "onReconnect")
                mBluetoothDevice?.let {
                    mAuxBle.connect(BLAppUtils.getApp(), it)
                }
            }

            // When notifications turn on, builds and writes the setup packet; when they turn off,
            // drops the connection.
            override fun onNotifyChange(enabled: Boolean) {
                BLLogUtils.d(TAG, "onNotifyChange$enabled")
                if (enabled) {
                    val serverInfo = AppServiceManager.getInstance().serverInfo(BLAppUtils.getApp())
                    BLLogUtils.d(TAG, "蓝牙发送配网tcp端口" + ConstantsKey.deviceTcpPort)
                    keyPointSet?.add(KeyPoint("蓝牙发送配网tcp端口", ConstantsKey.deviceTcpPort))
                    val ssidBytes = AuxBleHelper.stringToBytes(wifiInfo.ssid)
                    val passwordBytes = AuxBleHelper.stringToBytes(wifiInfo.password)
                    val userIdBytes = AuxBleHelper.stringToBytes(BLAccountCacheHelper.userInfo().userId)
                    val httpServerBytes = AuxBleHelper.stringToBytes(serverInfo.deviceHttpServer)
                    val tcpServerBytes = AuxBleHelper.stringToBytes(serverInfo.deviceTcpServer)
                    val reservedBytes = AuxBleHelper.stringToBytes("")
                    // The port is sent low byte first: port 8080 (0x1F90) becomes bytes 0x90,
                    // 0x1F.
                    val tcpPort = ConstantsKey.deviceTcpPort
                    val portBytes = byteArrayOf(
                        (tcpPort and 0xFF).toByte(),
                        (tcpPort shr 8 and 0xFF).toByte()
                    )
                    // header(8) + length-prefixed fields + port field(3) + crc(2)
                    val packetLength = ssidBytes.size + 9 +
                            passwordBytes.size + 1 +
                            userIdBytes.size + 1 +
                            httpServerBytes.size + 1 +
                            tcpServerBytes.size + 1 +
                            reservedBytes.size + 1 + 5
                    // ByteBuffer.allocate zero-fills, so the last two bytes stay zero until the
                    // CRC is written into the copied array.
                    val buffer = ByteBuffer.allocate(packetLength)
                    buffer.put(0xA5.toByte())
                    buffer.put(0xA5.toByte())
                    // Total packet length, little-endian: a 300-byte packet (0x012C) gives 0x2C
                    // then 0x01.
                    buffer.put((packetLength and 0xFF).toByte())
                    buffer.put((packetLength shr 8 and 0xFF).toByte())
                    buffer.put(1.toByte())
                    buffer.put(0.toByte())
                    buffer.put(1.toByte())
                    buffer.put(0.toByte())
                    // Each field is written as a size byte followed by its bytes; toByte keeps
                    // only the low 8 bits of the size.
                    buffer.put(ssidBytes.size.toByte())
                    buffer.put(ssidBytes)
                    buffer.put(passwordBytes.size.toByte())
                    buffer.put(passwordBytes)
                    buffer.put(userIdBytes.size.toByte())
                    buffer.put(userIdBytes)
                    buffer.put(httpServerBytes.size.toByte())
                    buffer.put(httpServerBytes)
                    buffer.put(tcpServerBytes.size.toByte())
                    buffer.put(tcpServerBytes)
                    buffer.put(reservedBytes.size.toByte())
                    buffer.put(reservedBytes)
                    // The port field is a 2 followed by the two port bytes, so it takes the 3
                    // bytes counted in packetLength.
                    buffer.put(2.toByte())
                    buffer.put(portBytes)
                    // Rewinds so that get copies the whole buffer, all capacity bytes, into
                    // packet.
                    buffer.position(0)
                    val capacity = buffer.capacity()
                    val packet = ByteArray(capacity)
                    buffer.get(packet)
                    // The CRC covers every byte except the last two and is stored high byte first,
                    // the same byte order onReceived expects on the reply.
                    val crc = CRC.getCRC16CCITT(packet, capacity - 2)
                    packet[capacity - 2] = (crc shr 8 and 0xFF).toByte()
                    packet[capacity - 1] = (crc and 0xFF).toByte()
                    val gatt = mAuxBle.gatt
                    if (gatt != null) {
                        val writeCharacteristic = mAuxBle.writeCharacteristic
                        if (writeCharacteristic != null) {
                            // Writes without a response; if the gatt or the write characteristic
                            // is missing, nothing is sent and the stage ends only by timeout or
                            // stop.
                            writeCharacteristic.writeType =
                                BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                            writeCharacteristic.value = packet
                            gatt.writeCharacteristic(writeCharacteristic)
                        }
                    }
                } else {
                    mAuxBle.disconnect()
                }
            }

            override fun onReceived(bytes: ByteArray) {
                BLLogUtils.d(TAG, "onReceived. BleCallback")
                val result = ConfigResult()
                // A usable reply has at least 20 bytes: header bytes 0 and 1, version byte 4, type
                // byte 5, result byte 8 and error byte 9 must match, then the MAC is in bytes 11
                // to 16, the passcode length in byte 17 and the passcode from byte 18. Shorter or
                // mismatched replies leave result.success false.
                if (bytes.size >= 20) {
                    val bHead0 = (bytes[0].toInt() and 0xFF) == 0xA5
                    val bHead1 = (bytes[1].toInt() and 0xFF) == 0xA5
                    val bVer = (bytes[4].toInt() and 0xFF) == 0x01
                    val bPduType = (bytes[5].toInt() and 0xFF) == 0x10
                    val bResult = (bytes[8].toInt() and 0xFF) == 0x00
                    val bErrCode = (bytes[9].toInt() and 0xFF) == 0x00
                    if (bHead0 && bHead1 && bVer && bPduType && bResult && bErrCode) {
                        // Recomputes the CRC over all but the last two bytes and compares it with
                        // those two bytes read high byte first.
                        val crcRcv: Int = CRC.getCRC16CCITT(bytes, bytes.size - 2)
                        val crcRcv2: Int = ((bytes[bytes.size - 2].toInt() and 0xFF) shl 8) or (
                                bytes[bytes.size - 1].toInt() and 0xFF)
                        // Byte 17 must be a length that fits after offset 18; with a 26-byte
                        // reply, a length of 6 passes (6 ≤ 8) and bytes 18 to 23 are copied.
                        if (crcRcv == crcRcv2 && bytes[17].toInt() in 0..bytes.size - 18) {
                            // Formatter prints a negative Byte as its unsigned value, so each part
                            // of the MAC is two lowercase hex digits.
                            val strMac =
                                String.format("%02x:%02x:%02x:%02x:%02x:%02x",
                                    bytes[11], bytes[12], bytes[13],
                                    bytes[14], bytes[15], bytes[16])
                            val passLen = bytes[17].toInt()
                            val passcode = ByteArray(passLen)
                            System.arraycopy(bytes, 18, passcode, 0, passLen)
                            // The passcode bytes become a String using the platform default
                            // charset, and that String is what is stored in the result.
                            val strPass = String(passcode)
                            val strPassHex = StringBuffer()
                            for (i in 0 until passLen) {
                                strPassHex
                                    .append(String.format("%02X", passcode[i].toInt() and 0xFF))
                            }
                            String.format(
                                "Config Success[%02X]:MAC=%s,Passcode=%s,PasscodeHex=%s",
                                bytes[8], strMac, strPass, strPassHex.toString()
                            )
                            result.success = true
                            result.mac = strMac
                            result.passcode = strPass
                        } else {
                            String.format("Wrong CRC! crcCal=%X, crcRcv=%X", crcRcv, crcRcv2)
                        }
                    } else {
                        java.lang.String.format(
                            "Config Failed[%02X]: err_code=%02X",
                            bytes[8],
                            bytes[9]
                        )
                    }
                }
                // Success requires a nonempty passcode; any other reply only records a passcode
                // failure in the config log and the stage continues until timeout.
                if (result.success && !TextUtils.isEmpty(result.passcode)) {
                    var exist = false
                    // Duplicates are found by MAC, so only the first success per device is cached
                    // and logged; the progress event, stop and pairing still run for a repeat.
                    for (status in ConfigResultCache.results) {
                        if (status.mac == result.mac) {
                            exist = true
                            break
                        }
                    }
                    if (!exist) {
                        ConfigResultCache.results.add(result)
                        // 第一步蓝牙配网 上报
                        ConfigNetLogHelper.getConfigNetLog()?.apply {
                            recode?.endTime = BlTimeUtils.getFormatTime()
                            keyPointSet?.add(KeyPoint("配网设备的mac", result.mac))
                            keyPointSet?.add(KeyPoint("配网设备的passcode", result.passcode))
                            keyPointSet?.add(
                                KeyPoint(
                                    "蓝牙下发的Host",
                                    AppServiceManager.getInstance().serverInfo(BLAppUtils.getApp()).host
                                )
                            )
                            keyPointSet?.add(
                                KeyPoint(
                                    "蓝牙下发的gateway",
                                    AppServiceManager.getInstance().serverInfo(BLAppUtils.getApp()).deviceHttpServer
                                )
                            )
                            keyPointSet?.add(
                                KeyPoint(
                                    "蓝牙下发的长连接服务",
                                    AppServiceManager.getInstance().serverInfo(BLAppUtils.getApp()).deviceTcpServer
                                )
                            )
                            recode?.keyPoint = keyPointSet
                            addStep(recode)
                        }
                    }
                    // Reports step 1 as done for the BLUE flow before teardown.
                    configEventViewModel.sendBaseConfigEvent(BaseConfigEvent.ConfigProgress(ConfigType.BLUE, 1))
                    // stopBlueConfig cancels the timeout job and disconnects, so no timeout error
                    // follows a success. It also clears this callback, while mBluetoothDevice
                    // survives for the pairing call below.
                    stopBlueConfig()
                    mBluetoothDevice?.let {
                        BLLogUtils.d(TAG, "startBlueConfigPair")
                        startBlueConfigPair(it)
                    }
                } else {
                    // 第一步蓝牙配网 上报
                    ConfigNetLogHelper.getConfigNetLog()?.apply {
                        addConfigError(ConfigBleError.addGetPasscodeFailure())
                        endTime = BlTimeUtils.getFormatTime()
                        costTime = BlTimeUtils.getTimeDiff(startTime, endTime)
                    }
                }
            }

            // Notifications are enabled only if the connection is already up; otherwise
            // mBlePrepared is set and nothing else happens.
            override fun onPrepared() {
                BLLogUtils.d(TAG, "onPrepared")
                mBlePrepared = true
                if (mBleConnected) {
                    val gatt = mAuxBle.gatt
                    if (gatt != null) {
                        val notifyCharacteristic = mAuxBle.notifyCharacteristic
                        if (notifyCharacteristic != null &&
                            gatt.setCharacteristicNotification(notifyCharacteristic, true)
                        ) {
                            // client characteristic configuration descriptor
                            val descriptor = notifyCharacteristic.getDescriptor(
                                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
                            )
                            if (descriptor != null) {
                                // The characteristic's own write type is saved, set to the default
                                // for the descriptor write, then restored, so later writes still
                                // use the stored type.
                                val writeType = notifyCharacteristic.writeType
                                notifyCharacteristic.writeType =
                                    BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                                gatt.writeDescriptor(descriptor)
                                notifyCharacteristic.writeType = writeType
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tears down any BLE work when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        stopBlueConfig()
    }

    /**
     * 开始PASS蓝牙配网
     * @param mWifiInfo 对应wifi的信息
     * @param mBluetoothDevice 是否传设备的地址 则当前无需蓝牙扫描直接连接
     */
    fun startBleConfig(
        mWifiInfo: BLWifiInfo,
        mBluetoothDevice: BluetoothDevice?,
        configType: ConfigType
    ) {
        BLLogUtils.d(TAG, "开始蓝牙配网---")
        // Both guards return without touching state: Bluetooth off shows a toast, and a running
        // job means a session is already active.
        if (!mAuxBle.isBluetoothEnabled()) {
            BLToastUtils.show(text(R.string.common_device_config_open_bluetooth))
            return
        }
        if (bleGetPasscodeJob?.isActive == true) {
            BLLogUtils.d(TAG, "bleJob 已存在且正在运行，跳过创建")
            return
        }
        // Clears results from earlier sessions, so onReceived's duplicate check only spans this
        // one.
        ConfigResultCache.results.clear()
        var recode: StepRecode? = null
        var keyPointSet: LinkedHashSet<KeyPoint>? = null
        // The step record and key points exist only when a config log is active; otherwise both
        // stay null and every later logging call is skipped.
        ConfigNetLogHelper.getConfigNetLog()?.apply {
            recode = StepRecode("第一步蓝牙配网获取设备的passcode", BlTimeUtils.getFormatTime())
            keyPointSet = LinkedHashSet()
            keyPointSet!!.add(KeyPoint("第一步蓝牙配网超时时间", totalTimeOut))
            recode!!.keyPoint = keyPointSet
        }
        // The callback is installed before connecting or scanning, so connection events from this
        // session reach these handlers.
        setBleCallback(mWifiInfo, recode, keyPointSet)
        // The parameter shadows the field: a given device is stored in the field and connected
        // directly; with null, a scan finds one instead.
        mBluetoothDevice?.let {
            recode?.apply {
                keyPointSet?.add(KeyPoint("蓝牙扫描的设备mac", it.address))
                this.keyPoint = keyPointSet
            }
            this.mBluetoothDevice = it
            connectBlueToothDevice(it)
        } ?: let {
            scanBleDevice(recode, keyPointSet)
        }
        ConfigNetLogHelper.getConfigNetLog()?.apply {
            addStep(recode)
        }
        // The delay loop takes at least totalTimeOut seconds, so the block normally ends with the
        // timeout exception unless stopBlueConfig cancels the job first; cancellation raises a
        // plain CancellationException, which this catch does not handle.
        bleGetPasscodeJob = viewModelScope.launch {
            try {
                val timeoutMillis = totalTimeOut * 1000L
                withTimeout(timeoutMillis) {
                    for (i in 0 until totalTimeOut) {
                        delay(1000)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                BLLogUtils.d(TAG, "蓝牙配网超时：$totalTimeOut 秒$e")
                ConfigNetLogHelper.getConfigNetLog()?.apply {
                    addConfigError(ConfigBleError.addGetPasscodeTimeOut(e.message))
                }
                // After a timeout the session is torn down. Only the BLUE flow gets the error
                // event, so other config types see just the log entry.
                stopBlueConfig()
                if (configType == ConfigType.BLUE) {
                    configEventViewModel.sendBaseConfigEvent(
                        BleEvent.BleConfigError("配网{" + totalTimeOut + "}秒超时")
                    )
                }
            }
        }
    }

    /**
     * Starts the second stage by pairing with the device's address; device must not be null.
     */
    fun startBlueConfigPair(device: BluetoothDevice?) {
        BLLogUtils.d(TAG, "开始配对蓝牙设备 startBlueConfigPair")
        val recode = StepRecode("第二步蓝牙配网扫描配对设备，获取设备的mac地址", BlTimeUtils.getFormatTime())
        val keyPointSet = LinkedHashSet<KeyPoint>()
        keyPointSet.add(KeyPoint("第二步蓝牙配网超时时间", BLE_CONFIG_TIME_OUT))
        pairBlueToothDevice(device!!.address, recode, ConfigType.BLUE)
    }

    /**
     * Safe to call repeatedly: each step checks for null or catches its own exception, and the
     * finally block runs even when stopping the scan fails.
     */
    fun stopBlueConfig() {
        // Cancelling and nulling the job makes isBleGetPasscodeRunning false and lets
        // startBleConfig start a new session.
        bleGetPasscodeJob?.cancel()
        bleGetPasscodeJob = null
        try {
            if (leScanCallBack != null && mAuxBle.isBluetoothEnabled()) {
                if (mAuxBle.isBluetoothEnabled()) {
                    mAuxBle.scanner?.stopScan(mAuxBle.scanCallback)
                }
            }
        } catch (e: Exception) {
            BLLogUtils.e(TAG, "stopScan error: ${e.message}")
        } finally {
            try {
                // Clearing both callbacks and the handler's pending messages before disconnecting
                // keeps events from this session out of the next one.
                mAuxBle.callback = null
                mAuxBle.scanCallback = null
                mAuxBle.handler.removeCallbacksAndMessages(null)
                mAuxBle.disconnect()
            } catch (e: Exception) {
                BLLogUtils.e(TAG, "mAuxBle cleanup error: ${e.message}")
            }
            // Forces the next scanBleDevice to build a new LeScanCallback with that session's step
            // record.
            leScanCallBack = null
        }
    }

    /**
     * Inner class so that its results can reach the ViewModel's onLeScanCallback. It also holds
     * the step record and key points it was created with.
     */
    inner class LeScanCallback(
        private val mStepRecode: StepRecode?,
        private val keyPointSet: LinkedHashSet<KeyPoint>?
    ) :
        ScanCallback() {

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val device = result.device
            val deviceName = device.name
            // Only advertisements named with the "AC-" prefix and carrying a scan record are
            // examined; others are ignored.
            if (deviceName != null && deviceName.startsWith("AC-")) {
                val record = result.scanRecord
                if (record != null) {
                    try {
                        val serviceData = record.serviceData.values.toTypedArray()[0]
                        // Padding and keeping the last 8 characters gives exactly 8 bits for any
                        // byte, including negative ones whose toBinaryString has 32 digits. For
                        // example, 0x18 becomes "00011000".
                        var serviceDataBinary =
                            "0000000" + Integer.toBinaryString(serviceData[4].toInt())
                        serviceDataBinary = serviceDataBinary.substring(serviceDataBinary.length - 8)
                        val arr = serviceDataBinary.toCharArray()
                        // arr[3] and arr[4] are bits 4 and 3, values 16 and 8, counted from the
                        // least significant. If either is set the device is skipped; in the 0x18
                        // example both are set.
                        if (arr[3] == '1' || arr[4] == '1') {
                            //已绑定/已连云，忽略
                            BLLogUtils.d(TAG, "设备已绑定/连云，忽略")
                        } else {
                            //设备未绑定和未连云，可以连接
                            onLeScanCallback(device, mStepRecode, keyPointSet)
                        }
                    } catch (e: Exception) {
                        BLLogUtils.e(TAG, "onScanResult" + e.toString())
                    }
                }
            }
        }

        override fun onScanFailed(errorCode: Int) {
            BLLogUtils.e(TAG, "onScanFailed -> errorCode = $errorCode")
        }
    }
}
