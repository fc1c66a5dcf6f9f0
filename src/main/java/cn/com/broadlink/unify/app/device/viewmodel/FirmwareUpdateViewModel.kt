/*
 * Runs a device firmware upgrade from a view model and shows its progress as UI state. A start
 * method sends an OTAUpgrade directive and saves an upgrade record: for the WIFI type it goes to
 * FirmwareUpgradeStore, and for other types it goes into the endpoint's extern. It then launches a
 * progress job and a timeout monitor. Progress pushes arrive through onUpdateProgress and the
 * final result through onUpdateResult. These are turned into UpdateUiState values and throttled
 * progress saves. Every path ends in updateLoadSuccess, updateSuccess or updateFailed, which
 * cancel the jobs and delete the upgrade record.
 */
package cn.com.broadlink.unify.app.device.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.device.data.FirmWareRequestData
import cn.com.broadlink.unify.app.device.data.UpdateUiState
import cn.com.broadlink.unify.app.device.datastore.FirmwareUpgradeStore
import cn.com.broadlink.unify.app.main.common.AppServiceManager
import cn.com.broadlink.unify.libs.data_logic.common.BLServiceManager
import cn.com.broadlink.unify.libs.data_logic.device.data.FirmwareUpgradeRecord
import cn.com.broadlink.unify.libs.data_logic.device.data.OtaType
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.sdk.EndpointControler
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointDeviceVersionService
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DeviceVersionResult
import cn.com.broadlink.unify.libs.data_logic.device.service.data.FirmWareVersion
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDeviceSubmodule
import cn.com.broadlink.unify.libs.data_logic.device.service.respository.DeviceDataRepository
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.OtaTypeProgress
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeOtaProgressStatusListener
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * Push callbacks arrive only after restoreState registers this instance with AppSnapshotServer for
 * the endpoint; onCleared unregisters it.
 */
class FirmwareUpdateViewModel : BaseFirmwareUpdateViewModel(), ISubscribeOtaProgressStatusListener {

    /**
     * Holds the latest coroutine that saves a pushed progress value. Each new save cancels the
     * previous one, so only the newest write runs.
     */
    private var updateProgressJob: Job? = null

    /**
     * The type of this state gates the callbacks. onUpdateProgress and onUpdateResult act only
     * while it is UpdateLoading, and the start methods reset it to Idle before sending their
     * request.
     */
    internal val _updateUiState = MutableStateFlow<UpdateUiState>(UpdateUiState.Initializing)
    val updateUiState: StateFlow<UpdateUiState> = _updateUiState
    /**
     * A plain MutableSharedFlow has no replay, so a result emitted while nothing is collecting is
     * not kept.
     */
    internal val _confirmOtaResult = MutableSharedFlow<Boolean>()
    val confirmOtaResult: SharedFlow<Boolean> = _confirmOtaResult
    /**
     * Sends the request for non-WIFI firmware; startOtherUpdate refuses to start a second request
     * while this job is active.
     */
    private var updateWiredJob: Job? = null

    /**
     * Denominator of upgradeProgressFlow and the duration saved in each record. restoreState
     * replaces it with EndpointUtils.getOtaExpectedDuration(otaType).
     */
    var expectedDuration : Long = 180_000L

    /**
     * Runs startWifiProgressTask. startWifiProgress keeps it to a single instance and clears it
     * when the task ends.
     */
    private var upgradeWifiProgressJob: Job? = null

    /**
     * Sends the WIFI firmware request; startWifiUpgrade refuses to start a second request while
     * this job is active.
     */
    private var updateWifiFirmwareJob: Job? = null
    /**
     * Runs startOtherVersionProgressTask; startOtherVersionProgress skips a second start while
     * this job is active.
     */
    internal var updateWiredProgressJob: Job? = null

    /**
     * Together with otaType, this picks which pushes are accepted: onUpdateProgress and
     * onUpdateResult compare the endpoint id against it.
     */
    var blEndpointInfo: BLEndpointInfo? = null
    var targetVersion: String? = null
    var otaType: String? = null
    /**
     * Time of the last progress save in onUpdateProgress; saves closer than 10 s apart are
     * skipped.
     */
    private var lastSyncTime = 0L
    /**
     * Time of the last accepted timeout reset, used for the 10 s debounce in
     * resetDynamicTimeoutWithTime.
     */
    private var lastActiveTime = 0L
    /**
     * Timeout that startOtherUpdate hands to startOtherVersionProgress, 600 000 ms by default.
     */
    var otherTimeOut : Long  = 10 * 60 * 1000

    internal var restoreJob: Job? = null

    /**
     * Highest progress derived from pushes. Within onUpdateProgress it only ever rises; cancelJob,
     * updateFailed and onCleared reset it to 0. Once it reaches 90, queryOtherVersionUntilSuccess
     * polls every 5 s instead of 30 s.
     */
    var currentWebSocketProgress = 0
    /**
     * For WIFI, this time-based share is added to currentWebSocketProgress, and the sum is capped
     * at 99.
     */
    internal var currentTimeProgress = 0

    /**
     * Set before updateFailed first suspends, so a second failure report never runs the cancel and
     * report steps twice. While it is true, onUpdateProgress ignores every push.
     */
    internal var isFailureProcessing = false

    /**
     * Coroutine that waits out the current timeout and then reports a timeout failure.
     */
    private var tenMinuteTimeoutJob: Job? = null

    /**
     * 计算剩余的超时时间，不足 1 分钟时重新按 10 分钟计算
     */
    internal fun calculateRemainingTimeout(startTime: Long): Long {
        // Example: a start 4 min ago leaves 600 000 − 240 000 = 360 000 ms. A start 9.5 min ago
        // leaves 30 000 ms, which is under one minute, so a full 600 000 ms is returned instead.
        val remaining = 600_000L - (System.currentTimeMillis() - startTime)
        if (remaining < 60_000L) {
            return 600_000L
        }
        return remaining
    }

    /**
     * Does nothing when there is no current family or the endpoint is null. With no argument it
     * pushes the extern of blEndpointInfo.
     */
    suspend fun requestUpdateDeviceExtern(info: BLEndpointInfo? = blEndpointInfo) {
        BLFamilyCacheHelper.curtFamilyID()?.let { familyId ->
            info?.let{
                DeviceDataRepository.requestUpdateDeviceExtern(familyId, it, null)
            }
        }
    }

    /**
     * Runs confirmUpgradeRequest through request, sending success to emitConfirmResult and errors
     * to emitConfirmError.
     */
    fun confirmUpdate(info: BLEndpointInfo, mac: String, version: String) {
        viewModelScope.launch {
            request(
                { confirmUpgradeRequest(info, mac, version) },
                { emitConfirmResult(it) },
                { emitConfirmError(it) },
            )
        }
    }

    fun restoreState(
        otaType: String,
        blEndpointInfo: BLEndpointInfo,
        targetVersion: String
    ) {
        // A second restore is ignored while loading and a progress job is still running, so
        // re-entering the screen does not start duplicate polling.
        if (_updateUiState.value is UpdateUiState.UpdateLoading &&
            (updateWiredProgressJob?.isActive == true || upgradeWifiProgressJob?.isActive == true)) {
            BLLogUtils.d(TAG, "已经在执行中，忽略重复的恢复请求")
            return
        }

        // Cancels any earlier restore before the fields are overwritten, so only one restore works
        // on this endpoint at a time.
        restoreJob?.cancel()

        this.blEndpointInfo = blEndpointInfo
        this.otaType = otaType

        // Registration comes before the restore coroutine starts, so pushes sent during the
        // restore reach onUpdateProgress.
        AppSnapshotServer.getInstance().registerDeviceOtaProgressListener(blEndpointInfo.endpointId, this)

        expectedDuration = EndpointUtils.getOtaExpectedDuration(otaType)
        // targetVersion is only passed to runRestoreState here; this.targetVersion is not
        // assigned.
        restoreJob = viewModelScope.launch {
            runRestoreState(otaType, blEndpointInfo, targetVersion)
        }
    }

    /**
     * Has no timeout of its own. It returns the version once it equals targetVersion. It returns
     * null if the coroutine is found inactive at the top of the loop; a cancellation during delay
     * throws CancellationException instead. Each round waits first, then reads the snapshot entry
     * whose otaType matches.
     */
    internal suspend fun queryOtherVersionUntilSuccess(endpointInfo: BLEndpointInfo, targetVersion: Int, otaType: String): Int? {
        while (true) {
            if (!currentCoroutineContext().isActive) return null

            // The wait shortens to 5 s near the end of a transfer, when the version is expected to
            // change soon.
            if (currentWebSocketProgress >= 90) {
                delay(5_000)
            } else {
                delay(30_000)
            }

            val snapshotVersion = getSnapshotAsync(endpointInfo)
                ?.firstOrNull { it.otaType == otaType }
                ?.softWareVersion
                ?.toIntOrNull()
            BLLogUtils.d(TAG, "获取快照里面的版本: " + snapshotVersion)
            var finalVersion: Int? = snapshotVersion
            // The server is asked only when the snapshot has no number or a different one.
            // Example: target 20, snapshot 19, server 20 → returns 20. If the server call fails,
            // this round yields nothing and the loop retries.
            if (snapshotVersion == null || snapshotVersion != targetVersion) {
                BLLogUtils.d(TAG, "快照版本未达标或为空，尝试请求服务器接口...")
                val result = requestDeviceVersionCommon(
                    endpointInfo.endpointId
                )

                if (result.isSuccess) {
                    // Takes the entry whose type equals otaType. A missing entry or a non-numeric
                    // softversion gives null and another round.
                    finalVersion = (result.data as List<DeviceVersionResult>?)
                        ?.firstOrNull { it.type == otaType }
                        ?.softversion
                        ?.toIntOrNull()
                    BLLogUtils.d(TAG, "服务器接口返回版本: " + finalVersion)
                } else {
                    finalVersion = null
                }
            }

            if (finalVersion != null) {
                if (finalVersion == targetVersion) {
                    BLLogUtils.d(TAG, "检测成功：当前版本 $finalVersion 已达到目标版本 $targetVersion")
                    return finalVersion
                }
            } else {
                BLLogUtils.d(TAG, "未获取到任何版本信息，继续重试...")
            }
        }
    }

    /**
     * withTimeoutOrNull turns the overall timeout into null. The first read comes after 5 s and
     * each later read 5 s after the previous one. It returns the version as soon as it equals
     * targetVersion.
     */
    internal suspend fun queryWifiFirmWareVersionUntilSuccess(endpointInfo: BLEndpointInfo, targetVersion: Int, wifiFirmwareTimeOut : Long): Int? {
        return withTimeoutOrNull(wifiFirmwareTimeOut) {
            val startTime = System.currentTimeMillis()
            // 首先，检查协程是否已经被取消
            if (!isActive) return@withTimeoutOrNull null

            // 启动时稍微延迟一下再查
            delay(5_000)
            var firmWareVersion = getFirmVersion(endpointInfo)
            while (true) {
                // A missing or non-numeric version counts as 0.
                val data = firmWareVersion.event.payload.version?.toIntOrNull() ?: 0

                if (data == targetVersion) {
                    BLLogUtils.d(TAG, "版本一致了.$targetVersion")
                    return@withTimeoutOrNull data
                } else {
                    val timeUsed = System.currentTimeMillis() - startTime
                    BLLogUtils.d(
                        TAG,
                        "当前版本 $data 尚未达到目标版本 $targetVersion，剩余尝试时间: ${(wifiFirmwareTimeOut - timeUsed).coerceAtLeast(0) / 1000} 秒"
                    )
                    // 检查协程是否活跃，如果需要取消则退出循环
                    if (!isActive) return@withTimeoutOrNull null
                    delay(5_000)
                    firmWareVersion = getFirmVersion(endpointInfo)
                }
            }
            return@withTimeoutOrNull null
        }
    }

    private fun resetDynamicTimeout() {
        // Each accepted 101 or 102 push extends the deadline to 10 minutes from now.
        resetDynamicTimeoutWithTime(10 * 60 * 1000)
    }

    /**
     * For t > 0, this replaces the monitor with one that fails the upgrade after t ms, unless an
     * earlier reset less than 10 s ago left a monitor running. Example: a reset at 0 s arms 10
     * min, one at 4 s is skipped, and one at 12 s re-arms 10 min from 12 s. For t ≤ 0 it cancels
     * the monitor and fails at once, with no debounce.
     */
    private fun resetDynamicTimeoutWithTime(t : Long) {
        // 防抖动：如果距离上次重置不足 10 秒且监控仍在运行，直接忽略
        val now = System.currentTimeMillis()
        if (t > 0 && now - lastActiveTime < 10_000 && tenMinuteTimeoutJob?.isActive == true) {
            BLLogUtils.d(TAG,"跳过重置：防抖中，剩余 ${(10_000 - (now - lastActiveTime)) / 1000} 秒可重置")
            return
        }
        lastActiveTime = now
        tenMinuteTimeoutJob?.cancel()
        if(t > 0) {
            tenMinuteTimeoutJob = viewModelScope.launch {
                BLLogUtils.d(TAG, "开启超时监控，等待: " + t / 1000 + "秒")
                delay(t)
                if (this.isActive) {
                    // The failure runs in its own coroutine because updateFailed cancels
                    // tenMinuteTimeoutJob. Run inside that job, its delay(1000) would throw and
                    // the report would never happen.
                    viewModelScope.launch {
                        updateFailed(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_timeout))
                    }
                }
            }
        }else{
            viewModelScope.launch{
                updateFailed(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_timeout))
            }
        }
    }

    /**
     * remainingTime and startTime are forwarded to startWifiProgressTask in that argument order.
     */
    internal fun startWifiProgress(endpointId: String?, targetVersion: String?, startTime: Long, remainingTime: Long) {
        // 如果已经有一个进度更新任务在运行，就不要重复启动
        if (upgradeWifiProgressJob?.isActive == true) {
            BLLogUtils.d(TAG, "任务正在运行中，跳过重复触发")
            return
        }

        upgradeWifiProgressJob = viewModelScope.launch {
            try {
                // coroutineScope makes children started on the passed scope finish or fail
                // together. Their exceptions land in the catch below, where any non-cancellation
                // error becomes Failed with its message.
                coroutineScope {
                    startWifiProgressTask(this, endpointId.orEmpty(), targetVersion.orEmpty(), remainingTime, startTime)
                }
            } catch (e: Exception) {
                if(e !is CancellationException ){
                    _updateUiState.value = UpdateUiState.Failed(e.message)
                }
            } finally {
                upgradeWifiProgressJob = null
            }
        }
    }

    /**
     * A cold flow that never completes on its own; the collector must cancel it. It emits every 2
     * s, clamped to 0..70. Example: expectedDuration 180 000 ms and 90 s elapsed gives 9 000 000 /
     * 180 000 = 50; at 150 s it gives 83, which becomes 70. expectedDuration must be non-zero,
     * because Long division by zero throws ArithmeticException.
     */
    internal fun upgradeProgressFlow(startTime: Long): Flow<Int> = flow {
        while (true) {
            val now = System.currentTimeMillis()
            BLLogUtils.d(TAG,"已经使用时间" + (now - startTime))
            val elapsed = (now - startTime)*100 / expectedDuration
            var progress = elapsed.toInt()
            if(progress > 70) {
                progress = 70
            }else if(progress < 0){
                progress = 0
            }
            BLLogUtils.d(TAG,"wifi固件升级的进度progress---" + progress)
            emit(progress)
            delay(2000) // 每2秒更新一次
        }
    }

    fun startOtherUpdate(info: BLEndpointInfo, firmWareRequestData: FirmWareRequestData, mcuType: Int?) {
        // targetVersion and otaType are set even when the guard below returns because a request is
        // already running.
        targetVersion = firmWareRequestData.targetVersion
        otaType = firmWareRequestData.otaType

        if(updateWiredJob?.isActive == true) return

        _updateUiState.value = UpdateUiState.Idle

        updateWiredJob = viewModelScope.launch{
            try{
                val result = updateOtherVersionSuspendUpdate(info, firmWareRequestData, mcuType)
                // A response whose header name is ErrorResponse counts as a rejection and is shown
                // as a network error, like a thrown exception.
                if(result.event.header.name != "ErrorResponse") {
                    BLLogUtils.d(TAG, "startOtherUpdate_result" + BLServiceManager.getGson().toJson(result))
                    val startTime = System.currentTimeMillis()

                    // The saved record holds startTime and progress 0. deleteFirmwareOtaExtern
                    // removes it when the upgrade ends.
                    saveOtaProgressRecode(info, startTime, firmWareRequestData.targetVersion)

                    startOtherVersionProgress(info.endpointId, firmWareRequestData.targetVersion, firmWareRequestData.otaType, otherTimeOut)
                }else{
                    _updateUiState.value = UpdateUiState.Failed(
                        BLMultiResourceFactory.text(R.string.common_general_network_error)
                    )
                }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    _updateUiState.value = UpdateUiState.Failed(
                        BLMultiResourceFactory.text(R.string.common_general_network_error)
                    )
                }
            }finally {
                updateWiredJob = null
            }
        }
    }

    fun startOtherVersionProgress(endpointId: String, targetVersion: String,
                                  otaType: String, otherTimeOut: Long) {
        if (updateWiredProgressJob?.isActive == true) {
            BLLogUtils.d(TAG, "任务正在运行中，跳过重复触发")
            return
        }

        // 启动超时监控
        resetDynamicTimeoutWithTime(otherTimeOut)

        updateWiredProgressJob = viewModelScope.launch {
            startOtherVersionProgressTask(endpointId, targetVersion, otaType)
        }
    }

    fun startWifiUpgrade(info: BLEndpointInfo, targetVersion: String, url: String) {
        this.targetVersion = targetVersion
        otaType = OtaType.WIFI.type

        if(updateWifiFirmwareJob?.isActive == true) return

        _updateUiState.value = UpdateUiState.Idle

        updateWifiFirmwareJob = viewModelScope.launch{
            try {
                val result = updateWifiFirmWareVersionSuspendUpdate(info, targetVersion, url)
                if (result.event.header.name != "ErrorResponse") {
                    BLLogUtils.d(TAG, "startWifiUpgrade_result" + BLServiceManager.getGson().toJson(result))
                    val startTime = System.currentTimeMillis()
                    // The record is built with startTime, expectedDuration, progress 0, the type,
                    // a time value of 0 and the target version. updateProgress later keeps its
                    // startTime and targetVersion.
                    val upgradeData = FirmwareUpgradeRecord(startTime, expectedDuration, 0, otaType?:"",0L, targetVersion)
                    FirmwareUpgradeStore.save(info.endpointId, upgradeData)
                    // The whole expectedDuration is passed as the remaining time, since the
                    // upgrade has only just started.
                    startWifiProgress(info.endpointId, targetVersion, startTime, expectedDuration)
                } else {
                    _updateUiState.value = UpdateUiState.Failed(
                        BLMultiResourceFactory.text(R.string.common_general_network_error)
                    )
                }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    _updateUiState.value = UpdateUiState.Failed(
                        BLMultiResourceFactory.text(R.string.common_general_network_error)
                    )
                }
            } finally {
                updateWifiFirmwareJob = null
            }
        }
    }

    /**
     * Cancels the monitor, the restore and both progress jobs, and zeroes both counters. It leaves
     * the two request jobs, updateProgressJob, isFailureProcessing and the listener registration
     * untouched.
     */
    fun cancelJob() {
        tenMinuteTimeoutJob?.cancel()
        restoreJob?.cancel()
        updateWiredProgressJob?.cancel()
        upgradeWifiProgressJob?.cancel()
        currentWebSocketProgress = 0
        currentTimeProgress = 0
    }

    /**
     * A caller running inside one of the jobs that cancelJob cancels would itself be cancelled at
     * its next suspension. onUpdateResult avoids this by calling from a fresh coroutine.
     */
    suspend fun updateLoadSuccess(uploadVersion: String, uploadContent: String) {
        cancelJob()
        withContext(Dispatchers.Main){
            deleteFirmwareOtaExtern()
            // Shows a full bar for 500 ms before switching to UploadSuccess, so the last progress
            // step is visible.
            _updateUiState.value = UpdateUiState.UpdateLoading(100)
            delay(500)
            _updateUiState.value =
                UpdateUiState.UploadSuccess(uploadVersion, uploadContent)
        }
    }

    /**
     * Same sequence as updateLoadSuccess, but the bar shows the given progress before switching to
     * Success.
     */
    suspend fun updateSuccess(updateVersion: String, progress: Int) {
        cancelJob()
        withContext(Dispatchers.Main){
            deleteFirmwareOtaExtern()
            _updateUiState.value = UpdateUiState.UpdateLoading(progress)
            delay(500)
            _updateUiState.value =
                UpdateUiState.Success(updateVersion)
        }
    }

    /**
     * Callers launch this in a new coroutine because it cancels six jobs. If it ran inside one of
     * them, delay(1000) would throw, deleteOtaAndReportFailure would never run, and
     * isFailureProcessing would stay true.
     */
    suspend fun updateFailed(failReason: String) {
        // 守卫条件：如果已经在处理失败了，就直接忽略后续的失败调用
        if (isFailureProcessing) return
        isFailureProcessing = true

        currentWebSocketProgress = 0
        currentTimeProgress = 0
        restoreJob?.cancel()
        updateWiredJob?.cancel()
        updateWiredProgressJob?.cancel()
        updateWifiFirmwareJob?.cancel()
        upgradeWifiProgressJob?.cancel()
        tenMinuteTimeoutJob?.cancel()

        // The report runs on Main after a one-second pause that follows the cancellations.
        delay(1000)
        withContext(Dispatchers.Main){
            deleteOtaAndReportFailure(failReason)
        }
    }

    fun getBLEndpointInfo(endpointId: String) : BLEndpointInfo? {
        // Reads from the local endpoint database and may return null.
        return BLServiceManager.getEndpointDBHelper().endpointInfo(endpointId)
    }

    /**
     * 核心监听回调：在这个函数里做防抖和过滤
     */
    override fun onUpdateProgress(did: String, otaTypeProgress: OtaTypeProgress) {
        // 1. 过滤设备和固件类型
        if (did != blEndpointInfo?.endpointId || otaType != otaTypeProgress.mcu.toString()) {
            // Drops pushes for other endpoints, or whose mcu value as text differs from otaType.
            // While otaType is null, every push is dropped.
            return
        }
        // Pushes that arrive while the state is Idle, Failed or anything else other than
        // UpdateLoading are only logged.
        if (_updateUiState.value !is UpdateUiState.UpdateLoading || isFailureProcessing) {
            BLLogUtils.d(
                TAG,
                "Ignore progress message, current state: ${_updateUiState.value}"
                        + ", isFailureProcessing: " + isFailureProcessing
            )
            return
        }
        // 2. 根据 type 进行分支处理
        val pushData = otaTypeProgress.data
        BLLogUtils.d(TAG,"onUpdateProgress" +  GsonProvider.getGson().toJson(otaTypeProgress))
        when (otaTypeProgress.type) {
            "ota_progress" -> {
                // Expects a JSON array, keeps only its numeric elements, and needs at least two of
                // them. Example: [101, "x", 40] becomes [101, 40].
                if (pushData == null || !pushData.isJsonArray) {
                    return
                }
                val progress = mutableListOf<Int>()
                pushData.asJsonArray.forEach { value ->
                    if (value.isJsonPrimitive && value.asJsonPrimitive.isNumber) {
                        progress.add(value.asInt)
                    }
                }
                if (progress.size < 2) {
                    return
                }
                // The first number is the stage code and the second a percentage within that
                // stage.
                val msg = progress[0]
                var intermediateNowProgress = 0
                when (msg) {
                    // Download stage: the percentage is scaled to 0..30 for WIFI and to 0..5 for
                    // other types. Example: 50 gives 15 for WIFI and 2 otherwise.
                    101 -> {
                        resetDynamicTimeout() // 重置 10 分钟的监控
                        intermediateNowProgress =
                            if (otaType == OtaType.WIFI.type) {
                                (progress[1].toDouble() * 0.3).toInt()
                            } else {
                                (progress[1].toDouble() * 0.05).toInt()
                            }
                    }

                    102 -> {
                        resetDynamicTimeout() // 重置 10 分钟的监控
                        BLLogUtils.d(
                            TAG,
                            "currentWebSocketProgress: $currentWebSocketProgress"
                        )
                        BLLogUtils.d(
                            TAG,
                            BLServiceManager.getGson().toJson(otaTypeProgress)
                        )
                        // Transfer stage: 0..100 maps to 5..95. Example: 50 becomes 45 + 5 = 50,
                        // and 100 becomes 95.
                        intermediateNowProgress = (progress[1].toDouble() *0.9).toInt() + 5
                    }

                    // Stage 400 and any unknown code fail the upgrade with their own message and
                    // return before any progress is shown or saved.
                    400 -> {
                        if (_updateUiState.value !is UpdateUiState.Failed) {
                            viewModelScope.launch {
                                updateFailed(
                                    BLMultiResourceFactory.text(
                                        R.string.common_device_ota_error_download_refuse
                                    )
                                )
                            }
                        }
                        return
                    }

                    else -> {
                        if (_updateUiState.value !is UpdateUiState.Failed) {
                            viewModelScope.launch{
                                updateFailed(BLMultiResourceFactory.text(R.string.common_device_ota_error_unknown))
                            }

                        }
                        return
                    }
                }

                // Monotonic Update: Only update if new progress is higher
                if (intermediateNowProgress > currentWebSocketProgress) {
                    currentWebSocketProgress = intermediateNowProgress
                    BLLogUtils.d(TAG, "Progress updated to: $currentWebSocketProgress")

                    if(otaType == OtaType.WIFI.type) {
                        val nowProgress = currentTimeProgress + currentWebSocketProgress
                        val uiProgress = if (nowProgress > 99) {
                            99
                        } else {
                            nowProgress
                        }
                        // Update UI immediately
                        _updateUiState.value = UpdateUiState.UpdateLoading(uiProgress)
                    } else {
                        _updateUiState.value = UpdateUiState.UpdateLoading(currentWebSocketProgress)
                    }
                } else {
                    BLLogUtils.d(
                        TAG,
                        "Ignore stale progress: $intermediateNowProgress (Current: $currentWebSocketProgress)"
                    )
                }
                // Even a stale value reaches this point and can save the current progress.
                // lastSyncTime advances only when a save is actually launched.
                val now = System.currentTimeMillis()
                if (now - lastSyncTime < 10_000) {
                    BLLogUtils.d(TAG, "10秒内重复收到上报的进度已忽略")
                    return
                }
                updateProgressJob?.cancel()
                lastSyncTime = now

                val newProgress = intermediateNowProgress

                updateProgressJob = viewModelScope.launch {
                    var finalProgress = currentWebSocketProgress
                    if(otaType == OtaType.WIFI.type) {
                        val nowProgress = currentTimeProgress + currentWebSocketProgress
                        finalProgress = nowProgress
                        if (nowProgress > 99) {
                            finalProgress = 99
                        }
                    }
                    // The endpoint filter above only passes when blEndpointInfo has a matching id,
                    // so it was non-null when the push arrived.
                    updateProgress(blEndpointInfo!!, finalProgress, System.currentTimeMillis())
                    if(otaType == OtaType.WIFI.type) {
                        BLLogUtils.d(
                            TAG,
                            "WIFI固件上报进度叠加保存: $finalProgress" + " (时间轴: $currentTimeProgress" + ", 消息分量: $currentWebSocketProgress)"
                        )
                    }else{
                        BLLogUtils.d(
                            TAG,
                            "其他固件收到上报的进度并保存: $newProgress" + " (当前的进度: $currentWebSocketProgress)"
                        )
                    }
                }
            }

            "ota_exception" -> {
                // Expects a single numeric primitive. Codes 100 to 103 get their own messages and
                // any other code gets the unknown-error text; push types other than these two are
                // ignored.
                if (pushData == null || !pushData.isJsonPrimitive) {
                    return
                }
                val primitive = pushData.asJsonPrimitive
                if (!primitive.isNumber) {
                    return
                }
                var failureReason: String
                val exceptionCode = primitive.asInt
                failureReason = when (exceptionCode) {
                    100 -> BLMultiResourceFactory.text(R.string.common_device_ota_error_rule_violation)
                    101 -> BLMultiResourceFactory.text(R.string.common_device_ota_error_download_path)
                    102 -> BLMultiResourceFactory.text(R.string.common_device_ota_error_flash_write)
                    103 -> BLMultiResourceFactory.text(R.string.common_device_ota_error_download_abort)
                    else -> BLMultiResourceFactory.text(R.string.common_device_ota_error_unknown)
                }
                if (_updateUiState.value !is UpdateUiState.Failed) {
                    viewModelScope.launch {
                        updateFailed(failureReason)
                    }
                }
                return
            }
        }
    }

    /**
     * 升级完成回调
     */
    override fun onUpdateResult(did: String, otaResult: Int, uploadVersion: String, resourceType: String) {
        // Runs on viewModelScope so that updateLoadSuccess and updateFailed can suspend. It acts
        // only while UpdateLoading, for this endpoint, and when resourceType equals otaType.
        viewModelScope.launch {
            // 1. 状态检查，防止重复处理
            if(_updateUiState.value !is UpdateUiState.UpdateLoading) return@launch
            // 2. 处理升级结果
            if(did != blEndpointInfo?.endpointId || resourceType != otaType){
                return@launch
            }
            // Reaching targetVersion always counts as success; only the text depends on whether
            // otaResult is 1. Another version with otaResult 1 reads as a finished transfer.
            // Example: target 20, reported 19, otaResult 0 → updateFailed.
            if(uploadVersion == targetVersion) {
                if (otaResult == 1) {
                    updateLoadSuccess(uploadVersion, BLMultiResourceFactory.text(R.string.common_device_transfer_complete))
                }else{
                    updateLoadSuccess(uploadVersion, BLMultiResourceFactory.text(R.string.common_device_software_upgrade_successful))
                }
            }else if (otaResult == 1) {
                updateLoadSuccess(uploadVersion, BLMultiResourceFactory.text(R.string.common_device_transfer_complete))
            } else {
                updateFailed(BLMultiResourceFactory.text(R.string.common_device_software_upgrade_failed))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        currentWebSocketProgress = 0
        currentTimeProgress = 0
        // Unregisters by the current endpoint id, which is null if restoreState never set
        // blEndpointInfo.
        AppSnapshotServer.getInstance().unregisterDeviceOtaProgressListener(blEndpointInfo?.endpointId)
    }

    /**
     * newProgress is stored as the record's first field; startOtherUpdate passes the start time
     * here. The JSONObject goes into the given endpoint's extern, but the push with no argument
     * sends blEndpointInfo. Every exception, cancellation included, is only logged.
     */
    suspend fun saveOtaProgressRecode(endpointInfo: BLEndpointInfo, newProgress: Long, targetVersion: String?) {
        try {
            val upgradeData = FirmwareUpgradeRecord(newProgress, expectedDuration, 0, otaType?:"",0L, targetVersion.orEmpty())
            endpointInfo.putExternParam("firmware_upgrade_record", JSONObject(BLServiceManager.getGson().toJson(upgradeData)))
            BLLogUtils.d(TAG, "Save progress to extern: " + endpointInfo.extern)
            requestUpdateDeviceExtern()
        } catch (e: Exception) {
            BLLogUtils.d(TAG, "saveProgressError$e")
        }
    }

    suspend fun updateProgress(info: BLEndpointInfo, progress: Int, timeProgressNow: Long) {
        try {
            if (otaType != OtaType.WIFI.type) {
                // For non-WIFI types, only an existing record in the extern is updated. Without
                // one, nothing is saved.
                val otaUpdateData = EndpointUtils.getOtaUpdateData(info)
                if (otaUpdateData != null) {
                    otaUpdateData.progress = progress
                    otaUpdateData.timeProgressNow = timeProgressNow
                    val json = BLServiceManager.getGson().toJson(otaUpdateData)
                    BLLogUtils.d(TAG, "Updated Data Json: $json")
                    info.putExternParam("firmware_upgrade_record", json)
                    requestUpdateDeviceExtern()
                }
            } else {
                // WIFI 固件的进度保存在本地
                val record = FirmwareUpgradeStore.read(info.endpointId)
                // For WIFI, startTime and targetVersion are copied from the stored record, and
                // progress and time are replaced. Without a stored record, nothing is saved.
                if (record != null) {
                    val newRecord = FirmwareUpgradeRecord(record.startTime, expectedDuration, progress,
                        OtaType.WIFI.type, timeProgressNow, record.targetVersion)
                    FirmwareUpgradeStore.save(info.endpointId, newRecord)
                }
            }
        } catch (e: Exception) {
            BLLogUtils.d(TAG, "saveProgressError$e")
        }
    }

    suspend fun updateOtherVersionSuspendUpdate(info: BLEndpointInfo, data: FirmWareRequestData, mcuType: Int?): FirmWareVersion {
        // Builds an OTAUpgrade directive whose cookie carries the endpoint id and product id.
        val submodule = EndpointControler.getInstance().packSubmoduleVersionParam(info, "OTAUpgrade")
        val cookie = ParamDeviceSubmodule.Directive.DirectiveEndpoint.Cookie()
        cookie.did = info.endpointId
        cookie.pid = info.productId
        submodule.directive.endpoint.cookie = cookie
        val deviceHttpServer = AppServiceManager.getInstance().serverInfo(BLAppUtils.getApp()).deviceHttpServer
        val payload = ParamDeviceSubmodule.Directive.Payload()
        payload.url = "http://" + deviceHttpServer + data.otaUrl
        BLLogUtils.d(TAG, "URL" + payload.url)
        payload.version = data.targetVersion
        // A non-numeric otaType throws NumberFormatException here. startOtherUpdate reports that
        // as a network error.
        payload.firmwaretype = data.otaType.toInt()
        BLLogUtils.d(TAG, "otaType" + otaType)
        payload.hardcode = data.hardCode
        // MCU fields are sent only when mcuType is given; mcuaddr falls back to 1 when no address
        // is set.
        if (mcuType != null) {
            payload.mcuotatype = mcuType
            payload.mcuaddr = data.mcuAddress ?: 1
        }
        submodule.directive.payload = payload
        return IEndpointDeviceVersionService.Creator.newService().firmVersion(submodule)
    }

    suspend fun updateWifiFirmWareVersionSuspendUpdate(info: BLEndpointInfo, targetVersion: String, url: String): FirmWareVersion {
        val submodule = EndpointControler.getInstance().packSubmoduleVersionParam(info, "OTAUpgrade")
        val cookie = ParamDeviceSubmodule.Directive.DirectiveEndpoint.Cookie()
        cookie.did = info.endpointId
        cookie.pid = info.productId
        submodule.directive.endpoint.cookie = cookie
        val payload = ParamDeviceSubmodule.Directive.Payload()
        // WIFI firmware uses the caller's URL as is and firmware type 1.
        payload.url = url
        payload.version = targetVersion
        payload.firmwaretype = 1
        submodule.directive.payload = payload
        return IEndpointDeviceVersionService.Creator.newService().firmVersion(submodule)
    }

    suspend fun deleteFirmwareOtaExtern() {
        // A WIFI record lives in the local store, while records for other types live in the
        // endpoint's extern.
        if(otaType == OtaType.WIFI.type){
            blEndpointInfo?.endpointId?.let {
                FirmwareUpgradeStore.clear(it)
            }
        }else{
            deleteFirmwareOtaExtern(blEndpointInfo)
        }
    }

    suspend fun deleteFirmwareOtaExtern(info: BLEndpointInfo?) {
        // The server is contacted only when the extern is non-empty and the removal actually
        // changed it. Both failures are logged and never rethrown.
        if (info == null || TextUtils.isEmpty(info.extern)) {
            return
        }
        try {
            BLLogUtils.d(TAG, "开始删除扩展信息: " + info.endpointId)
            val removeExternParam = info.removeExternParam("firmware_upgrade_record")
            BLLogUtils.d(TAG, "扩展字段有不有变化$removeExternParam")
            if (!removeExternParam) {
                return
            }
            try {
                requestUpdateDeviceExtern(info)
                BLLogUtils.d(TAG, "deleteFirmwareOtaExtern Success.")
            } catch (e: Exception) {
                BLLogUtils.e(TAG, "deleteFirmwareOtaExtern  failed: " + e.message)
            }
        } catch (e: Exception) {
            BLLogUtils.e(TAG, "删除扩展信息失败: " + e.message)
        }
    }
}
