/*
 * Binds history strings into tag rows, marks rows whose string is in the current selection set,
 * and passes row taps and delete-icon taps to callbacks set by the caller. updateData replaces the
 * selection and the list together and then redraws every row, so the selection must be passed with
 * the list it applies to.
 */
package cn.com.broadlink.unify.app.main.adapter

import android.view.View
import android.widget.TextView

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder
import cn.com.broadlink.unify.app.R

class SimpleHistoryAdapter(beans: ArrayList<String>) : BLBaseRecyclerAdapter<String>(beans) {

    var onTagClickListener: ((String) -> Unit)? = null
    var onDeleteClickListener: ((String) -> Unit)? = null

    private var selectedTags: Set<String> = emptySet()

    fun updateData(
        newHistory: List<String>,
        newSelectedTags: Set<String>
    ) {
        selectedTags = newSelectedTags
        setData(ArrayList(newHistory))
        notifyDataSetChanged()
    }

    override fun layoutId(): Int {
        return R.layout.layout_tag_item
    }

    override fun onBindViewHolder(
        holder: BLBaseViewHolder,
        i: Int
    ) {
        super.onBindViewHolder(holder, i)
        // If there is no item at this position, the row is left as the base bind left it.
        val data = this.getItem(i) ?: return
        val tvTag = holder.get(R.id.tv_tag_name) as TextView
        val ivDelete: View = holder.get(R.id.iv_delete)
        tvTag.text = data

        val isSelected = selectedTags.contains(data)
        holder.itemView.isSelected = isSelected
        tvTag.isSelected = isSelected

        // Listeners are set again on every bind so that a recycled row reports its current string.
        holder.itemView.setOnClickListener {
            onTagClickListener?.invoke(data)
        }

        ivDelete.setOnClickListener {
            onDeleteClickListener?.invoke(data)
        }
    }
}
