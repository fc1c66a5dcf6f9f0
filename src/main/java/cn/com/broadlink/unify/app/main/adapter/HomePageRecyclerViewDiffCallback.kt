/*
 * Lets DiffUtil match endpoint rows by endpointId and redraw a matched row only when the old and
 * new objects are not equal.
 */
package cn.com.broadlink.unify.app.main.adapter

import androidx.recyclerview.widget.DiffUtil
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo

class HomePageRecyclerViewDiffCallback : DiffUtil.ItemCallback<BLEndpointInfo>() {
    override fun areItemsTheSame(oldItem: BLEndpointInfo, newItem: BLEndpointInfo): Boolean {
        return oldItem.endpointId == newItem.endpointId
    }

    override fun areContentsTheSame(oldItem: BLEndpointInfo, newItem: BLEndpointInfo): Boolean {
        return oldItem == newItem
    }
}
