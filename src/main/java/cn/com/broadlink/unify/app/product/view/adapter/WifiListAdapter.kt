/*
 * Feeds a list view one row per Wi-Fi entry, showing each entry's SSID; a row layout is inflated
 * only when no recycled view is passed in, and its text view is kept in a holder stored as the
 * view's tag so reused rows skip the lookup.
 */
package cn.com.broadlink.unify.app.product.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo

class WifiListAdapter(context: Context, private val ssidList: List<BLWifiInfo>) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return ssidList.size
    }

    /**
     * A position outside the list throws from the list index.
     */
    override fun getItem(position: Int): BLWifiInfo {
        return ssidList[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            // Inflated with a null parent, so the row is not attached here.
            view = inflater.inflate(R.layout.smart_config_wifi_item, null)
            holder.wifiName = view.findViewById<View>(R.id.ssid_text) as TextView
            view.tag = holder
        } else {
            // A recycled view carries the holder set when it was first inflated.
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        val ssid = getItem(position)
        // The holder's text view is assigned whenever a holder is created, so the non-null
        // assertion holds.
        holder.wifiName!!.text = ssid.ssid
        return view
    }

    class ViewHolder {
        var wifiName: TextView? = null
    }
}
