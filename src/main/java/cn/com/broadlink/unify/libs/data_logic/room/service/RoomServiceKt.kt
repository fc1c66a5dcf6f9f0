package cn.com.broadlink.unify.libs.data_logic.room.service

import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataFamilyRoom
import mb.i_2
import mb.o_2

interface RoomServiceKt {
    object Creator {
        /**
         * Each call builds its own factory, so the toast setting applies only to the service
         * returned here.
         */
        fun newService(isShowToastError: Boolean): RoomServiceKt {
            val appServiceRetrofitFactory = AppServiceRetrofitFactory()
            appServiceRetrofitFactory.showToastError(isShowToastError)
            return appServiceRetrofitFactory.gsonConvert.b(RoomServiceKt::class.java)
        }
    }

    @o_2("/appsync/group/room/query")
    suspend fun roomList(@i_2("familyId") familyId: String): BaseData<DataFamilyRoom>
}
