/*
 * Shows each endpoint's name, running status and history and current fault text, taken from a
 * per-endpoint UI state map keyed by endpointId. updateDeviceUIStates merges incoming states into
 * that map. It refreshes only rows whose state is not equal to the stored one, so DeviceUIState
 * equality decides what gets redrawn. The bind that takes payloads then reads the map and fills in
 * the text, or clears it when no state exists yet.
 */
package cn.com.broadlink.unify.app.main.adapter

import android.widget.TextView

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.main.viewmodel.DeviceUIState
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

class SimpleUserAdapter(beans: ArrayList<BLEndpointInfo>) : BLBaseRecyclerAdapter<BLEndpointInfo>(beans) {

    private val deviceUIStateMap = mutableMapOf<String, DeviceUIState>()

    /**
     * Entries are only added or overwritten and never removed, so an endpoint missing from newMap
     * keeps its previous state.
     */
    fun updateDeviceUIStates(newMap: Map<String, DeviceUIState>) {
        newMap.forEach { (id, state) ->
            if (deviceUIStateMap[id] != state) {
                deviceUIStateMap[id] = state

                // A state for an endpoint not in the list is still stored and is used when a row
                // with that id is bound later; only the first matching row is refreshed.
                val index = data.indexOfFirst { it.endpointId == id }
                if (index != -1) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.item_simple_user
    }

    override fun onBindViewHolder(
        holder: BLBaseViewHolder,
        i: Int,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, i, payloads)

        val tvName = holder.get(R.id.tv_device_name) as TextView
        val tvStatus = holder.get(R.id.tv_device_status) as TextView
        val labelRunning = holder.get(R.id.label_running_status) as TextView
        val tvRunningStatus = holder.get(R.id.tv_running_status) as TextView
        val labelHistory = holder.get(R.id.label_history) as TextView
        val tvHistoryError = holder.get(R.id.tv_history_error) as TextView
        val labelCurrent = holder.get(R.id.label_current) as TextView
        val tvCurrentError = holder.get(R.id.tv_current_error) as TextView

        val data = getItem(i)
        tvName.text = data.friendlyName

        labelRunning.text = BLMultiResourceFactory.text(R.string.common_device_running_status)
        labelCurrent.text = BLMultiResourceFactory.text(R.string.common_device_current_fault)
        labelHistory.text = BLMultiResourceFactory.text(R.string.common_device_history_fault)

        val state = deviceUIStateMap[data.endpointId]
        if (state != null) {
            // These are matched by exact string equality, so a status is recognised only if it
            // holds the same text these resources return.
            val STATUS_TIMEOUT = holder.itemView.context.getString(R.string.common_device_timeout_content)
            val STATUS_OFFLINE = BLMultiResourceFactory.text(R.string.common_main_offline)
            val STATUS_DEVICE_KEY_EXPIRED = BLMultiResourceFactory.text(R.string.common_device_key_expired)

            // 更新设备状态
            tvStatus.text = if (state.status == STATUS_OFFLINE || state.status == STATUS_DEVICE_KEY_EXPIRED)
                state.status else ""

            // 更新详细状态 超时 离线
            if (state.status == STATUS_TIMEOUT || state.status == STATUS_OFFLINE || state.status == STATUS_DEVICE_KEY_EXPIRED) {
                // For example, an offline status shows the offline text in tvStatus and the
                // timeout text in all three detail fields; a timeout status leaves tvStatus empty
                // but fills the details with the same timeout text.
                tvRunningStatus.text = STATUS_TIMEOUT
                tvHistoryError.text = STATUS_TIMEOUT
                tvCurrentError.text = STATUS_TIMEOUT
            } else {
                // Null detail values are shown as empty text.
                tvRunningStatus.text = state.runningStatus ?: ""
                tvHistoryError.text = state.historyFaultName ?: ""
                tvCurrentError.text = state.currentFaultName ?: ""
            }
        } else {
            // The fields are cleared because rows are recycled, and without this a row could keep
            // the previous endpoint's text.
            tvStatus.text = ""
            tvRunningStatus.text = ""
            tvHistoryError.text = ""
            tvCurrentError.text = ""
        }
    }

}
