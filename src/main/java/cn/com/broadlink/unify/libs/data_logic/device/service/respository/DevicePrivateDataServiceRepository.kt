/*
 * Builds JSON request bodies for reading and writing a device's private fields and sends them
 * through the endpoint service. Each method decodes the endpoint's base64 cookie as JSON and takes
 * its "aeskey". When that key is non-empty, it adds a token derived from the endpoint id and key.
 * The two read methods wrap per-device entries in a "devList" object and return the service's
 * result, or null on any exception. The write method posts a bare array and reports to an optional
 * Cordova callback instead of returning data.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.respository

import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointServiceKt
import cn.com.broadlink.unify.libs.data_logic.device.service.data.PrivateDataDeviceResult
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.cordova.CallbackContext
import org.json.JSONArray
import org.json.JSONObject

object DevicePrivateDataServiceRepository {
    private val TAG = DevicePrivateDataServiceRepository::class.java.simpleName

    /**
     * 获取私有字段
     */
    suspend fun getDevicePrivateData(endpoint: BLEndpointInfo, mtagList: JSONArray): BaseData<List<PrivateDataDeviceResult>>? = try {
        // A cookie that is not valid base64 JSON, or that lacks "aeskey", throws here because
        // getString throws rather than returning null; the catch below turns this into a null
        // result.
        val cookie = JSONObject(BLEncryptUtils.base64decode(endpoint.cookie))
        val aesKey = cookie.getString("aeskey")
        val jsonObject = JSONObject().apply {
            put("did", endpoint.endpointId)
            put("pid", endpoint.productId)
            put("mtagList", mtagList) //私有字段的key数组
            // With an empty key the entry is sent without a token.
            if (!aesKey.isNullOrEmpty()) {
                val token =  EndpointUtils.getPrivateDataToken(endpoint.endpointId,aesKey)
                put("token", token)
            }
        }
        val body = JSONObject().apply {
            // The single entry still goes inside a one-element array, the same shape the batch
            // method sends.
            put("devList", JSONArray().put(jsonObject))
        }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        IEndpointServiceKt.Creator.newService().getDevicePrivateData(body)

    } catch (e: Exception) {
        BLLogUtils.e("getMultipleSubDeviceList_error" + e.message)
        null
    }
    /**
     * 获取私有字段
     * 多设备批量查询
     */
    suspend fun getDevicePrivateDataList(endpoints: List<BLEndpointInfo>, mtagList: JSONArray): BaseData<List<PrivateDataDeviceResult>>? = try {
        // Holds one entry per device in the order of endpoints; an empty list sends an empty
        // devList.
        val jsonObject = JSONArray()
        endpoints.forEach { endpoint ->
            val cookie = JSONObject(BLEncryptUtils.base64decode(endpoint.cookie))
            val aesKey = cookie.getString("aeskey")
            val params = JSONObject().apply {
                put("did", endpoint.endpointId)
                put("pid", endpoint.productId)
                // Every device is queried for the same mtagList.
                put("mtagList", mtagList) //私有字段的key数组
                if (!aesKey.isNullOrEmpty()) {
                    val token =  EndpointUtils.getPrivateDataToken(endpoint.endpointId,aesKey)
                    put("token", token)
                }
            }
            jsonObject.put(params)
        }
        val body = JSONObject().apply {
            put("devList", jsonObject)
        }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        IEndpointServiceKt.Creator.newService().getDevicePrivateData(body)

    } catch (e: Exception) {
        BLLogUtils.e("getMultipleSubDeviceList_error" + e.message)
        null
    }

    /**
     * 私有字段
     */
    suspend fun setDevicePrivateData(info: BLEndpointInfo, dataJSONObject: JSONObject,callbackContext: CallbackContext? = null) = withContext(Dispatchers.IO) {
        try {
            val cookie = JSONObject(BLEncryptUtils.base64decode(info.cookie))
            val aesKey = cookie.getString("aeskey")
            val jsonObject = JSONObject().apply {
                put("did", info.endpointId)
                put("pid", info.productId)
                if (!aesKey.isNullOrEmpty()) {
                    val token =  EndpointUtils.getPrivateDataToken(info.endpointId,aesKey)
                    put("token", token)
                }
                // Only one data object is written per call, wrapped in a one-element dataList.
                put("dataList", JSONArray().put(dataJSONObject))
            }
            // Unlike the read requests, the body is a top-level array with no devList wrapper.
            val body = JSONArray().apply {
                put(jsonObject)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            val data = IEndpointServiceKt.Creator.newService().addDevicePrivateData(body)
            // Callback methods are invoked on the Main dispatcher. Success receives the response
            // code even when the service reports failure, leaving the caller to interpret that
            // code.
            withContext(Dispatchers.Main) {
                callbackContext?.success(data.code)
            }
            if (data.isSuccess) {
                BLLogUtils.d(TAG,"setDevicePrivateDataSuccess" + data.status)
            } else {
                BLLogUtils.d(TAG,"setDevicePrivateDataFailure")
            }
        }catch (e: Exception){
            // Exceptions from parsing or from the request reach the callback as an error carrying
            // the exception message.
            withContext(Dispatchers.Main) {
                callbackContext?.error(e.message)
            }
            BLLogUtils.d(TAG,"setDevicePrivateDataError: " + e.message)
        }
    }
}
