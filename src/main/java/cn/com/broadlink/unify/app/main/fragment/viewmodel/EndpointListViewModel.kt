/*
 * Holds the endpoint list for the selected room and turns device status callbacks into a stream of
 * device ids. Setting a room id swaps the list through flatMapLatest. The register and unregister
 * methods read the list's current value, which stays null until a collector has started the state
 * flow. Both listener callbacks feed one shared flow of ids.
 */
package cn.com.broadlink.unify.app.main.fragment.viewmodel

import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager
import cn.com.broadlink.unify.libs.data_logic.device.intfs.IEndpointOnlineStatusModel.IDevOnlineStatusChangerListener
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeDeviceStatusListener
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
class EndpointListViewModel : BaseViewModel(), IDevOnlineStatusChangerListener,
    ISubscribeDeviceStatusListener {

    private val TAG = "EndpointListViewModel"

    private val mBLEndpointDataManager = BLEndpointDataManager(EndpointServiceAPI())

    /**
     * Has no replay or buffer, so an id emitted while nothing collects is dropped.
     */
    private val _statusChangedEvent = MutableSharedFlow<String>()
    val statusChangedEvent = _statusChangedEvent.asSharedFlow()

    /**
     * Null means no room is selected, and the list then stays null.
     */
    private val _currentRoomId: MutableStateFlow<String?> = MutableStateFlow(null)

    // Reloads the cached endpoint list whenever the selected room changes
    val endpointList = _currentRoomId.flatMapLatest { roomId ->
        flow {
            emit(
                when {
                    // "ID_ALL_DEVICE" returns the whole cache and "ID_SHARE_DEVICE" returns the
                    // current user's shared devices; any other id filters the cache by room.
                    roomId == null -> null
                    roomId == "ID_ALL_DEVICE" -> mBLEndpointDataManager.endpointCacheList()
                    roomId == "ID_SHARE_DEVICE" -> mBLEndpointDataManager.getCacheShareDeviceList(
                        BLAccountCacheHelper.userInfo().userId
                    )
                    else -> mBLEndpointDataManager.endpointCacheListByRoom(roomId)
                }
            )
        }
    }.stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = null)

    /**
     * The status map is ignored, and only the device id is passed on.
     */
    override fun onChanged(did: String, status: HashMap<String, Any>) {
        viewModelScope.launch {
            _statusChangedEvent.emit(did)
        }
    }

    override fun onStatusChange(did: String, status: Int) {
        viewModelScope.launch {
            // 设备离线上线
            _statusChangedEvent.emit(did)
        }
    }

    fun registerEndpointListStatusListener(mRoomID: String) {
        endpointList.value?.forEach {
            // Online-status listeners go only to endpoints with an empty gatewayId; endpoints that
            // have a gateway id are skipped.
            if (TextUtils.isEmpty(it.gatewayId)) {
                BLEndpointOnlineStatusHelper.getInstance().registerDevStatusListener(it.endpointId, this)
            }
        }

        // The snapshot listener is keyed by room id, so unregistering must pass the same id.
        AppSnapshotServer.getInstance().registerDeviceStatusListener(mRoomID, this)
    }

    /**
     * StateFlow ignores an equal value, so setting the same room again does not reload the list.
     */
    fun setRoomId(roomId: String?) {
        _currentRoomId.value = roomId
    }

    fun unRegisterEndpointListStatusListener(mRoomID: String) {
        endpointList.value?.forEach {
            if (TextUtils.isEmpty(it.gatewayId)) {
                BLEndpointOnlineStatusHelper.getInstance().unregisterDevStatusListener(it.endpointId)
            }
        }

        AppSnapshotServer.getInstance().unregisterDeviceStatusListener(mRoomID)
    }
}
