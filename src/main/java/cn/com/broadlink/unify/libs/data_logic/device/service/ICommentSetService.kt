package cn.com.broadlink.unify.libs.data_logic.device.service

import cn.com.broadlink.tool.libs.common.http.data.BaseResult
import cn.com.broadlink.tool.libs.common.http.data.BaseResultData
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory
import cn.com.broadlink.tool.libs.common.tools.laguage.AppResLanguageInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Calls of the "me" settings: the languages offered, and the upload of the network-setup log as a
 * report of the given name.
 */
interface ICommentSetService {

    object Creator {
        /**
         * Toasts show only when true is passed. Each call creates a new factory.
         */
        fun newService(showToastError: Boolean? = null): ICommentSetService {
            return AppServiceRetrofitFactory().apply {
                showToastError(showToastError == true)
            }.get().create(ICommentSetService::class.java)
        }
    }

    @GET("/appfront/v1/i18n/language/list")
    suspend fun i18nSupportLanguageList(): BaseResultData<List<AppResLanguageInfo>>

    @POST("/appfront/v1/webapi/device/stats")
    suspend fun uploadConfigLog(@Query("report") report: String, @Body param: RequestBody): BaseResult
}
