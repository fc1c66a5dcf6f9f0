/*
 * Supports editing an air-conditioner timer scene: it holds the selected endpoints and schedule
 * fields, turns the scene's action JSON into a per-endpoint sub-device id map, and builds
 * capability flags for an H5 page. Creating, updating and deleting a scene go through RxJava
 * observables that are wrapped as suspend functions. The launched jobs report progress through a
 * loading StateFlow and report success by emitting a new Intent. Rx subscriptions are collected in
 * one CompositeDisposable that is cleared when the ViewModel is cleared. queryBindListDevice loads
 * endpoints on the IO dispatcher and hands the list to a callback.
 */
package cn.com.broadlink.unify.app.scene2.viewmodel

import android.content.Intent
import android.util.Log

import androidx.lifecycle.viewModelScope

import cn.com.broadlink.sdk.data.controller.BLStdData
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper
import cn.com.broadlink.tool.libs.common.http.data.BaseResult
import cn.com.broadlink.tool.libs.common.rxjava.RxThreadSwitcher
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.libs.data_logic.common.QueryDeviceFunction
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsDeviceStatesKey
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI
import cn.com.broadlink.unify.libs.data_logic.device.utils.BlTimeUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB
import cn.com.broadlink.unify.libs.data_logic.scene2.server.ifttt.IFTActionData
import cn.com.broadlink.unify.libs.data_logic.scene2.server.ifttt.IFTActionDataDevice
import cn.com.broadlink.unify.libs.data_logic.scene2.util.SceneCloudUtil
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.multi_language.data.UiLoading
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel

import com.google.gson.reflect.TypeToken

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.json.JSONObject

import java.util.TimeZone

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SceneAirViewModel  : BaseViewModel() {
//空调
    val mEndpointDataManager = BLEndpointDataManager(EndpointServiceAPI())
    var mSceneDataManager2 = BLSceneDataManager2()
    lateinit var mSceneTimerDB: SceneTimerDB
    var mTriggerTime: String? = null
    /**
     * The current endpoint selection, read by queryDeviceFunction, getH5DeviceType and
     * isSameSelectBlEndpointInfoList.
     */
    var selectBlEndpointInfoList: MutableList<BLEndpointInfo> = mutableListOf()
    var mHour: Int = 0
    var mMinute: Int = 0
    var mRepeatStr: String? = null
    var mSceneMode: String? = null
    var mHasCondition: Boolean = false
    var mHasAction: Boolean = false
    var mSelectOnLineDevice:BLEndpointInfo?=null
    /**
     * A fresh Intent is set on each successful create, update or delete; Intent uses identity
     * equality, so every new instance reaches collectors.
     */
    private val _setResultIntent = MutableStateFlow<Intent?>(null)
    val setResultIntent = _setResultIntent
    /**
     * The earlier selection that isSameSelectBlEndpointInfoList compares against
     * selectBlEndpointInfoList.
     */
    val lastSelectBlEndpointIdList: MutableList<BLEndpointInfo> = mutableListOf()

    private val _uiLoadingState = MutableStateFlow<UiLoading?>(null)
    val uiLoadingState: StateFlow<UiLoading?> get() = _uiLoadingState
    /**
     * Receives every subscription made in the two suspend wrappers so that onCleared can dispose
     * them.
     */
    var mCompositeDisposable = CompositeDisposable()
    /**
     * Builds endpointId to sub-device id lists from a JSON array of actions, for example two
     * actions on endpoint "A" with DST_IDS 1 and 2 give {"A": [1, 2]}. It returns null if parsing
     * or any cast throws, if no action mentions DST_IDS, or if a kept action has no DST_IDS
     * parameter.
     */
    fun getMultipleSubDeviceItem(ifttTriggerData: String): Map<String, List<Int>>? {
        try {
            val deviceSubIds = mutableMapOf<String, MutableList<Int>>()
            val iftActionDataList: MutableList<IFTActionData<Any>> = GsonProvider.getGson()
                .fromJson(
                    ifttTriggerData,
                    object : TypeToken<List<IFTActionData<Any>>>() {}.type
                )
            val itr = iftActionDataList.iterator()
            while (itr.hasNext()) {
                val item = itr.next()
                // This is a plain substring test on the raw data string, so an action can pass
                // here and still have no DST_IDS key, which the index check below handles.
                if (!item.data.contains("DST_IDS", ignoreCase = false)) {
                    itr.remove()
                }

            }
            if (iftActionDataList.isNotEmpty()) {
                for (item in iftActionDataList) {
                    val ifttData: IFTActionDataDevice = GsonProvider.getGson().fromJson(item.data, IFTActionDataDevice::class.java)
                    val contentInfo = ifttData.contentInfo()
                    // A null params list throws here, and the catch below turns that into a null
                    // result.
                    val index = contentInfo.params!!.indexOfFirst { it == "DST_IDS" }
                    if (index == -1) {
                        return null
                    }
                    // The matching vals entry must be a list whose first element is a
                    // BLStdData.Value; only that first value is used.
                    val deviceSubId = (contentInfo.vals[index] as java.util.ArrayList<*>)[0] as BLStdData.Value<*>
                    // The endpoint's list is created when the endpoint is first seen, so later
                    // actions on the same endpoint append to it.
                    val deviceSubIdList = deviceSubIds[ifttData.endpointId] ?: run {
                        val newList = mutableListOf<Int>()
                        deviceSubIds[ifttData.endpointId] = newList

                        newList
                    }
                    deviceSubIdList.add(deviceSubId.`val` as Int)

                }
                return deviceSubIds
            }
        } catch (e: Throwable) {
            Log.e("TAG", "getMultipleSubDeviceItem 解析失败" + e.message)
        }
        return null
    }
    /**
     * Recomputes the isSupportAutoTemp flag inside the shared action JSON stored on
     * BLSceneDataManager2 and keeps that JSON's other keys. If the stored string is not valid
     * JSON, the error is logged and the result starts from an empty object.
     */
    fun queryDeviceFunction(){
        viewModelScope.launch {
            _uiLoadingState.value = UiLoading(true)
            var actionDataJson = JSONObject()
            if (BLSceneDataManager2.SCENE_EDIT_DEVICE_TYPE_ACTION.isNullOrEmpty().not()) {
                try {
                    actionDataJson = JSONObject(BLSceneDataManager2.SCENE_EDIT_DEVICE_TYPE_ACTION)
                } catch (e: Exception) {
                    BLLogUtils.e("queryDeviceFunction_error" + e.message)
                }
            }
            // Stays true only when every selected endpoint allows auto; an empty selection leaves
            // it true.
            var autoTemp = true
            selectBlEndpointInfoList.forEach {
                if (EndpointUtils.isAirConditionerSupportFunction(it.type)) {
                    val deviceFunctionState = QueryDeviceFunction.getDeviceState(it.endpointId)
                    if (deviceFunctionState != null) {
                        // Cached state must report true, so a null flag counts as unsupported
                        // here.
                        if (deviceFunctionState.isAutoAvailable != true) {
                            autoTemp = false
                        }
                    } else if (QueryDeviceFunction.queryDeviceFunction(it, true).isAutoAvailable == false) {
                        autoTemp = false
                    }
                } else {
                    autoTemp = false
                }
            }
            actionDataJson.put("isSupportAutoTemp", autoTemp)
            BLSceneDataManager2.SCENE_EDIT_DEVICE_TYPE_ACTION = actionDataJson.toString()
            _uiLoadingState.value = UiLoading(false)
        }
    }
    /**
     * Rejects a duplicate scene name before any loading is shown, then saves the scene and either
     * emits a result Intent or shows a failure toast. A thrown error is only logged, and loading
     * is turned off in every path after the check.
     */
    fun upsertSceneTimer(sceneTimerDB: SceneTimerDB, hasEightHeat: Boolean) {
        viewModelScope.launch {
            if (SceneCloudUtil.isRepeatName(sceneTimerDB.jobId, sceneTimerDB.name)) {
                BLToastUtils.show(
                    BLMultiResourceFactory.text(
                        R.string.common_scene_name_already_exists,
                    )
                )
                return@launch
            }
            _uiLoadingState.value = UiLoading(true)
            runCatching {
                createOrUpdateSceneSuspend(sceneTimerDB, hasEightHeat)
            }.onSuccess { baseResult ->
                if (baseResult.isSuccess) {
                    val intent = Intent()
                    _setResultIntent.value = intent
                } else {
                    // Status -51015 shows the scene-limit message; any other failure status shows
                    // the generic add-failure text.
                    if (baseResult.status == -51015)
                        BLToastUtils.show(
                            BLMultiResourceFactory.text(
                                R.string.common_scene_add_upper_limit,
                            )
                        )
                    else
                        BLToastUtils.show(
                            BLMultiResourceFactory.text(
                                R.string.common_scene_add_fail,
                            )
                        )
                }
            }.onFailure { throwable ->
                throwable.let { BLLogUtils.e("upsertSceneTimerError" + it) }
            }
            _uiLoadingState.value = UiLoading(false)


        }
    }
    /**
     * Same flow as upsertSceneTimer but without the name check: success emits an Intent, a failure
     * status shows the delete-failure toast, and a thrown error is only logged.
     */
    fun deleteSceneTimer(sceneTimerDB: SceneTimerDB) {
        viewModelScope.launch {
            _uiLoadingState.value = UiLoading(true)
            runCatching {
                deleteSceneSuspend(sceneTimerDB)
            }.onSuccess { baseResult ->
                if (baseResult.isSuccess) {
                    val intent = Intent()
                    _setResultIntent.value = intent
                } else {
                    BLToastUtils.show(
                        BLMultiResourceFactory.text(
                            R.string.common_scene_delete_fail,
                        )
                    )
                }
            }.onFailure { throwable ->
                throwable.let {
                    BLLogUtils.e(
                        "deleteSceneTimerError" + it
                    )
                }
            }
            _uiLoadingState.value = UiLoading(false)


        }
    }
    /**
     * Suspends until the scene call's first onNext and returns that result, or throws whatever
     * onError delivers. RxThreadSwitcher applies the observable's thread switching, and onComplete
     * does not resume the caller.
     */
    suspend fun createOrUpdateSceneSuspend(sceneTimerDB: SceneTimerDB, hasEightHeat: Boolean): BaseResult {
        return suspendCoroutine { continuation ->
            mSceneDataManager2.createOrUpdateScene(sceneTimerDB)
                .compose(RxThreadSwitcher.switchObservable())
                .subscribe(object : Observer<BaseResult> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(baseResult: BaseResult) {
                        continuation.resume(baseResult)
                    }

                    override fun onError(e: Throwable) {
                        continuation.resumeWithException(e)
                    }

                    override fun onComplete() {
                        // Do nothing on complete
                    }
                })
        }
    }

    /**
     * Builds a new, enabled timer record for the current family and user. The given name is used
     * as both name and modeName, and the zone is the device's default time-zone id. The time
     * string comes from BlTimeUtils.tiggerTime(hour, minute), and week is stored unchanged, null
     * included.
     */
    fun buildSceneInfoDB(hour: Int, minute: Int, week: String?, sceneName: String, extern: String): SceneTimerDB {
        val sceneTimerDB = SceneTimerDB()
        sceneTimerDB.name = sceneName
        sceneTimerDB.modeName = sceneName
        sceneTimerDB.familyId = BLFamilyCacheHelper.curtFamilyID()
        sceneTimerDB.userid = BLAccountCacheHelper.userInfo().userId
        sceneTimerDB.type = 2
        sceneTimerDB.isEnable = true
        sceneTimerDB.time = BlTimeUtils.tiggerTime(hour, minute)
        sceneTimerDB.weekdays = week
        sceneTimerDB.zone = TimeZone.getDefault().id
        sceneTimerDB.extern = extern
        return sceneTimerDB
    }


    /**
     * 获取H5端需要的设备类型
     */
    fun getH5DeviceType(jsonObject: JSONObject): String {
        // Writes five flags into the given object, each true if at least one selected endpoint
        // matches: hang-up machine, cabinet machine, new_type status 0, freq status 0, or multiple
        // connections. With an empty selection the object is serialized without changes.
        if (selectBlEndpointInfoList.isNotEmpty()) {
            //联动的空调柜机挂机设备
            var hasGuaji = false
            var hasGuiji = false
            var hasDanleng = false
            var hasDingpinji = false
            var hasVrv = false
            selectBlEndpointInfoList.forEach {
                val info: BLEndpointInfo = it
                if (EndpointUtils.isHangUpMachine(info.type)) {
                    hasGuaji = true
                }
                if (EndpointUtils.isCabinetMachine(info.type)) {
                    hasGuiji = true
                }
                // A null status means the value is not known, and it never sets hasDanleng.
                val accManIndoorStatus =
                    info.endpointId.let { it1 ->
                        ConstantsDeviceStatesKey.getDeviceStatusInt(
                            it1, "new_type"
                        )
                    }

                //是否含有单冷
                if (accManIndoorStatus != null && accManIndoorStatus == 0) {
                    hasDanleng = true
                }

//是否含有定频机
                val freq = ConstantsDeviceStatesKey.getDeviceStatusInt(
                    info.endpointId, "freq"
                )
                // As with new_type, only a known value of 0 sets the flag.
                if (freq != null && freq == 0) {
                    hasDingpinji = true
                }
                if (EndpointUtils.isMultipleConnections(info.type)) {
                    hasVrv = true
                }


            }
            jsonObject.apply {
                put("hasGuaji", hasGuaji)
                put("hasGuiji", hasGuiji)
                put("hasDanleng", hasDanleng)
                put("hasDingpinji", hasDingpinji)
                put("hasVrv", hasVrv)
            }

        }
        return jsonObject.toString()
    }

    fun isDeviceOnLine(endpointInfo:BLEndpointInfo): Boolean {
      return BLEndpointOnlineStatusHelper.getInstance().isOnLine(endpointInfo.endpointId)
    }
    /**
     * Two selections count as the same when they have equal size and every earlier endpoint has a
     * current entry with the same endpointId and an equal sub-device id list. Order does not
     * matter.
     */
    fun isSameSelectBlEndpointInfoList():Boolean{
        if(lastSelectBlEndpointIdList.size==selectBlEndpointInfoList.size){
            for (i in lastSelectBlEndpointIdList){
                var result = false
                for(j in selectBlEndpointInfoList){
                    if (i.endpointId == j.endpointId){
                       // Kotlin == calls equals, so the lists are compared by content rather than
                       // by reference.
                       if(i.multipleSubDeviceItemIdList==j.multipleSubDeviceItemIdList){
                           result = true
                           break
                       }
                    }
                }
                // One earlier endpoint with no match makes the whole comparison false.
                if(!result){
                    return  false
                }
            }
            return true
        }
        return false
    }
    /**
     * Works like createOrUpdateSceneSuspend, but for deleteScene: it resumes on the first onNext
     * and rethrows on onError.
     */
    suspend fun deleteSceneSuspend(sceneTimerDB: SceneTimerDB): BaseResult {
        return suspendCoroutine { continuation ->
            mSceneDataManager2.deleteScene(sceneTimerDB)
                .compose(RxThreadSwitcher.switchObservable()).subscribe(object : Observer<BaseResult> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(baseResult: BaseResult) {
                        continuation.resume(baseResult)
                    }

                    override fun onError(e: Throwable) {
                        continuation.resumeWithException(e)
                    }

                    override fun onComplete() {
                        // Do nothing on complete
                    }
                })
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the tracked subscriptions and keeps the container usable, unlike
        // dispose().
        mCompositeDisposable.clear()

    }
    /**
     * On the IO dispatcher, parses action once, loads each id in didStringArray from the local
     * endpoint store, skips ids with no record, and attaches each endpoint's sub-device ids. The
     * callback then runs on viewModelScope's main-thread dispatcher with the list in input order.
     */
    fun queryBindListDevice(didStringArray: Array<String>, action: String, onResult: (List<BLEndpointInfo>) -> Unit) {
        viewModelScope.launch {
            val endpointList = withContext(Dispatchers.IO) {
                val multipleSubDeviceItem = getMultipleSubDeviceItem(action)
                val blEndpointInfoList = mutableListOf<BLEndpointInfo>()
                didStringArray.forEach {
                    val endpointInfoDB = mEndpointDataManager.endpointInfo(it)
                    if (endpointInfoDB != null) {
                        // When parsing failed or the endpoint has no DST_IDS actions, an empty
                        // list is set, which clears any earlier sub-device ids on that object.
                        val subTemList = if (multipleSubDeviceItem == null) {
                            emptyList()
                        } else {
                            multipleSubDeviceItem[it] ?: emptyList()
                        }

                        endpointInfoDB.setMultipleSubDeviceItemIdList(subTemList)
                        blEndpointInfoList.add(endpointInfoDB)
                    }
                }
                return@withContext blEndpointInfoList
            }
            onResult.invoke(endpointList)

        }
    }
}
