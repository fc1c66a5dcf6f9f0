/*
 * Drives the home screen: it watches network state, downloads the account's family list, picks
 * which family to show, and reports each outcome as a FamilyListUiState on a replayed shared flow.
 * A family load starts at downloadFamilyData, which calls familyDataListDownLoad, which then goes
 * through the switchFamily overloads; the mFamilyInfo field decides whether a call does a full
 * switch or only a room refresh. A separate pipeline joins the cached owned and shared endpoints
 * into one list, sends each changed, non-empty list to DevicePollingManager, and re-runs whenever
 * refreshDeviceList fires. loadPrivateDataDeviceList decodes each device's "love_set" private data
 * and caches the entry marked to run at power-on.
 */
package cn.com.broadlink.unify.app.main.viewmodel

import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.main.common.data.MenuInfo
import cn.com.broadlink.unify.app.main.data.FamilyListUiState
import cn.com.broadlink.unify.app.main.presenter.helper.FamilyDataLoadHelper
import cn.com.broadlink.unify.app.main.viewmodel.event.DownEndpointListDataState
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager
import cn.com.broadlink.unify.libs.data_logic.device.data.cache.LoveSetCache
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.service.data.LoveSetPrivateDataItem
import cn.com.broadlink.unify.libs.data_logic.device.service.respository.DevicePrivateDataServiceRepository
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo
import cn.com.broadlink.unify.libs.data_logic.family.service.FamilyServiceKt
import cn.com.broadlink.unify.libs.data_logic.websocket_server.manager.DevicePollingManager
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel
import cn.com.broadlink.unify.util.network.NetworkMonitor
import cn.com.broadlink.unify.util.network.NetworkState
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class HomeViewModel : BaseViewModel() {

    val TAG = "HomeViewModel"

    // 1. 定义网络状态流
    private val networkMonitor = NetworkMonitor(BLAppUtils.getApp())

    /**
     * Seeded from getCurrentState so collectors get a real state before the monitor's first
     * emission.
     */
    private val _networkState = MutableStateFlow<NetworkState>(networkMonitor.getCurrentState())
    val networkState: StateFlow<NetworkState> = _networkState.asStateFlow()

    init {
        // 开启监听
        viewModelScope.launch {
            // The collection is bound to viewModelScope, so it stops when the ViewModel is
            // cleared.
            networkMonitor.networkStatus.collect { state ->
                _networkState.value = state
            }
        }
    }



    /**
     * Uses the default replay of 0, so a result emitted while nothing is collecting is dropped.
     */
    private val _downloadEndpointListDataResult = MutableSharedFlow<DownEndpointListDataState>()
    val downloadEndpointListDataResult = _downloadEndpointListDataResult.asSharedFlow()

    /**
     * Lazily built; familyDataLoadHelper creates its own BLEndpointDataManager, so the two do not
     * share an instance.
     */
    internal val mEndpointDataManager by lazy { BLEndpointDataManager(EndpointServiceAPI()) }

    /**
     * The family last passed to a full switch; switchFamily compares against it to choose between
     * switching and refreshing, and onCleared resets it.
     */
    private var mFamilyInfo: BLFamilyInfo? = null

    private fun createMenu(@StringRes text: Int, @DrawableRes icon: Int, tag: String) = MenuInfo().apply {
        this.text = text
        this.icon = icon
        this.tag = tag
    }

    suspend fun onFamilyListLoadError() {
        _familyListUiState.emit(FamilyListUiState.Failed())
    }

    suspend fun toCreateFamilyActivity() {
        _familyListUiState.emit(FamilyListUiState.EmptyFamilyList)
    }

    /**
     * 执行同步的核心逻辑
     */
    private fun syncDeviceSubscription(list: List<BLEndpointInfo>) {
        BLLogUtils.d(TAG, "执行全量重新订阅, 总数: ${list.size}")

        // 调用轮询管理器进行全量更新
        DevicePollingManager.updateDeviceList(list)
    }

    /**
     * Maps the helper's boolean result to Success or Error, each tagged with the familyId so a
     * collector can match results when several downloads overlap.
     */
    fun downFamilyData(blFamilyInfo: BLFamilyInfo) {
        viewModelScope.launch {
            val familyId = blFamilyInfo.familyId
            val result = familyDataLoadHelper.downLoadFamilyData(blFamilyInfo)
            BLLogUtils.d(TAG, "familyId: $familyId, result: $result")
            if (result) {
                _downloadEndpointListDataResult.emit(DownEndpointListDataState.Success(familyId))
            } else {
                _downloadEndpointListDataResult.emit(DownEndpointListDataState.Error(familyId, "Fail"))
            }
        }
    }

    /**
     * The finally block always emits OnRefreshFamilyView(false), even when isShowLoading was false
     * and no loading state was emitted. A null or empty list leads to EmptyFamilyList, while a
     * failed response or any exception leads to Failed.
     */
    fun downloadFamilyData(selectFamilyInfo: BLFamilyInfo?, isShowLoading: Boolean) {
        viewModelScope.launch {
            try {
                if (isShowLoading) {
                    _familyListUiState.emit(FamilyListUiState.OnRefreshFamilyView(true))
                }

                val response = withContext(context = Dispatchers.IO) {
                    FamilyServiceKt.Creator.newService(false).familyList()
                }
                if (response.isSuccess) {
                    val familyList: List<BLFamilyInfo>? = response.data?.familyList
                    if (familyList.isNullOrEmpty()) {
                        toCreateFamilyActivity()
                    } else {
                        // 把家庭列表数据保存到数据库，但不用等待保存完成
                        viewModelScope.launch(Dispatchers.IO) {
                            mFamilyDataManager.familyDBHelper.updateAllFamilyList(familyList.toList())
                        }

                        // 更新默认家庭页面
                        familyDataListDownLoad(familyList, selectFamilyInfo)
                    }
                } else {
                    onFamilyListLoadError()
                }
            } catch (e: Exception) {
                BLLogUtils.e("initFamilyData error: ${e.message}")
                onFamilyListLoadError()
            } finally {
                _familyListUiState.emit(FamilyListUiState.OnRefreshFamilyView(false))
            }
        }
    }

    /**
     * Selection rule: with list [A, B], a selected B switches to B, while a selected C that is not
     * in the list falls back to A. With no selection, the cached current family id decides.
     */
    suspend fun familyDataListDownLoad(blFamilyInfoArrayList: List<BLFamilyInfo>, blFamilyInfo: BLFamilyInfo?) {
        if (blFamilyInfoArrayList.isEmpty()) {
            BLLogUtils.d("BLEndpointDataManager", "familyDataListDownLoad")
            _familyListUiState.emit(FamilyListUiState.Failed(null))
            return
        }
        if (blFamilyInfo != null) {
            blFamilyInfoArrayList.forEach {
                if (it.familyId == blFamilyInfo.familyId) {
                    // Switches with the passed object, not the matching list item, so fields newer
                    // in the downloaded list are not used here.
                    switchFamily(blFamilyInfo, false)
                    // This return leaves familyDataListDownLoad itself, not only the forEach
                    // lambda, so the fallback to the first item is skipped.
                    return
                }
            }
            switchFamily(blFamilyInfoArrayList[0], false)
        } else {
            switchFamily(blFamilyInfoArrayList)
        }
    }

    /**
     * A null id does nothing. A valid id is looked up in the local database, and the call only
     * logs if the family is not found there.
     */
    fun switchFamily(familyId: String?, force: Boolean) {
        if (familyId != null) {
            viewModelScope.launch {
                val familyInfo = getCurrentFamily(familyId)
                if (familyInfo != null) {
                    switchFamily(familyInfo, force)
                } else {
                    BLLogUtils.e("getFamily error")
                }
            }
        }
    }

    /**
     * Takes the first family stored in the database and passes force=true, so SwitchFamily is
     * emitted even if that family is already the held one.
     */
    fun switchLastFamily() {
        viewModelScope.launch {
            val familyInfoList = withContext(Dispatchers.IO) {
                mFamilyDataManager.familyDBHelper.getFamilyList()
            }
            if (!familyInfoList.isNullOrEmpty()) {
                switchFamily(familyInfoList[0], true)
            }
        }
    }

    internal val mFamilyDataManager by lazy { BLFamilyDataManager() }

    /**
     * A full switch happens when no family is held, the ids differ, or force is set. Example: with
     * "f1" held, switchFamily(f1, false) takes the else branch, copies any changed master value
     * from the database onto the held object, and emits only OnRefreshRoomView.
     */
    suspend fun switchFamily(familyInfo: BLFamilyInfo, force: Boolean) {
        withContext(Dispatchers.IO) {
            if (this@HomeViewModel.mFamilyInfo == null || this@HomeViewModel.mFamilyInfo!!.familyId != familyInfo.familyId || force) {
                BLLogUtils.d("switchFamily:" + familyInfo.familyId + "-name-" + familyInfo.name)
                _familyListUiState.emit(FamilyListUiState.SwitchFamily(familyInfo, true))
                // Assigned after the emit, so a collector that reacts to SwitchFamily at once may
                // still see the previous mFamilyInfo through this ViewModel.
                this@HomeViewModel.mFamilyInfo = familyInfo
            } else {
                // 从数据库获取最新的家庭信息
                val newestFamilyInfo = mFamilyDataManager.familyDBHelper.getFamily(familyInfo.familyId)
                if (newestFamilyInfo != null) {
                    if (this@HomeViewModel.mFamilyInfo?.master != newestFamilyInfo.master) {
                        this@HomeViewModel.mFamilyInfo?.master = newestFamilyInfo.master
                    }
                }
                _familyListUiState.emit(FamilyListUiState.OnRefreshRoomView)
            }
        }
    }

    /**
     * Prefers the family whose id matches the cached current id. Example: cached id "f2" with list
     * [f1, f2] selects f2; an empty or unmatched cached id selects f1.
     */
    private suspend fun switchFamily(familyInfoList: List<BLFamilyInfo>) {
        if (familyInfoList.isEmpty()) return
        val curFamilyId = BLFamilyCacheHelper.curtFamilyID()
        var familyInfo: BLFamilyInfo = familyInfoList[0]
        if (!TextUtils.isEmpty(curFamilyId)) {
            for (it in familyInfoList) {
                if (curFamilyId == it.familyId) {
                    familyInfo = it
                    break
                }
            }
        }
        switchFamily(familyInfo, false)
    }

    /**
     * The tags identify the three bottom tabs, listed in display order: home, scene, me.
     */
    fun initMenu(): List<MenuInfo> {
        return listOf(
            createMenu(R.string.common_main_group_control, R.drawable.selector_homepage, "TAB_HOMEPAGE"),
            createMenu(R.string.common_scene, R.drawable.selector_scene, "TAB_SCENE"),
            createMenu(R.string.common_main_me, R.drawable.selector_me, "TAB_ME")
        )
    }

    /**
     * replay = 1 lets a subscriber that arrives later, such as a recreated view, receive the last
     * family state at once.
     */
    private val _familyListUiState = MutableSharedFlow<FamilyListUiState>(replay = 1)
    val familyListUiState = _familyListUiState.asSharedFlow()

    internal val familyDataLoadHelper by lazy { FamilyDataLoadHelper(BLEndpointDataManager(EndpointServiceAPI())) }

    fun getCurrentFamily(familyId: String): BLFamilyInfo? {
        return mFamilyDataManager.familyDBHelper.getFamily(familyId)
    }

    /**
     * The Unit emitted up front sits in the replay slot, so the first collector of
     * totalEndpointList loads the list at once. This field must be declared above
     * totalEndpointList, because that property reads it while the object is being built.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1).apply {
        tryEmit(Unit)
    }

    /**
     * Each trigger re-reads both caches, tags every item with isShared, and puts owned items
     * before shared ones. distinctUntilChanged drops lists that are equal to the previous one, and
     * an empty list is never sent to the polling manager. WhileSubscribed(2000) keeps the upstream
     * running for two seconds after the last subscriber leaves, so short gaps such as a
     * configuration change do not restart it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val totalEndpointList: StateFlow<List<BLEndpointInfo>> = refreshTrigger
        .map {
            // 1. 读取全量缓存
            val ownList = mEndpointDataManager.endpointCacheList()
            val shareList = mEndpointDataManager.getCacheShareDeviceList(
                BLAccountCacheHelper.userInfo().userId
            )

            // 标记一下来源
            shareList!!.forEach { it.putExternParam("isShared", true) }
            ownList!!.forEach { it.putExternParam("isShared", false) }

            // 2. 这里的返回值会直接成为 Flow 的新元素
            ownList + shareList
        }
        .distinctUntilChanged()
        .onEach { list ->
            // onEach 会在每次生成 list 后执行
            if (list.isNotEmpty()) {
                BLLogUtils.d(TAG, "检测到设备列表变化，执行同步...${list.size}")
                syncDeviceSubscription(list) // 只有变化了才同步
                // 当列表有变化时，更新轮询目标
                DevicePollingManager.updateDeviceList(list)
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2000),
            initialValue = emptyList()
        )

    /**
     * 手动触发列表刷新
     */
    fun refreshDeviceList() {
        BLLogUtils.d(TAG, "手动刷新列表...")
        // Also re-reads the network state, so a manual refresh corrects a status the monitor may
        // have missed.
        _networkState.value = networkMonitor.getCurrentState()

        // The trigger's replay slot keeps this Unit, so if nothing is collecting now, the next
        // subscriber still runs the refresh.
        refreshTrigger.tryEmit(Unit)
    }

    /**
     * Requests only the "love_set" key for the given devices. For each device, only the first data
     * entry's value is decoded; a device with no value is skipped.
     */
    fun loadPrivateDataDeviceList(infoList: List<BLEndpointInfo>) {
        viewModelScope.launch {
            request(
                {
                    val params = JSONArray().put("love_set")
                    DevicePrivateDataServiceRepository.getDevicePrivateDataList(infoList, params)
                },
                onSuccess = { result ->
                    result?.data?.forEach { deviceItem ->
                        val did = deviceItem.did
                        val encryptValue = deviceItem.dataList.firstOrNull()?.value
                        if (encryptValue.isNullOrEmpty()) return@forEach
                        try {
                            // 1. Base64 解密
                            val jsonStr = EndpointUtils.decryptBase64(encryptValue)?.trim()

                            // 2. 解析 JSON 为 LoveSetPrivateDataItem 列表：数组或单个对象
                            val loveSets: List<LoveSetPrivateDataItem>? = if (jsonStr.isNullOrEmpty()) {
                                null
                            } else {
                                // Accepts either a JSON array or a single object wrapped into a
                                // one-item list; text starting with any other character gives
                                // null, and nothing is saved for that device.
                                if (jsonStr.startsWith("[")) {
                                    GsonProvider.getGson().fromJson(
                                        jsonStr,
                                        object : TypeToken<List<LoveSetPrivateDataItem>>() {}.type
                                    )
                                } else if (jsonStr.startsWith("{")) {
                                    // 单对象
                                    GsonProvider.getGson().fromJson(
                                        jsonStr,
                                        LoveSetPrivateDataItem::class.java
                                    )?.let { listOf(it) }
                                } else {
                                    null
                                }
                            }


                            // 3. 查找开机执行 (powerOnRun == true)
                            val onLove = loveSets?.firstOrNull { it.powerOnRun }

                            if (onLove != null) {
                                BLLogUtils.d(TAG,"saveLoveSet: ${GsonProvider.getGson().toJson(onLove)}")
                                LoveSetCache.saveLoveSet(did, onLove)
                            }

                        } catch (e: Exception) {
                            // The catch sits inside the per-device loop, so a decode or parse
                            // failure for one device is logged and the remaining devices are still
                            // processed.
                            BLLogUtils.e("ParseError for $did: ${e.message}")
                        }
                    }
                },
                onError = { e ->
                    BLLogUtils.e("loadPrivateDataDeviceList: ${e.message}")
                }
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the held family so that this ViewModel no longer holds a reference to it after it
        // is cleared.
        mFamilyInfo = null
    }

}
