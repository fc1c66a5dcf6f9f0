/*
 * Sends step-wise humidity and temperature set commands to an endpoint through
 * BLEndpointSDKHelper.dnaCtrl and reports back the values the device returns. Each control method
 * first moves the current value by a fixed step. Out-of-range requests are refused with a toast
 * and a null result. Otherwise the method builds a BLStdControlParam whose params names and vals
 * lists are filled in matching order. Humidity reports through a callback, while temperature is a
 * suspend function that resumes exactly once on each return path. The device call runs on whatever
 * thread invokes these methods, and toasts are launched on a main-dispatcher scope.
 */
package cn.com.broadlink.unify.app.main.presenter.helper

import com.google.gson.Gson
import cn.com.broadlink.sdk.data.controller.BLStdData
import cn.com.broadlink.sdk.param.controller.BLStdControlParam
import cn.com.broadlink.sdk.result.controller.BLStdControlResult
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils
import cn.com.broadlink.tool.libs.common.tools.orZero
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsDeviceStatesKey
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.util.Format
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object EndpointTemperatureHelper {
    /**
     * Steps humidity by 5 and passes the device-reported humidity to block, or null when the
     * request is refused or when dnaCtrl returns null or an unsuccessful result.
     */
    fun controlHumidity(
        coroutineScopeMain: CoroutineScope,
        info: BLEndpointInfo?, humidity: Int, isAdd: Boolean, block: (Int?) -> Unit
    ) {
        val h = if (isAdd) humidity + 5 else humidity - 5
        // Limits are checked on the incoming humidity, not on h: 80 with isAdd passes and sends
        // 85, while 81 is refused whichever way isAdd points.
        if (humidity > 80) {
            coroutineScopeMain.launch { BLToastUtils.show("湿度已调到最大") }
            return block(null)
        }
        if (humidity < 30) {
            coroutineScopeMain.launch { BLToastUtils.show("湿度已调到最小") }
            return block(null)
        }
        val params = BLStdControlParam()
        // Names in params and lists in vals are added in the same order, so each value sits at its
        // name's index.
        params.params = arrayListOf("dm_humidity")
        params.act = "set"
        params.vals.add(arrayListOf(BLStdData.Value<Any>().apply { `val` = h }))

        BLLogUtils.e("queryDeviceParams" + Gson().toJson(params))
        val result: BLStdControlResult? =
            BLEndpointSDKHelper.dnaCtrl(info,params)

        if (result != null && result.succeed()) {
            // The returned dm_humidity is read from result.data and cast to Int before being
            // handed to block.
            val humidity1 = EndpointControlDataUtils.checkOutItfValue(result.data, "dm_humidity") as Int
            BLLogUtils.e("humidity$humidity1")
            return block(humidity1)
        }
        block(null)
    }

    /**
     * Steps the temperature and resolves to the device-reported temp and ac_tempconvert pair, or
     * to null when the target is out of range or the control call does not succeed. The dnaCtrl
     * call runs synchronously inside the suspendCancellableCoroutine block, so the calling thread
     * waits on it.
     */
    suspend fun controlTemperature(
         info: BLEndpointInfo?, mTemperature: Double, isAdd: Boolean,
        isFahrenheit: Boolean, isHalf: Boolean
    ): Pair<Int?, Int?>? = suspendCancellableCoroutine<Pair<Int?, Int?>?> { continuation ->
        var dTemperature: Int
        val params = BLStdControlParam()

        val temperatureUnit = "tempunit"
        val temperatureType = "temp"
        val acTempConvert = "ac_tempconvert"
        val model = "model"
        // The endpoint's stored model state is read here and sent back unchanged as the model
        // value.
        val temp_mode_ = ConstantsDeviceStatesKey.getDeviceStatusInt(info?.endpointId, model)
        BLLogUtils.e("control_temp_mode_$temp_mode_")
        // Four names, and every accepted path below adds exactly four value lists in this order:
        // unit, temperature, ac_tempconvert, model.
        params.params = arrayListOf(temperatureUnit, temperatureType, acTempConvert, model)
        params.act = "set"
        //设置温度单位
        params.vals.add(arrayListOf(BLStdData.Value<Any>().apply {
            `val` = if (isFahrenheit) {
                1
            } else {
                2
            }
        }))
        //设置调节温度
        if (isFahrenheit) {
            // The step is 0.5 when isHalf is set and 1.0 otherwise, in the direction given by
            // isAdd.
            val finalTemp = if (isHalf) {
                if (isAdd) {
                    0.5 + mTemperature
                } else {
                    mTemperature - 0.5
                }
            } else {
                if (isAdd) {
                    1.0 + mTemperature
                } else {
                    mTemperature - 1.0
                }
            }
            // The value is sent in tenths and truncated by toInt, so 25.5 raised by 0.5 gives
            // 26.0, which scales to 260.
            val scaledTemp = finalTemp * 10
            dTemperature = scaledTemp.toInt()
            // The accepted scaled range is 160 to 320 inclusive; anything outside it ends with a
            // toast and a null result.
            if (scaledTemp <= 320) {
                if (scaledTemp < 160) {
                    // The toast gets its own main-dispatcher scope because this block runs on the
                    // caller's thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        BLToastUtils.show(
                            BLMultiResourceFactory.text(
                                R.string.common_device_the_temperature_has_to_minimum
                            )
                        )
                    }
                    continuation.resume(null)
                    return@suspendCancellableCoroutine
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    BLToastUtils.show(
                        BLMultiResourceFactory.text(
                            R.string.common_device_the_temperature_has_to_maximum
                        )
                    )
                }
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }
            // In this branch the whole tenths value goes into temp, and ac_tempconvert is sent as
            // 0.
            params.vals.add(arrayListOf(BLStdData.Value<Any>().apply { `val` = dTemperature }))
            //这里是设置XXX.x的数字
            params.vals.add(arrayListOf(BLStdData.Value<Any>().apply { `val` = 0 }))
            //设置模式
            params.vals.add(arrayListOf(BLStdData.Value<Any>().apply { `val` = temp_mode_ }))
        } else {
            // The step is always 1.0 here, and the accepted stepped value is 60 to 90 inclusive.
            val dCelsius = if (isAdd) mTemperature + 1.0 else mTemperature - 1.0
            if (dCelsius > 90) {
                CoroutineScope(Dispatchers.Main).launch {
                    BLToastUtils.show(
                        BLMultiResourceFactory.text(
                            R.string.common_device_the_temperature_has_to_maximum
                        )
                    )
                }
                continuation.resume(null)
                return@suspendCancellableCoroutine
            } else if (dCelsius < 60) {
                CoroutineScope(Dispatchers.Main).launch {
                    BLToastUtils.show(
                        BLMultiResourceFactory.text(
                            R.string.common_device_the_temperature_has_to_minimum
                        )
                    )
                }
                continuation.resume(null)
                return@suspendCancellableCoroutine
            } else
            //设置调节温度

            {
                // Converts the stepped Fahrenheit value to Celsius tenths: 77 gives (77 − 32) /
                // 1.8 × 10 = 250.
                val DoubleAcTemp = roundingDecimalsToInt((dCelsius.orZero() - 32) / 1.8 * 10)
                BLLogUtils.d("转化后的摄氏度: $DoubleAcTemp")
                // Integer division clears the ones digit of the tenths value. The temp value then
                // carries whole degrees times ten and ac_tempconvert carries the remaining tenth:
                // 238 splits into 230 and 8, and 250 into 250 and 0.
                val acTemp = DoubleAcTemp / 10 * 10
                val acTempConvertInt = DoubleAcTemp % 10
                BLLogUtils.d("转化后的摄氏度: $acTemp")
                BLLogUtils.d("转化后的华氏度: $DoubleAcTemp")
                BLLogUtils.d("转化后的actempconvert: $acTempConvertInt")
                params.vals.add(java.util.ArrayList<BLStdData.Value<Any>>().apply {
                    add(BLStdData.Value<Any>().apply { `val` = acTemp })
                })
                params.vals.add(java.util.ArrayList<BLStdData.Value<Any>>().apply {
                    add(BLStdData.Value<Any>().apply { `val` = acTempConvertInt })
                })
                //设置模式

                params.vals.add(java.util.ArrayList<BLStdData.Value<Any>>().apply {
                    add(BLStdData.Value<Any>().apply { `val` = temp_mode_ })
                })

                BLLogUtils.d(
                    "temperature_百位和十位数字: " + acTemp +
                            ", 个位数字: " + acTempConvertInt
                )
            }
        }
        BLLogUtils.e("queryDeviceParams" + Gson().toJson(params))
        val result: BLStdControlResult? =
            BLEndpointSDKHelper.dnaCtrl(info,params)
        // Resolves with the pair read back from result.data; a null result or a failed call
        // resolves with null.
        continuation.resume(if (result?.succeed() == true) {

            // Nullable casts let either slot of the pair be null when the lookup returns null.
            val acTempInt = EndpointControlDataUtils.checkOutItfValue(result.data, temperatureType) as Int?
            val acTempConvertNumberInt =
                EndpointControlDataUtils.checkOutItfValue(result.data, acTempConvert) as Int?
            BLLogUtils.e("temperature$acTempInt----acTempconvert$acTempConvertNumberInt")
                Pair(acTempInt,acTempConvertNumberInt)

        } else {
            null
        })

    }
    /**
     * Formats with Format.O_DOWN and parses the resulting string back to Int; the Celsius tenths
     * above go through this.
     */
    private fun roundingDecimalsToInt(multiple: Double): Int {
        return Format.O_DOWN.format(multiple).toInt()
    }
    /**
     * Performs the same string round trip, using Format.O instead of Format.O_DOWN.
     */
    fun roundingDecimalsToUPInt(multiple: Double): Int {
        return Format.O.format(multiple).toInt()
    }
}
