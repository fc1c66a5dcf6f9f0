/*
 * Queries a device's firmware state from the cloud and turns the results into firmware lists and
 * version data for subclasses to show. The main path is firmwareSnapshot: it posts the device id
 * and product id, scans each "firmware_" hex field of the returned state snapshot with
 * parseFirmware, and delivers the list through snapshotResult or through a caller's callback.
 * getSnapshotAsync turns that callback path into a suspend call. The other methods are suspend
 * wrappers for the OTA progress log, the submodule version query and the common device version
 * query.
 */
package cn.com.broadlink.unify.app.device.viewmodel

import androidx.lifecycle.viewModelScope

import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.util.BlUtil
import cn.com.broadlink.unify.libs.data_logic.common.QueryDeviceFunction
import cn.com.broadlink.unify.libs.data_logic.device.data.OtaLog
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControler
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointDeviceVersionService
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DeviceVersionResult
import cn.com.broadlink.unify.libs.data_logic.device.service.data.FirmWareVersion
import cn.com.broadlink.unify.libs.data_logic.device.service.data.FirmwareInfo
import cn.com.broadlink.unify.libs.data_logic.device.service.data.FirmwareState
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDeviceSubmodule
import cn.com.broadlink.unify.libs.data_logic.device.service.data.StateDna
import cn.com.broadlink.unify.libs.data_logic.device.service.data.UpgradeMethod
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

import java.util.UUID

import kotlin.coroutines.resume

/**
 * Subclasses inherit the request helpers from BaseViewModel and get the snapshot results either
 * from snapshotResult or from a callback.
 */
abstract class BaseFirmwareUpdateViewModel : BaseViewModel() {
    val TAG: String = "FirmwareUpdateViewModel"

    /**
     * No replay or buffer is set, so a state emitted while nothing collects is dropped, and emit
     * waits for every active collector to take it.
     */
    private val _snapshotResult = MutableSharedFlow<FirmwareState>()
    val snapshotResult: SharedFlow<FirmwareState> = _snapshotResult.asSharedFlow()

    /**
     * 同步查询云端 OTA 进度记录
     */
    suspend fun fetchOtaCloudLogSync(info: BLEndpointInfo, startTime: String?): OtaLog? {
        // Returns the OtaLog from requestSync, or whatever requestSync yields after onError has
        // logged the failure.
        return requestSync(
            requester = {
                val rootJson = JSONObject()
                val devicesArray = JSONArray()
                val deviceJson = JSONObject().apply {
                    put("did", info.endpointId)
                    put("step", 1)
                    put("sortk", "-occurtime")
                    // When startTime is null, org.json's put removes the "start" key, so the
                    // request omits the start bound.
                    put("start", startTime)
                }
                devicesArray.put(deviceJson)
                rootJson.put("querytype", "status")
                rootJson.put("report", "fw_otaprogress_v1")
                rootJson.put("device", devicesArray)

                // 使用 RequestBody 包装 JSON 字符串
                val requestBody =
                    rootJson.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                IEndpointDeviceVersionService.Creator.newService().getOtaCloudSaveRecode(
                    requestBody
                )
            },
            onError = { error ->
                BLLogUtils.d(TAG, "fetchOtaCloudLogSync 异常: ${error.message}")
            }
        )
    }

    /**
     * The three blocks given to request are, in order, the HTTP call, the handler for a response
     * and the handler for a failure. Pass a callback to get the list directly; without one, the
     * result goes to snapshotResult.
     */
    fun firmwareSnapshot(info: BLEndpointInfo, firmwareListCallBack: ((result: List<FirmwareInfo>?) -> Unit)? = null) {
        viewModelScope.launch {
            request(
                {
                    val rootJson = JSONObject().apply {
                        put("messageId", UUID.randomUUID().toString())
                        put("params", JSONObject().apply {
                            put("did", info.endpointId)
                            put("pid", info.productId)
                        })
                    }

                    // 使用 RequestBody 包装 JSON 字符串
                    val requestBody =
                        rootJson.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    IEndpointDeviceVersionService.Creator.newService(true).firmwareSnapshot(
                        requestBody
                    )
                },
                {
                    val firmwareList = mutableListOf<FirmwareInfo>()
                    // Taken from the snapshot as it stands and sent only with the Success state;
                    // the callback path does not pass it on.
                    val mainVersion: String? = it.data?.stateDna?.modulefwver

                    // 基于 DNA 快照解析固件列表
                    it.data?.stateDna?.let { stateDna ->
                        StateDna::class.java.declaredFields.forEach { field ->
                            if (field.name.startsWith("firmware_")) {
                                try {
                                    field.isAccessible = true
                                    val firmwareString = field.get(stateDna) as? String
                                    // The text after the first underscore becomes otaType; for
                                    // example, a field "firmware_wifi" gives "wifi".
                                    val moduleName = field.name.substringAfter("_")

                                    // Blank or non-string fields add nothing. A field that fails
                                    // to parse is logged but still left out of the list.
                                    if (!firmwareString.isNullOrBlank()) {
                                        parseFirmware(firmwareString, moduleName)?.let { firmwareInfo ->
                                            firmwareList.add(firmwareInfo)
                                        }
                                        BLLogUtils.d(
                                            TAG,
                                            "${field.name}: $firmwareString"
                                        )
                                    }
                                } catch (e: Exception) {
                                    BLLogUtils.e(
                                        TAG,
                                        "Parse field ${field.name} error: ${e.message}"
                                    )
                                }
                            }
                        }
                    }
                    // Only one output is used per call: the callback when one is given, otherwise
                    // snapshotResult.
                    if (firmwareListCallBack == null) {
                        this@BaseFirmwareUpdateViewModel._snapshotResult.emit(
                            FirmwareState.Success(
                                mainVersion,
                                firmwareList
                            )
                        )
                    } else {
                        firmwareListCallBack.invoke(firmwareList)
                    }
                },
                {
                    BLLogUtils.d("error: ${it.message}")
                    if (firmwareListCallBack == null) {
                        // A failure with no message emits an Error with an empty string.
                        this@BaseFirmwareUpdateViewModel._snapshotResult.emit(FirmwareState.Error(it.message ?: ""))
                    } else {
                        firmwareListCallBack.invoke(null)
                    }
                }
            )
        }
    }


    /**
     * Returns null for blank input. Any exception, such as bad hex or an array shorter than 11
     * bytes, is logged and also returns null.
     */
    private fun parseFirmware(hexString: String?, moduleName: String?): FirmwareInfo? {
        if (hexString.isNullOrBlank()) return null
        try {
            val bytes = BlUtil.hexToByteArray(hexString)
            // The hardware version joins bytes 4 down to 1 in reverse order, while the software
            // version joins bytes 5 to 8 in forward order.
            val hardwareVersion = (BlUtil.getHex(bytes, 4) + BlUtil.getHex(bytes, 3)
                    + BlUtil.getHex(bytes, 2) + BlUtil.getHex(bytes, 1))
            BLLogUtils.d(TAG, "hardVersion---" + hardwareVersion)
            val softwareVersion = (BlUtil.getHex(bytes, 5) + BlUtil.getHex(bytes, 6)
                    + BlUtil.getHex(bytes, 7) + BlUtil.getHex(bytes, 8))
            // Bits 7 and 6 of byte 10 choose the method. For example, 0xC0 (192) sets both bits
            // and gives BOTH_SUPPORTED, while 0x40 (64) sets only bit 6 and gives
            // NON_SHUTDOWN_ONLY.
            val intValue = BlUtil.getUnsignedInt(bytes[10])
            val fwShutDown = intValue shr 7 and 1
            val fwNotShutDown = intValue shr 6 and 1
            val upgradeMethod = when {
                fwShutDown == 1 && fwNotShutDown == 1 -> UpgradeMethod.BOTH_SUPPORTED
                fwShutDown == 1 -> UpgradeMethod.SHUTDOWN_ONLY
                fwNotShutDown == 1 -> UpgradeMethod.NON_SHUTDOWN_ONLY
                else -> UpgradeMethod.NOT_SUPPORTED
            }

            return FirmwareInfo(
                hardWareVersion = hardwareVersion,
                softWareVersion = softwareVersion,
                otaType = moduleName.orEmpty(),
                upgradeMethod = upgradeMethod,
            )
        } catch (e: Exception) {
            BLLogUtils.e(TAG, "解析固件 $moduleName 失败: ${e.message}")
            return null
        }
    }

    /**
     * 获取版本信息（子模块形式）
     */
    suspend fun getFirmVersion(info: BLEndpointInfo): FirmWareVersion {
        // Builds the "QueryVersion" submodule request. Its payload is then replaced by one that
        // asks for the server version as well. Exceptions from the service are not caught here.
        val param: ParamDeviceSubmodule = EndpointControler.getInstance().packSubmoduleVersionParam(
            info, "QueryVersion"
        )
        param.directive.payload =
            ParamDeviceSubmodule.Directive.Payload().apply { getServerVersion = true }
        return IEndpointDeviceVersionService.Creator.newService().firmVersion(param)
    }


    /**
     * Uses the callback form of firmwareSnapshot, so results never reach snapshotResult. It
     * resumes with the parsed list, or with null on failure. Cancelling the caller does not stop
     * the request launched in viewModelScope.
     */
    suspend fun getSnapshotAsync(info: BLEndpointInfo): List<FirmwareInfo>? =
        suspendCancellableCoroutine { cont ->
            firmwareSnapshot(info) {
                // A caller that has already been cancelled is not resumed.
                if (cont.isActive) cont.resume(it)
            }
        }


    /**
     * 通用场景的设备版本查询
     */
    suspend fun requestDeviceVersionCommon(param: String): BaseData<List<DeviceVersionResult>> {
        // Passes the query straight to QueryDeviceFunction and adds nothing to it.
        return QueryDeviceFunction.requestDeviceVersion(param)
    }
}
