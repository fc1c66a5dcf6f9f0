/*
 * Fetches the TCP port list used for device network configuration from a remote service, and no
 * failure escapes to the caller. The request and the parsing run on the IO dispatcher inside one
 * try block. HTTP errors, an empty body, a JSON null and thrown exceptions all end at the same
 * fallback list, which holds only port 443.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.respository

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.unify.libs.data_logic.device.service.IConfigNetService
import cn.com.broadlink.unify.libs.data_logic.device.service.data.TcpPortList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DeviceSmartConfigRepository {

    suspend fun getConfigTcpPortList(): TcpPortList = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = getIConfigNetService().getConfigNetServicePort()
            if (!response.isSuccessful) {
                BLLogUtils.w("DeviceSmartConfigRepository","getConfigTcpPortList unsuccessful: ${response.message()}")
                return@withContext defaultPortList
            }

            // The body stream is read once here. A null body and an empty string both take the
            // fallback.
            val responseBodyString = response.body()?.string()
            if (responseBodyString.isNullOrEmpty()) {
                return@withContext defaultPortList
            }

            val tcpPortList = GsonProvider.gson.fromJson(
                responseBodyString,
                TcpPortList::class.java
            )

            tcpPortList ?: defaultPortList
        } catch (e: Exception) {
            BLLogUtils.e("DeviceSmartConfigRepository","getConfigTcpPortList error: ${e.message}")
            defaultPortList
        }
    }

    private fun getIConfigNetService(): IConfigNetService =
        IConfigNetService.Creator.newService()

    private val defaultPortList = TcpPortList(tcpPortList = arrayListOf(443))
}
