/*
 * Shows a list of time strings as rows, highlighting at most one row by its stored position. The
 * highlighted position is set only from outside through selectItem. A row click sends that row's
 * text to the callback but does not move the highlight itself. Every bind restyles the row both
 * ways, so reused holders never keep an earlier highlight.
 */
package cn.com.broadlink.unify.app.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

class ChooseAuthTimeAdapter(private val mContext: Context?, private val mAuthTimeList: List<String>) :
    RecyclerView.Adapter<ChooseAuthTimeAdapter.ViewHolder>() {

    // 选择时间
    private var mSelectItemPosition = -1
    /**
     * Called with the clicked row's text; stays null until a callback is set, so clicks then do
     * nothing.
     */
    private var onChooseAuthTimeCallback: ((selectAuthTime: String) -> Unit)? = null //选择授权时效

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvAuthTime: TextView = itemView.findViewById<TextView>(R.id.tv_auth_time)!!
        val clTime: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.cl_time)!!
        val tvValidTimeUnit: TextView = itemView.findViewById<TextView>(R.id.tv_valid_time_unit)!!
    }

    fun setOnChooseAuthTimeCallback(onChooseAuthTimeCallback: ((selectAuthTime: String) -> Unit)? = null) {
        this.onChooseAuthTimeCallback = onChooseAuthTimeCallback
    }

    fun selectItem(position: Int) {
        mSelectItemPosition = position
        // Rebinds every row so the old highlight is cleared as the new one is drawn; a position
        // outside the list, such as the initial -1, leaves all rows plain.
        notifyItemRangeChanged(0, mAuthTimeList.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (mSelectItemPosition == position) {
            holder.tvValidTimeUnit.visibility = View.VISIBLE
            holder.tvValidTimeUnit.text =
                BLMultiResourceFactory.text(R.string.common_device_auth_code_time_unit)
            holder.clTime.setBackgroundResource(R.drawable.shape_f5f5f5_round_4)
            // When mContext is null the text colour is left as it was, which may be a recycled
            // holder's colour.
            mContext?.resources?.getColor(R.color.theme_normal, null)
                ?.let { holder.tvAuthTime.setTextColor(it) }
        } else {
            holder.tvValidTimeUnit.visibility = View.GONE
            // Resource 0 removes the background a recycled highlighted holder may still carry.
            holder.clTime.setBackgroundResource(0)
            mContext?.resources?.getColor(R.color.color_4d000000, null)
                ?.let { holder.tvAuthTime.setTextColor(it) }
        }
        val authTime = mAuthTimeList[position]
        holder.tvAuthTime.text = authTime
        // The listener captures this row's text at bind time and does not change
        // mSelectItemPosition.
        holder.clTime.setOnClickListener {
            onChooseAuthTimeCallback?.invoke(authTime)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_choose_auth_time, parent, false)
        )

    override fun getItemCount(): Int = mAuthTimeList.size
}
