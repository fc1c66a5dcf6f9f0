/*
 * Keeps the latest endpoint list in a state flow and drives device-status WebSocket traffic from
 * it. updateDeviceList stores a changed list and launches a full sync: it waits for a URL, resets
 * the history snapshot, subscribes, then sends an active query. pollingEvent merges two polling
 * loops that re-query filtered subsets and emit them. One loop covers devices that do not support
 * direct upload, every 5 s; the other covers those that do, every 60 s. Both loops run only while
 * pollingEvent has a collector, and every reader goes through getFilteredDevices, which drops
 * entries with devicetypeFlag 2.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server.manager

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.IOScope
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer
import cn.com.broadlink.unify.libs.data_logic.websocket_server.WBMessageHandler
import cn.com.broadlink.unify.libs.data_logic.websocket_server.WebSocketClientFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
@Description： 设备declist同步
 */
object DevicePollingManager {
    // 1. 内部状态存储：始终保持最新的“全集”
    private val _internalDeviceList = MutableStateFlow<List<BLEndpointInfo>>(emptyList())

    /**
     * 内部定时轮询流
     */
    private val oldDeviceFlow = flow {
        // The first poll waits 5 s after collection starts.
        delay(5000)
        while (true) {
            // 获取快照并过滤（内部使用 getFilteredDevices）
            val filteredDevices = getFilteredDevices(isNewDevices = false)

            // An empty subset sends nothing and emits nothing, and the loop keeps polling.
            if (filteredDevices.isNotEmpty()) {
                BLLogUtils.d("WBMessageHandler", "发送oldDevices消息: ${filteredDevices.size}")
                // 发送 WebSocket 消息
                WBMessageHandler.getInstance().sendActiveQueryMessage(filteredDevices.toSet())

                // The list is emitted after the query is sent, so collectors receive devices that
                // were already queried.
                emit(filteredDevices)
            }
            delay(5000)
        }
    }

    private val newDeviceFlow = flow {
        delay(5000)
        while (true) {
            // 获取快照并过滤
            val filteredDevices = getFilteredDevices(isNewDevices = true)

            if (filteredDevices.isNotEmpty()) {
                BLLogUtils.d("WBMessageHandler", "发送newDevices消息: ${filteredDevices.size}")
                // 发送 WebSocket 消息
                WBMessageHandler.getInstance().sendActiveQueryMessage(filteredDevices.toSet())
                emit(filteredDevices)
            }
            // Devices that support upload are re-queried once a minute, against every 5 s for the
            // others.
            delay(60000)
        }
    }

    /**
     * 2. 输出层：公开轮询事件
     * shareIn: 将冷流转为热流，多个订阅者共享同一个轮询过程
     * SharingStarted.WhileSubscribed: 有订阅者时才运行轮询
     */
    val pollingEvent: SharedFlow<List<BLEndpointInfo>> = merge(oldDeviceFlow, newDeviceFlow)
        .shareIn(
            scope = IOScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 0
        )

    /**
     * 核心过滤逻辑（输出流专用）
     * 将数据源中的数据进行过滤，生成适用于订阅者的快照
     */
    private fun getFilteredDevices(isNewDevices: Boolean?): List<BLEndpointInfo> {
        // 1. 获取原始数据快照
        val rawList = _internalDeviceList.value

        // 2. 数据转换与过滤
        return rawList.filter { endpoint ->
            // 需求：自定义灯组不显示，不上报
            if (endpoint.devicetypeFlag == 2) return@filter false

            // A null flag skips the split, so the full sync gets every entry that is not a group.
            isNewDevices?.let { filterNew ->
                if (filterNew) {
                    // 新设备：包含支持直连的
                    EndpointUtils.isNewDeviceSupportUploadData(endpoint)
                } else {
                    // 老设备/非直连：排除支持直连的（即保留不支持的）
                    !EndpointUtils.isNewDeviceSupportUploadData(endpoint)
                }
            } ?: true
        }
    }

    /**
     * 更新设备列表数据源
     */
    fun updateDeviceList(newList: List<BLEndpointInfo>) {
        // List equality compares element by element, so an equal list stores nothing and launches
        // nothing.
        if (_internalDeviceList.value == newList) {
            BLLogUtils.d("WBMessageHandler", "发送webSocket消息 数据没变，直接拦截")
            return
        }
        _internalDeviceList.value = newList
        BLLogUtils.d("WBMessageHandler", "数据变化，发送全量同步: ${newList.size}")
        // Each change starts its own coroutine; the steps below run in sequence inside it.
        IOScope.launch {
            // 1. 检查 URL 是否已连接，如果没有，等待
            // 最多等待 30秒
            val maxWaitTime = 30
            var waitCount = 0
            // There are at most 30 one-second checks, so the coroutine waits about 30 s before
            // giving up.
            while (WebSocketClientFactory.getInstance().url == null && waitCount < maxWaitTime) {
                BLLogUtils.d("WBMessageHandler", "等待 WebSocket URL 准备就绪... 第 ${waitCount + 1} 次尝试")
                delay(1000)
                waitCount++
            }
            // The URL is checked again because the loop can also end by reaching the count.
            if (WebSocketClientFactory.getInstance().url == null) {
                BLLogUtils.e("WBMessageHandler", "等待 WebSocket URL 超时，取消本次同步")
                return@launch
            }
            // The state is read after the wait, so a list stored in the meantime is the one
            // synced.
            val filteredDevices = getFilteredDevices(null)

            BLLogUtils.d("WBMessageHandler", "延迟结束，执行全量同步(已过滤群组): ${filteredDevices.size}")
            BLLogUtils.d("WBMessageHandler", "重置设备重置历史快照")
            // 重置历史快照
            AppSnapshotServer.getInstance().subscribeDeviceStatusCoverHistory(filteredDevices)

            // 2. 发送订阅
            delay(2000)
            // The order is history reset, 2 s, subscribe, 2 s, then the active query on the same
            // filtered list.
            BLLogUtils.d("WBMessageHandler", "发送 WebSocket 订阅")
            WBMessageHandler.getInstance().sendSubscribeDeviceMessage(filteredDevices)
            // 3. 主动查询设备状态
            delay(2000)
            WBMessageHandler.getInstance().sendActiveQueryMessage(filteredDevices.toSet())
        }
    }
}
