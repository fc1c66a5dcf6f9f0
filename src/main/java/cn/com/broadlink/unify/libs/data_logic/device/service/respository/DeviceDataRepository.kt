/*
 * Sends single-attribute endpoint updates (cookie or extern) to the endpoint service. On success
 * it re-registers the device with the SDK network layer and publishes the endpoint on a shared
 * flow. The extern path also saves the endpoint to the local database and reports the outcome to
 * an optional Cordova callback, running on the IO dispatcher. The cookie path runs on the caller's
 * dispatcher and only logs. Both catch exceptions rather than rethrowing them.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.respository

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.unify.libs.data_logic.common.BLServiceManager
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointServiceKt
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamModifyEndpointAttrs
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamModifyEndpointAttrs.EndpointInfo.Attribute

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import org.apache.cordova.CallbackContext

object DeviceDataRepository {
    private const val TAG = "DeviceDataRepository"

    /**
     * Called once per update; the service is not kept in a field.
     */
    private fun getService(): IEndpointServiceKt {
        return IEndpointServiceKt.Creator.newService()
    }

    /**
     * Replay 1 lets a collector that subscribes later still receive the most recently updated
     * endpoint. The extra buffer slot gives the non-suspending tryEmit room when collectors lag.
     */
    private val _deviceUpdateEvent = MutableSharedFlow<BLEndpointInfo>(1, 1)
    val deviceUpdateEvent: SharedFlow<BLEndpointInfo> = _deviceUpdateEvent.asSharedFlow()

    /**
     * The request holds one endpoint carrying a single attribute named cookie, taken from the
     * given endpoint.
     */
    suspend fun requestUpdateDeviceCookie(familyId: String, blEndpointInfo: BLEndpointInfo) {
        try {
            val param = ParamModifyEndpointAttrs()
            val endpointInfo = ParamModifyEndpointAttrs.EndpointInfo()
            endpointInfo.endpointId = blEndpointInfo.getEndpointId()
            val attribute = Attribute<String>()
            attribute.attributeName = "cookie"
            attribute.attributeValue = blEndpointInfo.getCookie()
            endpointInfo.attributes.add(attribute)
            param.endpoints.add(endpointInfo)
            val result = getService().modifyEndpointInfo(familyId, param)
            // On failure nothing is emitted and the device is not re-added; only the log line
            // below records the result.
            if (result.isSuccess) {
                BLEndpointSDKHelper.addDevToNetWorkInit(blEndpointInfo)
                _deviceUpdateEvent.tryEmit(blEndpointInfo)
            }
            BLLogUtils.e(TAG, "requestUpdateDeviceExtendResult: ${result.isSuccess}")
        } catch (e: Exception) {
            BLLogUtils.e(TAG, "requestUpdateDeviceExtendError: ${e.message}")
        }
    }

    /**
     * The callback may be null, in which case the outcome is only logged. The network and database
     * work runs on the IO dispatcher.
     */
    suspend fun requestUpdateDeviceExtern(familyId: String, blEndpointInfo: BLEndpointInfo, callbackContext: CallbackContext?): Unit? {
        return withContext(Dispatchers.IO) {
            try {
                val param = ParamModifyEndpointAttrs()
                val endpointInfo = ParamModifyEndpointAttrs.EndpointInfo()
                endpointInfo.endpointId = blEndpointInfo.getEndpointId()
                val attribute = Attribute<String>()
                attribute.attributeName = "extern"
                attribute.attributeValue = blEndpointInfo.getExtern()
                endpointInfo.attributes.add(attribute)
                param.endpoints.add(endpointInfo)
                val result = getService().modifyEndpointInfo(familyId, param)
                if (result.isSuccess) {
                    BLLogUtils.d(TAG, "updateDeviceExtend_success" + result.status)
                    BLLogUtils.d(TAG, "更新扩展字段成功: ${blEndpointInfo.getEndpointId()}")
                    BLEndpointSDKHelper.addDevToNetWorkInit(blEndpointInfo)
                    // The endpoint is saved locally only after the server accepts the change, and
                    // before the flow emission and the Cordova success callback.
                    BLServiceManager.getEndpointDBHelper().insert(familyId, blEndpointInfo)
                    _deviceUpdateEvent.tryEmit(blEndpointInfo)
                    callbackContext?.success()
                } else {
                    BLLogUtils.d(TAG, "updateDeviceExtend_failure")
                    callbackContext?.error(result.error)
                }
            } catch (e: Exception) {
                // Exceptions from building the request, calling the service or saving locally all
                // reach the callback as an error carrying the exception message.
                callbackContext?.error(e.message)
                BLLogUtils.e(TAG, "requestUpdateDeviceExtendError: ${e.message}")
            }
        }
    }
}
