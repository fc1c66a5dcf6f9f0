/*
 * Looks up firmware and software versions for a device and publishes the results through three
 * shared flows: one for software and module versions, one for device version lists, and one for
 * Wi-Fi firmware update state. Each public method launches a coroutine in viewModelScope, and most
 * of them go through requestWithCustomLoading from the base class. That call takes four lambdas:
 * one that receives the loading flag, one that makes the request, one that handles the result, and
 * one that handles the error. The flows are MutableSharedFlow with default settings, so there is
 * no replay, and a value emitted while no collector is active is lost.
 */
package cn.com.broadlink.unify.app.device.viewmodel

import androidx.lifecycle.viewModelScope
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.unify.app.device.data.AirConditionerOtaUiState
import cn.com.broadlink.unify.app.device.data.OtherVersionDetail
import cn.com.broadlink.unify.app.device.data.SoftwareVersionUiState
import cn.com.broadlink.unify.app.device.data.SoftwareVersionUiState.Failed
import cn.com.broadlink.unify.app.device.data.SoftwareVersionUiState.Loading
import cn.com.broadlink.unify.app.device.data.SoftwareVersionUiState.OtherLoading
import cn.com.broadlink.unify.app.device.data.SoftwareVersionUiState.OtherVersions
import cn.com.broadlink.unify.app.device.data.SoftwareVersionUiState.VersionInfo
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointDeviceVersionService
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DeviceVersionUiState
import cn.com.broadlink.unify.libs.data_logic.device.service.data.FirmwareInfo
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class DeviceInfoViewModel : BaseFirmwareUpdateViewModel() {

    /**
     * Carries Loading, OtherLoading, VersionInfo, OtherVersions and Failed states, so one
     * collector must handle both the module version lookup and the other-versions lookup.
     */
    private val _softwareVersionEvent = MutableSharedFlow<SoftwareVersionUiState>()
    val softwareVersionEvent = _softwareVersionEvent.asSharedFlow()

    /**
     * Emits a default DeviceVersionUiState when the lookup fails or finds no entry for the
     * device's type.
     */
    private val _deviceVersionState = MutableSharedFlow<DeviceVersionUiState>()
    val deviceVersionState = _deviceVersionState.asSharedFlow()

    /**
     * Receives exactly one state per requestDeviceVersionWithType call, on success and on error
     * alike.
     */
    private val _wifiFirmWareStateEvent = MutableSharedFlow<AirConditionerOtaUiState>()
    val wifiFirmWareStateEvent = _wifiFirmWareStateEvent.asSharedFlow()

    /**
     * 获取其他版本
     */
    fun getOtherVersionIfUpdate(
        deviceType: Int,
        productCode: Int,
        displayedList: List<FirmwareInfo>
    ) {
        // Loading is reported as OtherLoading, not Loading, so the UI can tell this lookup apart
        // from loadSoftwareVersionUpdate.
        viewModelScope.launch {
            requestWithCustomLoading(
                { loading ->
                    _softwareVersionEvent.emit(OtherLoading(loading))
                },
                {
                    IEndpointDeviceVersionService.Creator.newService().firmwareUpdateVersion(deviceType, productCode)
                },
                { otaVersions ->
                    if (otaVersions.isNotEmpty()) {
                        // Only the first entry of the response is searched; when the response is
                        // empty, nothing is emitted at all.
                        val versions = otaVersions[0].versions
                        // Returns one detail per displayed firmware entry, in the same order,
                        // whether or not a matching version is found.
                        val otherVersions = displayedList.map { info ->
                            // 筛选资源类型、硬件版本和源版本都匹配的版本，取日期最新的一条
                            val matchedVersion = versions?.filter { v ->
                                // 1. 资源类型必须匹配
                                val isResourceMatch =
                                    v.resourcetype == info.otaType

                                // Stays null when extend is empty, has no mcu_hard_version key, or
                                // fails to parse, and a null here makes the hardware check fail.
                                var deviceFirmVersion: String? = null
                                // 2. 解析 extend
                                var isExtendMatch = false
                                // An empty extend leaves isExtendMatch false, so a version without
                                // extend data is never selected.
                                if (v.extend.isNotEmpty()) {
                                    try {
                                        val jsonObject = JSONObject(v.extend)
                                        deviceFirmVersion = if (jsonObject.has("mcu_hard_version")) {
                                            jsonObject.getString("mcu_hard_version")
                                        } else null
                                        if (jsonObject.has("sourceversion")) {
                                            val sourceVersionArr =
                                                jsonObject.getJSONArray("sourceversion")
                                            sourceVersionArr.toString()
                                            // The version qualifies only if the device's current
                                            // software version is one of the listed source
                                            // versions.
                                            isExtendMatch =
                                                (0 until sourceVersionArr.length()).any {
                                                    sourceVersionArr.getString(it) == info.softWareVersion
                                                }
                                        }
                                    } catch (e: Exception) {
                                        // 解析失败则认为不匹配
                                        BLLogUtils.e(TAG, "解析 extend 字段异常: " + e.message)
                                    }
                                }
                                // 综合判断
                                val isHardMatch =
                                    info.hardWareVersion.isNotEmpty() && deviceFirmVersion == info.hardWareVersion

                                // Example: otaType equals resourcetype, extend is
                                // {"mcu_hard_version":"H1","sourceversion":["1.0","1.1"]}, and
                                // info has hardware "H1" and software "1.1", so all three checks
                                // pass. If several versions pass, maxByOrNull keeps the one with
                                // the latest date.
                                isResourceMatch && isHardMatch && isExtendMatch
                            }?.maxByOrNull { it.date }


                            if (matchedVersion != null) {
                                // This tests only for inequality, not for order: a current 1.1
                                // matched to 1.2 gives true, and matched to 1.1 gives false.
                                val isUpgradeAvailable = matchedVersion.version != info.softWareVersion
                                // The changelog follows the app language, and falls back to the
                                // other language when the preferred text is blank.
                                val changeLog = if (AppI18NResourceServicer.isZhCn()) {
                                    matchedVersion.changelog.cn.ifBlank {
                                        matchedVersion.changelog.en
                                    }
                                } else {
                                    matchedVersion.changelog.en.ifBlank {
                                        matchedVersion.changelog.cn
                                    }
                                }
                                // When nothing matches, the detail built below has null
                                // updateVersion and url and is not upgradable.
                                OtherVersionDetail(
                                    currentVersion = info.softWareVersion,
                                    updateVersion = matchedVersion.version,
                                    hardVersion = info.hardWareVersion,
                                    url = matchedVersion.url,
                                    resourceType = info.otaType,
                                    changelog = changeLog,
                                    isUpgradable = isUpgradeAvailable,
                                    upgradeMethod = info.upgradeMethod
                                )
                            } else OtherVersionDetail(
                                currentVersion = info.softWareVersion,
                                updateVersion = null,
                                hardVersion = info.hardWareVersion,
                                url = null,
                                resourceType = info.otaType,
                                isUpgradable = false,
                                upgradeMethod = info.upgradeMethod,
                            )
                        }
                        _softwareVersionEvent.emit(OtherVersions(otherVersions))
                    }
                },
                { error ->
                    BLLogUtils.e(TAG, "getOtherVersionIfUpdate————" + error.message)
                    // On error, every displayed entry is reported as having no update, so the list
                    // still renders.
                    val otherVersions = displayedList.map { info ->
                        OtherVersionDetail(
                            currentVersion = info.softWareVersion,
                            updateVersion = null,
                            hardVersion = info.hardWareVersion,
                            url = null,
                            resourceType = info.otaType,
                            isUpgradable = false,
                            upgradeMethod = info.upgradeMethod,
                        )
                    }
                    viewModelScope.launch {
                        _softwareVersionEvent.emit(OtherVersions(otherVersions))
                    }
                }
            )
        }
    }


    /**
     * 获取模组版本 反映 mcu 逻辑
     */
    fun loadSoftwareVersionUpdate(info: BLEndpointInfo) {
        // Loading is reported through Loading here, and the result is reduced to the MCU version
        // and the module version from the response payload.
        viewModelScope.launch {
            requestWithCustomLoading({
                _softwareVersionEvent.emit(Loading(it))
            }, {
                getFirmVersion(info)
            }, {
                // The first argument is the MCU version and the second is the module version, both
                // taken from it.event.payload.
                _softwareVersionEvent.emit(
                    VersionInfo(
                        it.event.payload.mcuVersion,
                        it.event.payload.version
                    )
                )
            }, { exception ->
                BLLogUtils.e("querySubmoduleVersion", exception.message ?: "")
                // Only the Failed state reaches the UI; the exception message is only logged.
                _softwareVersionEvent.emit(
                    Failed
                )
            })
        }
    }

    /**
     * Runs without a loading callback, and isShowOtherVersion is passed through unchanged into the
     * emitted state.
     */
    fun requestDeviceVersion(blEndpointInfo: BLEndpointInfo, isShowOtherVersion: Boolean) {
        viewModelScope.launch {
            val versionResult = requestDeviceVersionCommon(blEndpointInfo.endpointId)
            //判断该模组版本的数据返回里面是否包含设备信息
            val deviceVersionResults = versionResult.data?.filter {
                it.devtype == blEndpointInfo.type
            }
            // A successful response with no entry for this device type is treated like a failure
            // and emits the default state.
            if (versionResult.isSuccess && deviceVersionResults != null && deviceVersionResults.isNotEmpty()) {
                _deviceVersionState.emit(
                    DeviceVersionUiState(
                        deviceVersionResults,
                        isShowOtherVersion
                    )
                )
            } else {
                _deviceVersionState.emit(
                    DeviceVersionUiState()
                )
            }
        }
    }

    /**
     * Looks up the update for the Wi-Fi firmware by device type, then picks the hardware
     * platform's entry by hwCode.
     */
    fun requestDeviceVersionWithType(deviceType: Int, currentVersion: String?, hwCode: Int) {
        viewModelScope.launch {
            requestWithCustomLoading({
                _softwareVersionEvent.emit(Loading(it))
            }, {
                // The response is indexed by string keys, so hwCode must be converted to match,
                // for example 12 becomes "12".
                IEndpointDeviceVersionService.Creator.newService().firmwareUpdateVersionWithDeviceType(deviceType)
            }, { otaVersions ->
                val selectedVersion = if (otaVersions.isNotEmpty()) {
                    // 精确匹配硬件平台
                    val key = hwCode.toString()
                    val deviceList = otaVersions[key]
                    val versions = deviceList?.versions

                    // A missing key or an empty version list gives a null selection, which the
                    // observer reads as no update.
                    if (deviceList != null && versions != null && versions.isNotEmpty()) {
                        // 时间最新的优先排在首位
                        val matchVersion = versions.sortedByDescending { it.date }
                            .firstOrNull()
                        BLLogUtils.d(TAG, "匹配到硬件: $hwCode, 最终选定版本: ${matchVersion?.version} 日期: ${matchVersion?.date}")
                        matchVersion
                    } else {
                        BLLogUtils.w(TAG, "未发现匹配硬件平台 $hwCode 的版本")
                        null
                    }
                } else {
                    null
                }
                // Success and failure both emit a state; a null updateVersionInfo tells the observer
                // no newer version was found.
                viewModelScope.launch {
                    _wifiFirmWareStateEvent.emit(
                        AirConditionerOtaUiState(
                            currentVersion = currentVersion,
                            updateVersionInfo = selectedVersion
                        )
                    )
                }
            }, {
                // The error path emits the same state shape as a success with no match, keeping
                // currentVersion.
                BLLogUtils.e(TAG, "requestDeviceVersionWithType getOtaVersion————" + it.message)
                viewModelScope.launch {
                    _wifiFirmWareStateEvent.emit(
                        AirConditionerOtaUiState(
                            currentVersion = currentVersion,
                            updateVersionInfo = null
                        )
                    )
                }
            })
        }
    }

}
