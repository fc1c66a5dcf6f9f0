/*
 * Retrofit description of the scene endpoints: every call is a POST returning an RxJava
 * Observable, and all but one pass the family in a familyid header. Creater builds the service
 * from AppServiceRetrofitFactory, which supplies the base address and shared handling.
 * sceneExecute returns a DataSceneTaskInfo that sceneExecuteCancel takes back as its body, so a
 * cancel needs the reply of a run first.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.service;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneId;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneList;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.ParamAddOrModifyScene;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.ParamDeleteSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.ParamSceneAttributeUpdate;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.ParamSceneExecute;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.SceneClassifyListResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calls for the scenes of a family (first version): list, categories, add or update, delete,
 * cloud run and its cancel, and attribute edits.
 */
public interface ISceneService {

    @POST("/appsync/group/scene/query")
    Observable<BaseDataResult<DataSceneList>> sceneList(@Header("familyid") String familyId);

    /**
     * The only call here without a familyid header.
     */
    @POST("/appsync/group/scene/classify/query")
    Observable<SceneClassifyListResult> sceneClassifyList();

    /**
     * flag is "add" for a new scene and "update" for a stored one.
     */
    @POST("/appsync/group/scene/manage")
    Observable<BaseDataResult<DataSceneId>> createOrUpdateScene(@Query("operation") String flag, @Header("familyid") String familyId, @Body ParamAddOrModifyScene param);

    /**
     * The operation is fixed in the path here, while createOrUpdateScene passes it as a query. The
     * body lists sceneIds, so one call can delete several scenes.
     */
    @POST("/appsync/group/scene/manage?operation=del")
    Observable<BaseDataResult> deleteScene(@Header("familyid") String familyId, @Body ParamDeleteSceneInfo param);

    @POST("/appsync/group/scene/execute")
    Observable<BaseDataResult<DataSceneTaskInfo>> sceneExecute(@Header("familyid") String familyId, @Body ParamSceneExecute param);

    @POST("/appsync/group/scene/execute/cancel")
    Observable<BaseDataResult> sceneExecuteCancel(@Header("familyid") String familyId, @Body DataSceneTaskInfo param);

    /**
     * Returns a plain BaseResult with no data payload, unlike the other write calls.
     */
    @POST("/appsync/group/scene/updateattribute")
    Observable<BaseResult> updateSceneAttribute(@Header("familyid") String familyId, @Body ParamSceneAttributeUpdate param);

    class Creater {
        /**
         * Only the first flag is read; none or false turns error toasts off.
         */
        public static ISceneService newService(Boolean... showToastError) {
            AppServiceRetrofitFactory retrofitFactory = new AppServiceRetrofitFactory();
            // A null array and empty varargs both give false. For example, newService() and
            // newService(false) build the same service, and newService(true, false) shows toasts.
            // A null first element would fail when unboxed.
            retrofitFactory.showToastError(showToastError != null && showToastError.length > 0 && showToastError[0]);
            // A new factory is built on every call, so nothing is shared between services.
            return retrofitFactory.get().create(ISceneService.class);
        }
    }
}
