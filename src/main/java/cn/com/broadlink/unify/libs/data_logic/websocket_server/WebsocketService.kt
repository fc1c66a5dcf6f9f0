/*
 * Defines a Retrofit API with one suspend call that POSTs with no body and returns server URL info
 * wrapped in BaseData; Creator builds an instance of it.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server

import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.DataServerUrlInfo
import retrofit2.http.POST

interface WebsocketServiceKt {

    @POST("/appsync/apprelay/geturl")
    suspend fun serverUrls(
    ): BaseData<DataServerUrlInfo>

    object Creator {

        public fun newService(isShowToastError: Boolean): WebsocketServiceKt {
            val factory = AppServiceRetrofitFactory()
            factory.showToastError(isShowToastError)
            // Each call makes a fresh factory, so the toast setting is not shared between
            // services.
            return factory.get().create(WebsocketServiceKt::class.java)
        }
    }
}
