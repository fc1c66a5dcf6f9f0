/*
 * Shows each MultipleSubDeviceItem as a row with a fixed multi-connection icon, the device name,
 * and a selection mark that is visible only when the item is selected. A full bind draws all three
 * and connects the row click to the base adapter's mClickListener. A bind with payloads redraws
 * only the selection mark, so a selection change can be signalled with a payload without rebinding
 * the whole row.
 */
package cn.com.broadlink.unify.app.scene2.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.libs.data_logic.device.service.data.MultipleSubDeviceItem

class MultipleSubDeviceAdapter(multipleSubDeviceItemList: List<MultipleSubDeviceItem>) : BLBaseRecyclerAdapter<MultipleSubDeviceItem>(multipleSubDeviceItemList, R.layout.item_multiple_sub_device) {
    override fun onBindViewHolder(holder: BLBaseViewHolder, position: Int) {
        holder.get<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_multiple_connections)
        holder.get<TextView>(R.id.tv_name).text = getItem(position).devname
        holder.get<ImageView>(R.id.iv_device_select).visibility = if (getItem(position).isSelected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { v: View? ->
            if (mClickListener != null) {
                // The position is read when the click happens rather than captured at bind time,
                // because items may have moved since then. NO_POSITION means the holder is being
                // removed or is awaiting layout, so the click is ignored.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    mClickListener!!.onClick(pos)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BLBaseViewHolder, position: Int, payloads: MutableList<Any?>) {
        // The payload contents are never inspected: any non-empty payload redraws only the
        // selection mark, and an empty list falls back to the superclass bind.
        if (payloads.isNotEmpty()) {
            val model = getItem(position)
            holder.get<ImageView>(R.id.iv_device_select).visibility = if (model.isSelected) View.VISIBLE else View.GONE
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
