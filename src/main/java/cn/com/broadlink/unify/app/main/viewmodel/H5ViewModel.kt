/*
 * Fetches a device's private data on the IO dispatcher and returns its first value after Base64
 * decoding, or null when there is nothing to return.
 */
package cn.com.broadlink.unify.app.main.viewmodel

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.service.data.PrivateDataDeviceResult
import cn.com.broadlink.unify.libs.data_logic.device.service.respository.DevicePrivateDataServiceRepository
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.multi_language.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class H5ViewModel : BaseViewModel() {
    var reloadTime = 0
    var reloadMaxTime = 3

    /**
     * Only the first data element is read, and only if it is a PrivateDataDeviceResult, and then
     * only its first dataList entry; a missing response, a wrong type, an empty list or a null
     * value each fall through to null.
     */
    suspend fun fetchDevicePrivateData(info: BLEndpointInfo, array: JSONArray): String? {
        return withContext(Dispatchers.IO) {
            try {
                val base = DevicePrivateDataServiceRepository.getDevicePrivateData(info, array)
                val result = base?.data?.firstOrNull() as? PrivateDataDeviceResult
                result?.dataList?.firstOrNull()?.let { bean ->
                    bean.value?.let { value ->
                        return@withContext EndpointUtils.decryptBase64(value)
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable, including a decoding failure, is logged here and ends in a null
                // result instead of being rethrown.
                BLLogUtils.e("fetchError", e.message ?: "")
            }

            return@withContext null
        }
    }
}
