/*
 * Sends a temperature step up or down for one device and shows the returned setpoint in the row.
 * The helper gets the user's current unit and the half-degree flag, and returns a value in tenths
 * of a degree plus a conversion offset. Both are needed before the main thread redraws the number
 * and unit label in Celsius or Fahrenheit. A shared adapter job then holds the text view's tag at
 * the endpoint id for five seconds.
 */
package cn.com.broadlink.unify.app.main.adapter

import android.widget.TextView
import cn.com.broadlink.tool.libs.common.tools.orZero
import cn.com.broadlink.unify.app.account.common.AppUserTempUnit
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.app.main.presenter.helper.EndpointTemperatureHelper
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TemperatureControlTask(
    private val endpointInfo: BLEndpointInfo?,
    private val temp: Double,
    private val isAddTemperature: Boolean,
    private val isHasHalf: Boolean,
    private val tvTemperature: TextView,
    private val adapter: HomeDeviceListUpdateRcvAdapter,
    private val tvTemperatureUnit: TextView
) {

    suspend fun run() {
        val temp = temp.orZero()
        val isTmepUnitC = AppUserTempUnit.tempUnitIsC()
        val result = EndpointTemperatureHelper.controlTemperature(
            endpointInfo,
            temp,
            isAddTemperature,
            isTmepUnitC,
            isHasHalf
        )

        if (result != null) {
            val tvTemperature = tvTemperature
            val endpointInfo = endpointInfo
            val isHasHalf = isHasHalf
            val tvTemperatureUnit = tvTemperatureUnit

            val (temperature, acTempConvert) = result
            // A null in either part returns before any UI change and before the tag timer starts.
            if (temperature == null || acTempConvert == null) return
            withContext(Dispatchers.Main) {
                // If the unit is neither C nor F, no text changes, but the tag timer still runs.
                if (AppUserTempUnit.tempUnitIsC()) {
                    if (isHasHalf) {
                        // Tenths are shown as they are, e.g. 255 becomes "25.5".
                        tvTemperature.text = (temperature.orZero() / 10.0).toString()
                    } else {
                        tvTemperature.text =
                            EndpointTemperatureHelper.roundingDecimalsToUPInt(temperature.orZero() / 10.0)
                                .toString()
                    }
                    tvTemperatureUnit.text =
                        BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_c)
                } else if (AppUserTempUnit.tempUnitIsF()) {
                    // Whole-degree Celsius value plus the conversion offset, then Celsius to Fahrenheit
                    val fTemp =
                        EndpointTemperatureHelper.roundingDecimalsToUPInt(((((temperature / 10) * 10) + acTempConvert.orZero()) / 10.0) * 1.8 + 32)
                    tvTemperature.text = fTemp.toString()
                    tvTemperatureUnit.text =
                        BLMultiResourceFactory.text(R.string.common_me_setting_temperature_unit_f)
                }
            }
            // Joining waits for the old job's finally block, so its tag reset runs before the new
            // tag is set; a change on any row ends the previous row's hold early.
            adapter.updateTemperatureJob?.cancelAndJoin()
            tvTemperature.tag = endpointInfo?.endpointId
            adapter.updateTemperatureJob = adapter.coroutineScopeIO.launch {
                try {
                    // The finally block clears the tag whether the delay ends or is cancelled.
                    delay(5000)
                } finally {
                    tvTemperature.tag = null
                }
            }
        }
    }
}
