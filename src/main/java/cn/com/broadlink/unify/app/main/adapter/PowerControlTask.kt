/*
 * Sends a power toggle for one device row and shows the outcome in that row. The current state
 * comes from the icon's plain tag when a recent toggle set it, otherwise from lastPwr. A non-null
 * helper result repaints the icon, status text and temperature on the main thread, then marks the
 * tag with the new state. A five-second job on the adapter's IO scope clears that marker; the job
 * is stored both under a view-id tag key and in the adapter.
 */
package cn.com.broadlink.unify.app.main.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.main.presenter.helper.EndpointPwrHelper
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsDeviceStatesKey
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PowerControlTask(
    private val lastPwr: Int?,
    private val ivDeviceState: ImageView,
    private val endpointInfo: BLEndpointInfo?,
    private val adapter: HomeDeviceListUpdateRcvAdapter,
    private val holder: BLBaseViewHolder,
    private val childLock: Int?
) {

    suspend fun run() {
        // A recent local toggle stored in the tag takes precedence over the last known power state
        val mPwr = when (ivDeviceState.tag) {
            "pwrOpen" -> 1

            "pwrClose" -> 0

            else -> lastPwr
        }

        // A null result leaves the row unchanged and starts no clear job; 1 counts as on and any
        // other value as off.
        val result = EndpointPwrHelper.INSTANCE.devicePwrControl(endpointInfo, mPwr)

        if (result != null) {
            withContext(Dispatchers.Main) {
                val iconDeviceState =
                    holder[R.id.fl_device_state_icon] as FrameLayout
                val tvOnlineState =
                    holder[R.id.tv_online_state] as TextView
                //更新设备状态
                if (result == 1) {
                    ivDeviceState.setImageResource(R.mipmap.icon_device_state_on)
                    // While this marker stays set, the next run sends mPwr = 1 instead of lastPwr,
                    // for up to five seconds.
                    ivDeviceState.tag = "pwrOpen"

                    val temp = ConstantsDeviceStatesKey.getDeviceStatusInt(
                        endpointInfo?.endpointId,
                        "temp"
                    )
                    val tempUnit = ConstantsDeviceStatesKey.getDeviceStatusInt(
                        endpointInfo?.endpointId,
                        "tempunit"
                    )
                    // Temperature is redrawn only when both status values exist; if either is
                    // null, the temperature views keep their previous content.
                    if (temp != null && tempUnit != null) {
                        //显示理论温度 打开
                        adapter.showTemperature(holder, endpointInfo, childLock, temp, tempUnit)
                    }
                } else {
                    ivDeviceState.setImageResource(R.mipmap.icon_device_state_off)
                    ivDeviceState.tag = "pwrClose"
                    // Only the off branch writes and shows the status text, so turning on leaves
                    // it as it was.
                    tvOnlineState.text = BLMultiResourceFactory.text(R.string.common_main_off)
                    tvOnlineState.visibility = View.VISIBLE
                    adapter.showTemperatureIsVisible(holder, View.GONE)
                }
                ivDeviceState.visibility = View.VISIBLE
                iconDeviceState.visibility = View.VISIBLE
            }

            // Cancelling this row's previous job gives the newest toggle a full five seconds before its
            // tag is cleared.
            (ivDeviceState.getTag(R.id.fl_device_state_icon) as? Job)?.cancel()
            // The job runs on the adapter's IO scope, not the caller's, so it outlives this
            // suspend call.
            val clearJob = adapter.coroutineScopeIO.launch {
                delay(5000)
                ivDeviceState.tag = null
            }
            // Using a view-id key keeps the job apart from the plain tag, which holds the power
            // marker.
            ivDeviceState.setTag(R.id.fl_device_state_icon, clearJob)
            adapter.updatePowerJob = clearJob
        }
    }
}
