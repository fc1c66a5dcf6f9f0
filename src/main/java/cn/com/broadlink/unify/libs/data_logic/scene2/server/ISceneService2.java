/*
 * Retrofit interface for the timer task endpoint. Query, upsert and delete all POST to the same
 * path with the family id as a query parameter, and the server tells them apart only by the
 * command field in the request body. Query and upsert replies come back as BaseTimerResult, whose
 * payload is parsed later into TimerQueryResult or TimerUpsertResult. Delete returns a plain
 * BaseResult.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2.server;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.ParamDeleteTimer;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.ParamQueryTimer;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.ParamUpsertTimer;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.TimerQueryResult;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.TimerUpsertResult;

import io.reactivex.Observable;

import retrofit2.http.Query;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ISceneService2 {

    @POST("/appfront/v1/timertask/manage")
    Observable<BaseTimerResult<TimerQueryResult>> queryScene(@Query("familyId") String familyId, @Body ParamQueryTimer paramQueryTimer);

    @POST("/appfront/v1/timertask/manage")
    Observable<BaseTimerResult<TimerUpsertResult>> upsertScene(@Query("familyId") String familyId, @Body ParamUpsertTimer paramUpsertTimer);

    @POST("/appfront/v1/timertask/manage")
    Observable<BaseResult> deleteScene(@Query("familyId") String familyId, @Body ParamDeleteTimer paramDeleteTimer);

    class Creater {
        /**
         * Only the first vararg counts: it turns on toast display of errors, and a missing, empty
         * or null argument list leaves it off.
         */
        public static ISceneService2 newService(Boolean... showToastError) {
            AppServiceRetrofitFactory serviceRetrofitFactory = new AppServiceRetrofitFactory();
            serviceRetrofitFactory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            return serviceRetrofitFactory.get().create(ISceneService2.class);
        }
    }
}
