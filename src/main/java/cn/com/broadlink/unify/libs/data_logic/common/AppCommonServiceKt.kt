/*
 * Declares a Retrofit service for app-service calls. Creater.newService builds the proxy through
 * AppServiceRetrofitFactory. Its request method POSTs a raw body to a URL and headers chosen by
 * the caller, and returns the response unparsed.
 */
package cn.com.broadlink.unify.libs.data_logic.common

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 *    desc   :App-公共 IntfS
 */
interface AppCommonServiceKt {

    object Creater {
        fun newService(vararg showError: Boolean?): AppCommonServiceKt {
            val retrofitFactory = AppServiceRetrofitFactory()
            // Only the first vararg value counts, and only an explicit true turns on toast errors.
            // No argument, null or false all leave them off.
            retrofitFactory.showToastError(showError.isNotEmpty() && showError[0] == true)
            return retrofitFactory.get().create(AppCommonServiceKt::class.java)
        }
    }

    /**
     * desc:app-service请求接口
     */
    @POST
    suspend fun request(@HeaderMap headMap: HashMap<String, String>?, @Url url: String?, @Body requestBody: RequestBody): Response<ResponseBody>
}
