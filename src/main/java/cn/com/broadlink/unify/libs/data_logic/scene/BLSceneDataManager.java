/*
 * Connects the scene HTTP service with the local scene cache held by DBSceneHelper. Calls that
 * change scenes are chained with concatMap, so the cache is written only when the server reports
 * success, and the server result is passed on unchanged to the subscriber. Most calls use the
 * family id that BLFamilyCacheHelper holds at the moment the method is called. executeSceneLocal
 * instead reads a scene's device commands from the cache and sends them to devices one item at a
 * time, emitting progress as it goes.
 */
package cn.com.broadlink.unify.libs.data_logic.scene;

import android.text.TextUtils;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.data.BLSceneExecuteProgressResult;
import cn.com.broadlink.unify.libs.data_logic.scene.db.DBSceneHelper;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneExtendInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.BLSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.db.data.SceneDevItemInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.ISceneService;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneId;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneList;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.DataSceneTaskInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.ParamAddOrModifyScene;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.ParamDeleteSceneInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.ParamSceneAttributeUpdate;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.ParamSceneExecute;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.SceneClassifyInfo;
import cn.com.broadlink.unify.libs.data_logic.scene.service.data.SceneClassifyListResult;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class BLSceneDataManager {

    /**
     * Every cache read and write in this class goes through this single helper.
     */
    private final DBSceneHelper mDBSceneHelper = new DBSceneHelper(AppDBHelper.class);

    public Observable<BaseDataResult<DataSceneList>> sceneList(final String familyId, boolean showToastError) {
        // Only this call passes the caller's toast flag to the service factory; the other calls
        // here use newService() with no argument.
        return ISceneService.Creater.newService(showToastError).sceneList(familyId).concatMap(new Function<BaseDataResult<DataSceneList>, ObservableSource<? extends BaseDataResult<DataSceneList>>>() {
            @Override
            public ObservableSource<? extends BaseDataResult<DataSceneList>> apply(BaseDataResult<DataSceneList> result) {
                if (result != null && result.isSuccess()) {
                    List<DataSceneInfo> scenes = result.dataInfo(DataSceneList.class).getScenes();
                    // Deleting before inserting makes the cache match the server list exactly, so
                    // a scene removed on the server also disappears locally. A failed result
                    // leaves the old cache as it is.
                    mDBSceneHelper.deleteSceneList(familyId);
                    mDBSceneHelper.insterSceneList(familyId, scenes);
                }
                return Observable.just(result);
            }
        });
    }


    public List<SceneClassifyInfo> sceneClassifyCacheList() {
        ArrayList arrayList = new ArrayList();
        return arrayList;
    }

    /**
     * Reads from the cache only, for the family currently held by BLFamilyCacheHelper. It makes no
     * network call.
     */
    public List<BLSceneInfo> sceneCacheList() {
        return sceneCacheList(BLFamilyCacheHelper.curtFamilyID());
    }

    public List<BLSceneInfo> sceneCacheList(String familyId) {
        return mDBSceneHelper.sceneInfoList(familyId);
    }

    public Observable<SceneClassifyListResult> sceneClassifyList() {
        return ISceneService.Creater.newService().sceneClassifyList();
    }

    public Observable<BaseDataResult> createOrUpdateScene(final BLSceneInfo sceneInfo, List<SceneDevItemInfo> sceneDevList) {
        final String familyId = BLFamilyCacheHelper.curtFamilyID();
        final DataSceneInfo dataSceneInfo = new DataSceneInfo();
        // The request object is a copy of the scene with the device list attached, so the caller's
        // sceneInfo is not changed by building it.
        dataSceneInfo.paste(sceneInfo);
        dataSceneInfo.setScenedev(sceneDevList);
        // A null scene id marks a scene that was never saved, so "add" is sent. A scene that
        // already has an id is sent as "update".
        final String flag = sceneInfo.getSceneId() == null ? "add" : "update";
        ParamAddOrModifyScene param = new ParamAddOrModifyScene();
        param.setSceneInfo(dataSceneInfo);
        return ISceneService.Creater.newService().createOrUpdateScene(flag, familyId, param).concatMap(new Function<BaseDataResult<DataSceneId>, ObservableSource<? extends BaseDataResult>>() {
            @Override
            public ObservableSource<? extends BaseDataResult> apply(BaseDataResult<DataSceneId> result) {
                // Only on an add is the server's new id copied back, into both the request copy
                // and the caller's sceneInfo, so the caller can use the id afterwards.
                if (result != null && result.isSuccess() && dataSceneInfo.getSceneId() == null) {
                    final String sceneId = result.dataInfo(DataSceneId.class).getSceneId();
                    dataSceneInfo.setSceneId(sceneId);
                    sceneInfo.setSceneId(sceneId);
                }
                // The local copy is written only after the server accepts the scene.
                if (result != null && result.isSuccess()) {
                    mDBSceneHelper.createOrUpdateScene(familyId, dataSceneInfo);
                }
                return Observable.just(result);
            }
        });
    }

    /**
     * Wraps the single id in a one-element list, so both overloads share one request and cache
     * path.
     */
    public Observable<BaseDataResult> deleteScene(String sceneId) {
        List<String> sceneIdList = new ArrayList<>();
        sceneIdList.add(sceneId);
        return deleteScene(sceneIdList);
    }

    public Observable<BaseDataResult> deleteScene(final List<String> sceneIdList) {
        ParamDeleteSceneInfo param = new ParamDeleteSceneInfo();
        // Each id becomes its own entry; an empty list yields a request with no entries.
        for (String id : sceneIdList) {
            ParamDeleteSceneInfo.DeleteSceneInfo item = new ParamDeleteSceneInfo.DeleteSceneInfo();
            item.setSceneId(id);
            param.getSceneList().add(item);
        }
        return ISceneService.Creater.newService().deleteScene(BLFamilyCacheHelper.curtFamilyID(), param)
                .concatMap(new Function<BaseDataResult, ObservableSource<? extends BaseDataResult>>() {
                    @Override
                    public ObservableSource<? extends BaseDataResult> apply(BaseDataResult result) {
                        if (result != null && result.isSuccess()) {
                            // Cached scenes are removed by id only after the server confirms, so a
                            // failed delete leaves them in the cache.
                            mDBSceneHelper.deleteSceneList(sceneIdList);
                        }
                        return Observable.just(result);
                    }
                });
    }

    public Observable<BLSceneExecuteProgressResult> executeSceneLocal(BLSceneInfo sceneInfo) {
        final String sceneId = sceneInfo.getSceneId();
        // The command list is read from the cache when this method is called, not at subscription.
        // Cache changes made in between are therefore not picked up.
        final List<SceneDevItemInfo> sceneDevItemInfoList = mDBSceneHelper.sceneDevCmdListList(sceneId);
        return Observable.create(new ObservableOnSubscribe<BLSceneExecuteProgressResult>() {
            @Override
            public void subscribe(ObservableEmitter<BLSceneExecuteProgressResult> emitter) {
                // The device control calls run one after another, on whichever thread subscribes.
                for (int i = 0; i < sceneDevItemInfoList.size(); i++) {
                    BLSceneExecuteProgressResult progressResult = new BLSceneExecuteProgressResult();
                    BLLogUtils.i("executeScene item:" + i);
                    final SceneDevItemInfo devItemInfo = sceneDevItemInfoList.get(i);
                    // This status is replaced once the item's commands have been sent.
                    progressResult.setStatus(10002);
                    // The percentage counts the current item as done and is truncated. With 3
                    // items it goes 33, 66, 100.
                    progressResult.setProgress((int) ((i + 1) * 100.0f / sceneDevItemInfoList.size()));
                    progressResult.setDevItemInfo(devItemInfo);
                    List<BLStdData> cmdList = devItemInfo.getContentInfo().getCmdParamList();
                    // Sub-devices are controlled through their gateway
                    final String deviceId = TextUtils.isEmpty(devItemInfo.getGatewayId()) ? devItemInfo.getEndpointId() : devItemInfo.getGatewayId();
                    // The sub-device is null when the endpoint is addressed directly. It is the
                    // endpoint id when a gateway id is present.
                    final String subDevice = TextUtils.isEmpty(devItemInfo.getGatewayId()) ? null : devItemInfo.getEndpointId();
                    BLBaseResult ctrlResult = null;
                    // Every command is sent even after one fails; only the last command's result
                    // decides the item's status.
                    for (BLStdData blStdData : cmdList) {
                        BLStdControlParam param = new BLStdControlParam();
                        param.setParams(blStdData.getParams());
                        param.setVals(blStdData.getVals());
                        ctrlResult = BLEndpointSDKHelper.dnaCtrl(deviceId, subDevice, param);
                    }
                    // The status is 0 only if the last command succeeded. An item with no commands
                    // leaves ctrlResult null and gets 10003.
                    progressResult.setStatus(ctrlResult != null && ctrlResult.succeed() ? 0 : 10003);
                    emitter.onNext(progressResult);
                }
                // Completion follows the last item, so an empty command list completes without
                // emitting any progress.
                emitter.onComplete();
            }
        });
    }

    /**
     * Asks the server to run the scene, sending its id and the SDK license. The reply type,
     * DataSceneTaskInfo, is the same type that executeSceneRemoteCancel builds from a task id.
     */
    public Observable<BaseDataResult<DataSceneTaskInfo>> executeSceneRemote(BLSceneInfo sceneInfo) {
        String familyId = BLFamilyCacheHelper.curtFamilyID();
        ParamSceneExecute paramExecute = new ParamSceneExecute();
        paramExecute.setSceneid(sceneInfo.getSceneId());
        paramExecute.setLicense(BLLet.getLicense());
        return ISceneService.Creater.newService().sceneExecute(familyId, paramExecute);
    }

    /**
     * Sends the task id with the license and touches no cache.
     */
    public Observable<BaseDataResult> executeSceneRemoteCancel(String taskId) {
        String familyId = BLFamilyCacheHelper.curtFamilyID();
        DataSceneTaskInfo paramCancel = new DataSceneTaskInfo();
        paramCancel.setTaskid(taskId);
        paramCancel.setLicense(BLLet.getLicense());
        return ISceneService.Creater.newService().sceneExecuteCancel(familyId, paramCancel);
    }

    public Observable<BaseResult> updateSceneExtend(final String sceneId, BLSceneExtendInfo extend) {
        final String familyId = BLFamilyCacheHelper.curtFamilyID();
        // The extend object is serialized once, so the same JSON string goes to the server and, on
        // success, into the cache.
        final String newExtendStr = JSON.toJSONString(extend);

        ParamSceneAttributeUpdate.DataSceneAttributeInfo.Attribute attribute = new ParamSceneAttributeUpdate.DataSceneAttributeInfo.Attribute();
        // The attribute name selects which scene field the server updates; here that field carries
        // the JSON text.
        attribute.setAttributeName("extend");
        attribute.setAttributeValue(newExtendStr);
        ParamSceneAttributeUpdate.DataSceneAttributeInfo attributeInfo = new ParamSceneAttributeUpdate.DataSceneAttributeInfo();
        attributeInfo.setSceneId(sceneId);
        attributeInfo.getAttributes().add(attribute);
        ParamSceneAttributeUpdate param = new ParamSceneAttributeUpdate();
        param.getSceneList().add(attributeInfo);
        return ISceneService.Creater.newService().updateSceneAttribute(familyId, param).concatMap(new Function<BaseResult, ObservableSource<? extends BaseResult>>() {
            @Override
            public ObservableSource<? extends BaseResult> apply(BaseResult result) {
                if (result != null && result.isSuccess()) {
                    mDBSceneHelper.updateSceneExtend(sceneId, newExtendStr);
                }
                return Observable.just(result);
            }
        });
    }

    public Observable<BaseResult> updateSceneName(final String sceneId, final String newName) {
        final String familyId = BLFamilyCacheHelper.curtFamilyID();
        ParamSceneAttributeUpdate.DataSceneAttributeInfo.Attribute attribute = new ParamSceneAttributeUpdate.DataSceneAttributeInfo.Attribute();
        // Same request shape as the extend update, with "friendlyName" as the attribute name.
        attribute.setAttributeName("friendlyName");
        attribute.setAttributeValue(newName);
        ParamSceneAttributeUpdate.DataSceneAttributeInfo attributeInfo = new ParamSceneAttributeUpdate.DataSceneAttributeInfo();
        attributeInfo.setSceneId(sceneId);
        attributeInfo.getAttributes().add(attribute);
        ParamSceneAttributeUpdate param = new ParamSceneAttributeUpdate();
        param.getSceneList().add(attributeInfo);
        return ISceneService.Creater.newService().updateSceneAttribute(familyId, param).concatMap(new Function<BaseResult, ObservableSource<? extends BaseResult>>() {
            @Override
            public ObservableSource<? extends BaseResult> apply(BaseResult result) {
                if (result != null && result.isSuccess()) {
                    // The cached name changes only after the server accepts the rename.
                    mDBSceneHelper.updateSceneName(sceneId, newName);
                }
                return Observable.just(result);
            }
        });
    }

    /**
     * Cache-only read of the device command items stored for one scene, the same list that
     * executeSceneLocal sends.
     */
    public List<SceneDevItemInfo> sceneDevCmdListList(String sceneId) {
        return mDBSceneHelper.sceneDevCmdListList(sceneId);
    }
}
