/*
 * Registers a newly configured device with a family and reports each stage to the screen through
 * the uiEvent flow. The path runs from addDevice, through an optional lock step and an optional
 * room creation, to addDevice2Room. That step builds the endpoint record and checks the name, then
 * picks a type-specific branch that ends in addDeviceFinal, which calls the add API. Each Rx
 * request is turned into a suspension with suspendCancellableCoroutine, so the steps read in
 * sequence and disposing follows coroutine cancellation. mGroupItemInfos is written by addDevice
 * and read by the later steps, so addDevice must run first for a group to be handled as one.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import cn.com.broadlink.base.BLBaseResult
import cn.com.broadlink.sdk.BLLet
import cn.com.broadlink.sdk.data.controller.BLDNADevice
import cn.com.broadlink.sdk.param.controller.BLStdControlParam
import cn.com.broadlink.sdk.result.controller.BLQueryDeviceStatus
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory
import cn.com.broadlink.unify.app.product.model.AddDeviceUiEvent
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils
import cn.com.broadlink.unify.libs.data_logic.analytics.ConfigNetLogHelper
import cn.com.broadlink.unify.libs.data_logic.analytics.StepRecode
import cn.com.broadlink.unify.libs.data_logic.analytics.error.CommonError
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLGroupItemInfo
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI
import cn.com.broadlink.unify.libs.data_logic.device.service.respository.DevicePrivateDataServiceRepository
import cn.com.broadlink.unify.libs.data_logic.device.utils.BLProductProfileParser
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlTimeUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointDeviceUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager
import cn.com.broadlink.unify.libs.data_logic.room.data.MessageRoomListInfo
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class AddDeviceHomeViewModel : BaseViewModel() {

    private val TAG = "opensdk"

    /**
     * Built with no replay and no extra buffer, so emit suspends until every current collector has
     * taken the event. An event emitted while nothing collects is lost.
     */
    internal val _uiEvent = MutableSharedFlow<AddDeviceUiEvent>()
    val uiEvent: SharedFlow<AddDeviceUiEvent> = _uiEvent

    private val mEndpointDataManager: BLEndpointDataManager = BLEndpointDataManager(EndpointServiceAPI())
    private val mEndpointNameFactory: BLEndpointNameFactory = BLEndpointNameFactory(mEndpointDataManager)
    private val mRoomDataManager: BLRoomDataManager = BLRoomDataManager()

    /**
     * Replaced on every addDevice call. When it is non-null, addDevice2Room takes the group branch
     * even for an empty list, and addDeviceFinal skips the config-network log on failure.
     */
    private var mGroupItemInfos: List<BLGroupItemInfo>? = null

    /**
     * Set only by addDevice2Room for a non-shared heat pump. A newer add overwrites it without
     * cancelling the earlier job.
     */
    var checkHpVersionJob: Job? = null

    /**
     * 更改设备名称
     */
    suspend fun modifyName(endpointBean: BLEndpointInfo?, name: String) {
        // Checked before any loading indicator is shown, so the name-exists path needs no
        // DismissLoading. The device's own id and room are passed along with the new name.
        val exist = mEndpointNameFactory.existName(endpointBean?.endpointId, endpointBean?.roomId, name)
        if (exist) {
            // 设备名称已经存在
            _uiEvent.emit(AddDeviceUiEvent.EndpointNameExist)
            return
        }
        try {
            // The heat-pump loading message is shown for every rename, whatever the device type.
            _uiEvent.emit(AddDeviceUiEvent.ShowHeatPumpLoadingMessage)
            // Suspends until the rename request emits, then resumes on the main thread. An Rx
            // error resumes with that exception, which lands in the catch below. Cancelling the
            // coroutine disposes the subscription.
            val result = suspendCancellableCoroutine<BaseDataResult<*>> { c ->
                val disposable = mEndpointDataManager.modifyEndpointName(endpointBean?.endpointId, name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        c.resume(it)
                    }, {
                        c.resumeWithException(it)
                    })

                c.invokeOnCancellation {
                    disposable.dispose()
                }
            }

            // The raw result is emitted whether the server reports success or failure, so the
            // collector must check it.
            _uiEvent.emit(AddDeviceUiEvent.ModifyResult(result))
            _uiEvent.emit(AddDeviceUiEvent.DismissLoading)

        } catch (e: Exception) {
            // Errors are logged and loading is dismissed; no result is emitted.
            _uiEvent.emit(AddDeviceUiEvent.DismissLoading)
            BLLogUtils.e("modifyName error: ${e.message}")
        }

    }

    /**
     * Entry point for adding a device, used by the screen once configuration is done. It suspends
     * until the route's own chain returns. For a heat pump the version check then runs on as a
     * separate job, so the add may still be in progress when this returns.
     */
    suspend fun addDevice(name: String, device: BLDNADevice, familyInfo: BLFamilyInfo?, roomInfo: BLRoomInfo?, productInfo: ProductInfo?, groupItemInfos: MutableList<BLGroupItemInfo>?, categoryId: String?, deviceType: DeviceCategoryType?) {

        val profileInfo = BLProductProfileParser.parseObject(productInfo?.profile)

        // Must be stored before any branch below, because addDevice2Room and addDeviceFinal read
        // it rather than a parameter.
        mGroupItemInfos = groupItemInfos

        // With no family given, the family id cached by BLFamilyCacheHelper is used.
        val familyId = familyInfo?.familyId ?: BLFamilyCacheHelper.curtFamilyID()

        if (EndpointUtils.isHeatPump(device.type)) {
            _uiEvent.emit(AddDeviceUiEvent.ShowHeatPumpLoadingMessage)
        } else {
            _uiEvent.emit(AddDeviceUiEvent.ShowLoading)
        }
        // A non-empty pDid, isLock already true, or any group list skips locking. Only a device
        // with an empty pDid, isLock false and no group list goes through lockDevice first.
        if (!TextUtils.isEmpty(device.getpDid()) || device.isLock || null != groupItemInfos) {

            // The room id "0" marks a room that has no server id yet. A null roomInfo falls to the
            // else branch and adds the device with a null room id.
            if (roomInfo != null && roomInfo.roomid == "0") {
                //房间为空状态，先创建房间 roomId 后添加设备
                val roomName = roomInfo.name
                createRoom(roomName, familyId, name, device, productInfo?.shortcuticon, profileInfo, categoryId, deviceType)
            } else {
                addDevice2Room(device, name, productInfo?.shortcuticon, familyId, roomInfo?.roomid, profileInfo, categoryId, deviceType);
            }
        } else {
            lockDevice(device, name, productInfo?.shortcuticon, familyId, roomInfo, profileInfo, categoryId, deviceType)
        }
    }

    /**
     * 子设备先锁定网关，再调 API 添加到家庭
     */
    private suspend fun lockDevice(
        device: BLDNADevice,
        name: String,
        shortcutIcon: String?,
        familyId: String?,
        roomInfo: BLRoomInfo?,
        profileInfo: BLProductProfileInfo?,
        categoryId: String?,
        deviceType: DeviceCategoryType?
    ) {
        // Suspends until the lock Observable completes or fails. The follow-up work in onNext runs
        // in separate viewModelScope coroutines, so this call can return before the room and add
        // steps finish.
        suspendCancellableCoroutine<Unit> { c ->
            Observable.create(LockDeviceSubscribe(device))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<BLBaseResult>() {

                    override fun onNext(result: BLBaseResult) {

                        // A coroutine is launched because emit and the next steps are suspend
                        // functions and onNext is not.
                        viewModelScope.launch {
                            // Status 0 continues with the same room routing as addDevice. Status
                            // -25 flips isLock and calls lockDevice again. Any other status
                            // dismisses loading and shows the error text for the result.
                            if (result.status == 0) {
                                if (roomInfo != null) {
                                    if (roomInfo.roomid.equals("0")) {
                                        //房间为空状态，先创建房间 roomId 后添加设备
                                        createRoom(roomInfo.name, familyId, name, device, shortcutIcon, profileInfo, categoryId, deviceType)
                                    } else {
                                        addDevice2Room(device, name, shortcutIcon, familyId, roomInfo.roomid, profileInfo, categoryId, deviceType)
                                    }
                                } else {
                                    addDevice2Room(device, name, shortcutIcon, familyId, null, profileInfo, categoryId, deviceType)
                                }
                            } else if (result.status == -25) {
                                // 已锁定时先解锁网关再重试
                                device.isLock = false

                                // Retries with isLock now false. Any other failure status clears
                                // loading and shows the error.
                                lockDevice(device, name, shortcutIcon, familyId, roomInfo, profileInfo, categoryId, deviceType)
                            } else {

                                _uiEvent.emit(AddDeviceUiEvent.DismissLoading)
                                BLHttpErrCodeMsgUtils.errorMsgShow(result)
                            }
                        }

                    }

                    override fun onComplete() {
                        // The empty lambda is the cancellation handler, so nothing extra happens
                        // if the waiter was already cancelled.
                        c.resume(Unit) {}
                    }

                    override fun onError(e: Throwable) {
                        // Cancelling with e makes the suspended lockDevice call end exceptionally
                        // rather than return normally. Loading is dismissed from a new coroutine
                        // because this callback cannot emit.
                        c.cancel(e)
                        viewModelScope.launch {
                            _uiEvent.emit(AddDeviceUiEvent.DismissLoading)
                        }
                    }
                })
        }
    }


    /**
     * 创建房间
     */
    internal suspend fun createRoom(roomName: String?, familyId: String?, name: String?, device: BLDNADevice, shortcutIcon: String?, mProfileInfo: BLProductProfileInfo?, categoryId: String?, deviceType: DeviceCategoryType?) {
        // Only the name is set here; the room id comes back from the server in the result.
        val roomInfo = BLRoomInfo().apply {
            this.name = roomName
        }
        try {
            val result = suspendCancellableCoroutine<BaseDataResult<DataEditRoom>> { c ->
                val disposable = mRoomDataManager.addRoom(familyId, roomInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        c.resume(it)
                    }, {
                        c.resumeWithException(it)
                    })

                c.invokeOnCancellation {
                    disposable.dispose()
                }
            }

            if (result.isSuccess) {
                // Posts a MessageRoomListInfo with a null payload on the default EventBus before
                // the device is added.
                EventBus.getDefault().post(MessageRoomListInfo(null))

                val dataEditRoom = result.dataInfo(DataEditRoom::class.java)
                // Takes the first entry of addroom. An empty list or a different element type
                // throws, and the Throwable catch below only dismisses loading.
                val room = dataEditRoom.addroom[0] as BLRoomInfo

                // Emitted before the add so the screen has the new room, even if the add later
                // fails.
                _uiEvent.emit(AddDeviceUiEvent.UpdateRoomInfo(room))

                addDevice2Room(device, name, shortcutIcon, familyId, room.roomid, mProfileInfo, categoryId, deviceType)

            } else {
                _uiEvent.emit(AddDeviceUiEvent.DismissLoading)
                BLHttpErrCodeMsgUtils.errorMsgShow(result)
            }

        } catch (e: Throwable) {
            _uiEvent.emit(AddDeviceUiEvent.DismissLoading)
            e.printStackTrace()
        }
    }


    /**
     * 将设备添加进房间
     */
    internal suspend fun addDevice2Room(
        dev: BLDNADevice,
        name: String?,
        shortcutIcon: String?,
        familyId: String?,
        roomId: String?,
        mProfileInfo: BLProductProfileInfo?,
        categoryId: String?,
        deviceType: DeviceCategoryType?,
    ) {
        BLLogUtils.d(TAG, "${dev.did}, " + "addDevice2Room")
        // The endpoint record is derived from the SDK device and the parsed profile, then its
        // display fields are filled in below.
        val endpointInfo = EndpointUtils.device2EndpointInfo(dev, mProfileInfo)
        var deviceIcon = shortcutIcon
        // These two flags are read from EndpointDeviceUtils itself, not from dev. When either is
        // set, its icon replaces the product shortcut icon.
        if (EndpointDeviceUtils.isMobileAirConditioner) {
            deviceIcon = EndpointDeviceUtils.MobileAirConditionerIcon
        } else if (EndpointDeviceUtils.isDehumidifier) {
            deviceIcon = EndpointDeviceUtils.DehumidifierIcon
        }
        endpointInfo.icon = deviceIcon
        endpointInfo.friendlyName = name
        endpointInfo.roomId = roomId
        // The order is one above the highest order in the cached endpoint list. For cached orders
        // 3, 7 and 5 it is 8; with an empty cache it is 1.
        endpointInfo.order = getEndpointOrder()
        // A group device gets the group list, a devicetypeFlag of 2 and an extend JSON holding
        // categoryId. For categoryId "12" extend is {"categoryId":"12"}. A null categoryId removes
        // the key, so extend is {}.
        if (mGroupItemInfos != null) {
            endpointInfo.groupdevice = mGroupItemInfos
            //群组设备标识
            endpointInfo.devicetypeFlag = 2
            try {
                val extend = JSONObject()
                extend.put("categoryId", categoryId)
                endpointInfo.extend = extend.toString()
            } catch (withException: JSONException) {
                BLLogUtils.d("addDevice2RoomError " + withException.message)
            }

        } else {
            // A plain device with an empty key or an id of 0 is rejected before the name check or
            // any server call.
            if (TextUtils.isEmpty(dev.key) || dev.id == 0) {
                //非群组设备Key或Id不能为空
                _uiEvent.emit(AddDeviceUiEvent.DismissLoading)
                _uiEvent.emit(AddDeviceUiEvent.NotAvailableDevice)
                return
            }
        }

        // This form checks the name against the target room only.
        if (mEndpointNameFactory.existName(roomId, endpointInfo.friendlyName)) {
            // 设备名称已经存在
            _uiEvent.emit(AddDeviceUiEvent.DismissLoading)
            _uiEvent.emit(AddDeviceUiEvent.EndpointNameExist)
        } else {
            // For these types, stored private data under "devlist" or "love_set" is deleted before
            // the add goes ahead.
            if (EndpointUtils.isMultipleConnections(endpointInfo.getType())) {
                //方案1删除数据
                mEndpointDataManager.deleteDevicePrivateData(endpointInfo, "devlist")
            } else if (EndpointUtils.isCabinetMachine(endpointInfo.getType()) || EndpointUtils.isHangUpMachine(endpointInfo.getType())) {
                //方案2删除数据
                mEndpointDataManager.deleteDevicePrivateData(endpointInfo, "love_set")
            }
            // A non-shared heat pump reads its firmware version in a background job first, and
            // this call returns without waiting for it. Mobile air conditioners and dehumidifiers
            // on old electronic control get a type marker. Every other device is added directly.
            if (EndpointUtils.isHeatPump(dev.type) && !EndpointUtils.isShareDevice(dev.did)) {
                checkHpVersionJob = checkHpVersionJob(familyId, dev, endpointInfo)
            } else if (deviceType == DeviceCategoryType.MobileAirConditioner && EndpointUtils.isOldElectronicControl(endpointInfo.getType())) {
                setMobileMachineExtern(familyId, endpointInfo)
            } else if (deviceType == DeviceCategoryType.Dehumidifier && EndpointUtils.isOldElectronicControl(endpointInfo.getType())) {
                setDehumidifierExtern(familyId, dev, endpointInfo)
            } else {
                addDeviceFinal(familyId, endpointInfo)
            }
        }
    }

    /**
     * Last step for every branch: it calls the add endpoint API and reports the outcome. It emits
     * DismissLoading whether the add succeeds, fails or throws.
     */
    internal suspend fun addDeviceFinal(familyId: String?, endpointInfo: BLEndpointInfo) {
        try {
            val om = suspendCancellableCoroutine<BaseDataResult<*>> {
                val disposable = mEndpointDataManager.addEndpoint(familyId, endpointInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { r -> it.resume(r) }
                    ) { throwable -> it.resumeWithException(throwable) }

                it.invokeOnCancellation {
                    disposable.dispose()
                }
            }

            // 是否添加成功
            if (!om.isSuccess) {
                // On a failed add for a non-group device, the pending config-network log gets a
                // final step and a family-add error, is marked failed, and gets a cost time from
                // its start and end times. No failure event goes to the screen.
                if (mGroupItemInfos == null) {
                    //群组不采集
                    // 添加结束，记录 log
                    val configNetLog = ConfigNetLogHelper.getConfigNetLog()
                    if (null != configNetLog) {
                        //最后一步添加家庭
                        configNetLog.addStep(
                            StepRecode(
                                "最后一步添加设备到家庭",
                                BlTimeUtils.getFormatTime()
                            )
                        )
                        configNetLog.configResult = false
                        configNetLog.addConfigError(CommonError.addFamilyFailure())
                        configNetLog.costTime = BlTimeUtils.getTimeDiff(configNetLog.startTime, configNetLog.endTime)
                    }
                }

            } else {
                // Skipped only when groupdevice is non-empty. The device receives a "timezone"
                // private-data entry holding the Base64 of the phone's default zone id, such as
                // that of "Europe/Paris".
                if (endpointInfo.groupdevice.isNullOrEmpty()) {
                    //配网添加子设备成功后，App 需进行一次“校时”动作，确保子设备的时间正确；
                    val privateData = JSONObject()
                    privateData.put("mtag", "timezone")
                    privateData.put("data", BLEncryptUtils.base64Encode(TimeZone.getDefault().id))
                    DevicePrivateDataServiceRepository.setDevicePrivateData(endpointInfo, privateData)
                }

                _uiEvent.emit(AddDeviceUiEvent.AddSuccess(endpointInfo))
                // The new endpoint is subscribed for status pushes only after AddSuccess has been
                // emitted.
                AppSnapshotServer.getInstance().subscribeDeviceStatus(endpointInfo)
            }

            _uiEvent.emit(AddDeviceUiEvent.DismissLoading)
        } catch (e: Exception) {
            _uiEvent.emit(AddDeviceUiEvent.DismissLoading)
            BLLogUtils.e(TAG, "addDeviceFinal error: ${e.message}")
        }
    }

    private suspend fun setMobileMachineExtern(familyId: String?, endpointInfo: BLEndpointInfo) {
        // The marker value is the enum name, here "MobileAirConditioner", stored under
        // deviceTypeMarkers before the add.
        endpointInfo.putExternParam("deviceTypeMarkers", DeviceCategoryType.MobileAirConditioner.name)
        addDeviceFinal(familyId, endpointInfo)
    }

    private suspend fun setDehumidifierExtern(familyId: String?, dev: BLDNADevice, endpointInfo: BLEndpointInfo) {
        // Stores "Dehumidifier" under the same deviceTypeMarkers key before the add.
        endpointInfo.putExternParam("deviceTypeMarkers", DeviceCategoryType.Dehumidifier.name)
        addDeviceFinal(familyId, endpointInfo)
    }

    /**
     * 获取热泵版本
     */
    internal fun getHeatPumpVersion(dev: BLDNADevice): Int? {

        // Makes blocking SDK calls, so it is run on Dispatchers.IO by checkHpVersionJob. A device
        // reported offline gives null without any control call.
        if (!isDeviceRemoteOnline(dev)) {
            return null
        }

        var bsRlt: Int?
        val params: MutableList<String> = ArrayList()
        // The first query asks for "ver". If it fails or returns no data, the same "get" is sent
        // again with an empty parameter list, and "ver_old" is read from that reply. When both
        // fail, the result is null.
        params.add("ver")
        val stdControlParam = BLStdControlParam()
        stdControlParam.params = params
        stdControlParam.act = "get"
        var controlResult = BLEndpointSDKHelper.dnaCtrl(dev.deviceId, null, stdControlParam)
        BLLogUtils.d(TAG, "checkHpVersion_new" + GsonProvider.gson.toJson(controlResult))
        if (controlResult != null && controlResult.succeed() && controlResult.data != null) {
            // 直接使用新固件解析返回
            bsRlt = EndpointControlDataUtils.checkOutItfValue(controlResult.data, "ver") as Int?
            return bsRlt
        } else {
            // 如果新固件没有参数，返回为失败或者参数为空，尝试使用老固件发送查询
            stdControlParam.params.clear()
            controlResult = BLEndpointSDKHelper.dnaCtrl(dev.deviceId, null, stdControlParam)
            // 重新请求接口
            BLLogUtils.e(TAG, "checkHpVersion_old " + GsonProvider.gson.toJson(controlResult))
            if (controlResult != null && controlResult.succeed() && controlResult.data != null) {
                bsRlt = EndpointControlDataUtils.checkOutItfValue(controlResult.data, "ver_old") as Int?
                return bsRlt
            }
        }
        return null
    }

    /**
     * Returns true only when the server query succeeds, returns a non-empty result, and the entry
     * at index 0 has status 1. Any other outcome counts as offline.
     */
    private fun isDeviceRemoteOnline(dev: BLDNADevice): Boolean {
        var isDevOnline = false
        val bldnaDevices: MutableList<BLDNADevice> = ArrayList()
        bldnaDevices.add(dev)
        val queryDeviceStatusResult = BLLet.Controller.queryDeviceOnServer(bldnaDevices)
        if (queryDeviceStatusResult != null && queryDeviceStatusResult.succeed() && !queryDeviceStatusResult.queryDeviceMap.isEmpty()) {
            val queryDeviceStatuses = queryDeviceStatusResult.queryDeviceMap
            val queryDeviceStatus = queryDeviceStatuses[0] as BLQueryDeviceStatus
            isDevOnline = queryDeviceStatus.status == 1
            BLLogUtils.d(TAG, "checkHpVersion online" + isDevOnline + queryDeviceStatusResult.msg)
        }
        return isDevOnline
    }

    /**
     * The version is fetched on the IO dispatcher and the add then continues on the scope's
     * dispatcher. A found version such as 3 is stored as the string "3" under hp_version. A null
     * version still goes on to addDeviceFinal, just without that parameter.
     */
    fun checkHpVersionJob(familyId: String?, addDevice: BLDNADevice, endpointInfo: BLEndpointInfo): Job {
        return viewModelScope.launch {
            // 在 IO 线程查询热泵版本
            val version = withContext(Dispatchers.IO) {
                getHeatPumpVersion(addDevice)
            }
            if (version != null) {
                endpointInfo.putExternParam("hp_version", version.toString())
            }
            addDeviceFinal(familyId, endpointInfo)
        }
    }

    private fun getEndpointOrder(): Int {
        // Only locally cached endpoints are scanned, not the server list.
        val endpointBeans = mEndpointDataManager.endpointCacheList()
        var order = 0
        for (endpoint in endpointBeans) {
            if (endpoint.order > order) {
                order = endpoint.order
            }
        }
        return order + 1
    }

}
