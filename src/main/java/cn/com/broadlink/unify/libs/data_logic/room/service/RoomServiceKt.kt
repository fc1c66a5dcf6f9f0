/*
 * Declares a Retrofit API that queries a family's rooms. Creator passes the toast flag to
 * AppServiceRetrofitFactory, then creates the service from the Retrofit instance that the factory
 * returns.
 */
package cn.com.broadlink.unify.libs.data_logic.room.service

import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataFamilyRoom
import retrofit2.http.Header
import retrofit2.http.POST

interface RoomServiceKt {
    object Creator {
        fun newService(isShowToastError: Boolean): RoomServiceKt {
            val appServiceRetrofitFactory = AppServiceRetrofitFactory()
            appServiceRetrofitFactory.showToastError(isShowToastError)
            return appServiceRetrofitFactory.get().create(RoomServiceKt::class.java)
        }
    }

    /**
     * Sends a POST with no body. The family id travels only in the familyId header, and the reply
     * comes wrapped in BaseData.
     */
    @POST("/appsync/group/room/query")
    suspend fun roomList(@Header("familyId") familyId: String): BaseData<DataFamilyRoom>
}
