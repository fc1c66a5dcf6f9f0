/*
 * Handles a click by reading the temperature shown in the row's tv_temperature view and passing it
 * to the adapter's controlTemperature, with true as the third argument.
 */
package cn.com.broadlink.unify.app.main.adapter

import android.view.View
import android.widget.TextView
import cn.com.broadlink.tool.libs.common.tools.orMinusOne
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import kotlin.jvm.internal.Ref

class TemperatureSetClickListener(
        private val holder: BLBaseViewHolder,
        private val adapter: HomeDeviceListUpdateRcvAdapter,
        private val endpointInfo: BLEndpointInfo?,
        private val isHasHalf:Ref.BooleanRef,
        private val acMode: Int?,
        private val childLock:Int?,
        private val sleepDiy:Int?,
        private val tvTemperature: TextView?,
        private val tvTemperatureUnit: TextView?,
) : OnSingleClickListener() {

    /**
     * Text that does not parse as a number makes the click do nothing. isHasHalf is read from its
     * shared reference at click time, so later changes are seen. acMode and sleepDiy go through
     * orMinusOne, while childLock is passed as it is.
     */
    override fun doOnClick(v: View?) {
        (holder.get(
                R.id.tv_temperature) as TextView).text.toString().toDoubleOrNull()?.let {
            adapter.controlTemperature(
                    endpointInfo,
                    it,
                    true,
                    isHasHalf.element,
                    acMode.orMinusOne(),
                    childLock,
                    sleepDiy.orMinusOne(),tvTemperature!!,tvTemperatureUnit!!
            )
        }
    }
}
