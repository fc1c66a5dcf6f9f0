/*
 * Retrofit interface for the room endpoints. Both POST calls send the family id as a "familyId"
 * header: one fetches the family's rooms, and the other sends room edits as a JSON body. Creater
 * builds an instance from the app's Retrofit factory.
 */
package cn.com.broadlink.unify.libs.data_logic.room.service;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataFamilyRoom;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.ParamEditRoom;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RoomService {

    @POST("/appsync/group/room/query")
    Observable<BaseDataResult<DataFamilyRoom>> roomList(@Header("familyId") String familyId);

    @POST("/appsync/group/room/manage")
    Observable<BaseDataResult<DataEditRoom>> editRoom(@Header("familyId") String familyId, @Body ParamEditRoom param);

    class Creater {
        public static RoomService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory appServiceRetrofitFactory = new AppServiceRetrofitFactory();
            // The toast flag is on only when a first argument is given and is true. Calling
            // newService() with no arguments turns it off.
            appServiceRetrofitFactory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return appServiceRetrofitFactory.get().create(RoomService.class);
        }
    }
}
