package cn.com.broadlink.unify.libs.data_logic.room.service;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataFamilyRoom;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.ParamEditRoom;

import io.reactivex.Observable;

import j7.a_2;
import j7.i_2;
import j7.o_2;

public interface RoomService {

    @o_2("/appsync/group/room/query")
    Observable<BaseDataResult<DataFamilyRoom>> roomList(@i_2("familyId") String familyId);

    @o_2("/appsync/group/room/manage")
    Observable<BaseDataResult<DataEditRoom>> editRoom(@i_2("familyId") String familyId, @a_2 ParamEditRoom param);

    class Creater {
        /**
         * Only the first flag is read. A null, empty or false argument leaves error toasts off.
         */
        public static RoomService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory appServiceRetrofitFactory = new AppServiceRetrofitFactory();
            appServiceRetrofitFactory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            // Each call builds a fresh factory, so the toast setting applies only to this service
            // instance.
            return appServiceRetrofitFactory.get().b(RoomService.class);
        }
    }
}
