/*
 * Loads the sub-device list of a multi-sub-device endpoint into one StateFlow of UI states, using
 * either of two routes. loadMultipleSubDeviceList reads the endpoint's private data under the
 * "devlist" key, base64-decodes the first stored item and parses it with Gson.
 * requestMultipleSubDeviceSize instead sends a direct "get" control to the device, retrying up to
 * three times, and builds items from the returned "ids" array. Both routes write to the same
 * _multipleSubDeviceUiState, so if both run, the one that finishes last sets what observers see.
 */
package cn.com.broadlink.unify.app.scene2.viewmodel

import androidx.lifecycle.viewModelScope
import cn.com.broadlink.sdk.data.controller.BLStdData
import cn.com.broadlink.sdk.param.controller.BLStdControlParam
import cn.com.broadlink.sdk.result.controller.BLStdControlResult
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.unify.app.scene2.uistate.MultipleSubDeviceUiState
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper
import cn.com.broadlink.unify.libs.data_logic.device.service.data.MultipleSubDeviceItem
import cn.com.broadlink.unify.libs.data_logic.device.service.data.SubDeviceData
import cn.com.broadlink.unify.libs.data_logic.device.service.respository.DevicePrivateDataServiceRepository
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject

class SceneMultipleSubDeviceViewModel : BaseViewModel() {

    private val TAG = "SceneMultipleSubDeviceViewModel"

    /**
     * Mutable backing state that starts as Idle; observers only get the read-only view below.
     */
    private val _multipleSubDeviceUiState: MutableStateFlow<MultipleSubDeviceUiState> =
        MutableStateFlow(MultipleSubDeviceUiState.Idle)

    val multipleSubDeviceUiState: StateFlow<MultipleSubDeviceUiState> =
        _multipleSubDeviceUiState

    /**
     * Keeps the latest job from requestMultipleSubDeviceSize so it can be cancelled; each call
     * overwrites the reference.
     */
    var requestMultipleSubDeviceSizeJob: Job? = null

    /**
     * Builds a new "get" request on each call; params and vals are parallel lists, so "online" and
     * "model" each get one value of 1 at the same index.
     */
    fun getMultipleSubDeviceListParam(): BLStdControlParam {
        val blStdControlParam = BLStdControlParam()
        blStdControlParam.params.addAll(listOf("online", "model"))
        blStdControlParam.vals.addAll(
            listOf(
                arrayListOf<BLStdData.Value<Int>>(BLStdData.Value<Int>().apply { this.`val` = 1 }),
                arrayListOf<BLStdData.Value<Int>>(BLStdData.Value<Int>().apply { this.`val` = 1 }),
            )
        )
        blStdControlParam.act = "get"
        return blStdControlParam
    }

    fun loadMultipleSubDeviceList(
        blEndpointInfo: BLEndpointInfo
    ) {
        viewModelScope.launch {
            // The first lambda reacts only to isLoading true by emitting Loading; the result and
            // error lambdas later replace that state.
            requestWithCustomLoading(
                { isLoading ->
                    if (isLoading) {
                        _multipleSubDeviceUiState.value = MultipleSubDeviceUiState.Loading
                    }
                },
                {
                    // Only the "devlist" key is requested from the private data store.
                    DevicePrivateDataServiceRepository.getDevicePrivateData(blEndpointInfo,
                        JSONArray().apply {
                            put("devlist")
                        })
                },
                { dataList ->
                    if (dataList?.data.isNullOrEmpty() || dataList?.data?.get(0)?.dataList.isNullOrEmpty()) {
                        _multipleSubDeviceUiState.value =
                            MultipleSubDeviceUiState.Empty
                    } else {
                        // The stored value is base64 text; decoding it yields the JSON array of
                        // sub-devices, and the cast assumes the item is a SubDeviceData.
                        val base64 = EndpointUtils.decryptBase64((dataList.data!![0].dataList[0] as SubDeviceData).value)
                        // The anonymous TypeToken keeps the generic List element type, so Gson
                        // builds MultipleSubDeviceItem objects and not raw maps.
                        val type = object : TypeToken<List<MultipleSubDeviceItem>?>() {}.type
                        val multipleSubDeviceItemList =
                            GsonProvider.gson.fromJson<List<MultipleSubDeviceItem>>(
                                base64,
                                type
                            )
                        _multipleSubDeviceUiState.value =
                            MultipleSubDeviceUiState.Success(multipleSubDeviceItemList)

                    }
                },
                {
                    // Only the exception message is passed on; the first argument is null.
                    _multipleSubDeviceUiState.value =
                        MultipleSubDeviceUiState.Error(null, it.message)

                }
            )
        }
    }

    fun requestMultipleSubDeviceSize(endpointInfoId: String) {
        requestMultipleSubDeviceSizeJob = viewModelScope.launch {
            // retry counts failed attempts only, and a good result breaks out, so at most three
            // control calls are made.
            var retry = 0
            var any: BLStdControlResult? = null
            // Up to three attempts until the device returns a successful result with data
            while (retry < 3) {
                val blStdControlParam = getMultipleSubDeviceListParam()
                any = withContext(Dispatchers.IO) {
                    BLEndpointSDKHelper.dnaCtrl(
                        endpointInfoId,
                        null,
                        blStdControlParam
                    )
                }
                // An attempt counts as failed when there is no result, it did not succeed, or it
                // carries no data.
                if (any == null || !any.succeed() || any.data == null) {
                    retry++
                } else {
                    break
                }
            }
            // The last attempt's result decides; after three failures Error is emitted with its
            // default arguments.
            if (any == null || !any.succeed() || any.data == null) {
                _multipleSubDeviceUiState.value =
                    MultipleSubDeviceUiState.Error()
                return@launch
            }
            try {
                // Reads the "ids" value from the returned data; a value that is not a JSONArray
                // throws here and is handled by the catch below.
                val jsonArray = EndpointControlDataUtils.checkOutItfValue(
                    any.data,
                    "ids"
                ) as JSONArray?
                val multipleSubDeviceItems = if (jsonArray != null) {
                    (0 until jsonArray.length()).map {
                        val indexOffSelf: Int = jsonArray.getInt(it)
                        // Each id becomes a device name of "AC-" plus the id padded to two digits,
                        // for example 3 gives "AC-03" and 123 gives "AC-123"; extend holds
                        // {"idx":3}.
                        MultipleSubDeviceItem(
                            devname = "AC-${indexOffSelf.toString().padStart(2, '0')}",
                            extend = JSONObject().put("idx", indexOffSelf).toString()
                        )
                    }
                } else {
                    // A missing "ids" value yields Success with an empty list, not the Empty
                    // state.
                    listOf<MultipleSubDeviceItem>()
                }
                _multipleSubDeviceUiState.value =
                    MultipleSubDeviceUiState.Success(multipleSubDeviceItems)
            } catch (e: Exception) {
                // Parse failures are only logged, so the UI state stays as it was before this
                // step.
                BLLogUtils.d(TAG, e.message)
            }
            BLLogUtils.d(TAG, "获取自己列表成功")
        }
    }
}
