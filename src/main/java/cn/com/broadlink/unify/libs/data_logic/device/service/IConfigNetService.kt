/*
 * Fetches a config JSON from the app server as a raw Response, so the caller checks the status and
 * parses the body.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory

import okhttp3.ResponseBody

import retrofit2.Response

import retrofit2.http.GET

interface IConfigNetService {

    object Creator {
        fun newService(showToastError: Boolean? = null): IConfigNetService {
            return AppServiceRetrofitFactory().apply {
                // Toasts show only for true; null counts as false.
                showToastError(showToastError == true)
            }.get().create(IConfigNetService::class.java)
        }
    }

    /**
     * 获取智能配网服务端口
     */
    @GET("/appfront/v1/webui/app_config_list/config.json")
    suspend fun getConfigNetServicePort(): Response<ResponseBody>
}
