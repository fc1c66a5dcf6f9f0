/*
 * Keeps scene timers in step between the server and a local database for the current family.
 * Writes go to the server first: createOrUpdateScene and deleteScene call the remote service and,
 * inside a concatMap, change the local table only when the result reports success, then emit the
 * server result unchanged. sceneList fetches the family's timers, turns each payload into a
 * SceneTimerDB and replaces that family's cached rows with them, while sceneCacheList reads local
 * rows without any request. Records go out through parseSceneIno2payload and come back through
 * parsePayload2SceneInfo and getSceneTimerDB.
 */
package cn.com.broadlink.unify.libs.data_logic.scene2;

import android.text.TextUtils;
import android.util.Pair;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.DBSceneHelper2;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.BaseTimerResult;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.ISceneService2;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.ParamDeleteTimer;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.ParamQueryTimer;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.ParamUpsertTimer;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.PayloadInfo;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.TimeInfo;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.TimerQueryResult;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.TimerUpsertResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class BLSceneDataManager2 {
    public static String SCENE_EDIT_DEVICE_TYPE_ACTION;
    public static String SCENE_EDIT_ACTION;

    public static     final String TAG = "BLSceneDataManager2";
    /**
     * One database helper per manager instance, bound to AppDBHelper; every local read and write
     * below goes through it.
     */
    private final DBSceneHelper2 mDBSceneHelper = new DBSceneHelper2(AppDBHelper.class);

    /** Builds a scene record from the payload, reading each action's endpointId from the JSON array in its data. */
    private SceneTimerDB parsePayload2SceneInfo(PayloadInfo payloadInfo) {
        SceneTimerDB sceneInfo = null;
        String sceneInfoJsonStr = payloadInfo.getData();
        String[] endpointIds = null;
        try {
            // Null or empty data yields no record, so sceneList skips this timer instead of
            // caching it.
            if (TextUtils.isEmpty(sceneInfoJsonStr)) {
                return null;
            }
            // The data must be a JSON array whose elements each carry a "Data" string that is
            // itself a JSON object holding endpointId; two elements give an array of two endpoint
            // ids in element order.
            JSONArray jsonArray = JSON.parseArray(sceneInfoJsonStr);
            endpointIds = new String[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i++) {
                final JSONObject deviceDataJsonObject = jsonArray.getJSONObject(i);
                final String dataData = deviceDataJsonObject.getString("Data");
                final JSONObject eppointIdObject = JSON.parseObject(dataData);
                endpointIds[i] = eppointIdObject.getString("endpointId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (endpointIds == null) {
            return null;
        }
        sceneInfo = getSceneTimerDB(payloadInfo, endpointIds, sceneInfoJsonStr);
        return sceneInfo;
    }

    /**
     * Copies payload fields one to one and keeps the raw action JSON next to the extracted
     * endpoint ids; time, zone and weekdays come from the nested timer object, which must be
     * present.
     */
    private static SceneTimerDB getSceneTimerDB(PayloadInfo payloadInfo, String[] endpointIds, String sceneInfoJsonStr) {
        SceneTimerDB sceneInfo;
        sceneInfo = new SceneTimerDB();
        sceneInfo.setEndpointIdStringArray(endpointIds);
        sceneInfo.setAction(sceneInfoJsonStr);
        sceneInfo.setJobId(payloadInfo.getJobid());
        sceneInfo.setName(payloadInfo.getName());
        sceneInfo.setFamilyId(payloadInfo.getFamilyid());
        sceneInfo.setType(payloadInfo.getType());
        sceneInfo.setUserid(payloadInfo.getUserid());
        sceneInfo.setEnable(payloadInfo.getEnable());
        sceneInfo.setTime(payloadInfo.getTimer().getTime());
        sceneInfo.setZone(payloadInfo.getTimer().getZoneinfo());
        sceneInfo.setWeekdays(payloadInfo.getTimer().getWeekdays());
        sceneInfo.setPushUrl(payloadInfo.getPushurl());
        sceneInfo.setExtern(payloadInfo.getExtern());
        return sceneInfo;
    }

    /**
     * Fills upsertTimer in place, the reverse of getSceneTimerDB: the stored action JSON goes back
     * as the payload data, and time, zone and weekdays are regrouped into a TimeInfo.
     */
    private void parseSceneIno2payload(ParamUpsertTimer upsertTimer, SceneTimerDB sceneInfo) {
        PayloadInfo data = new PayloadInfo();
        data.setJobid(sceneInfo.getJobId());
        data.setName(sceneInfo.getName());
        data.setFamilyid(sceneInfo.getFamilyId());
        data.setType(sceneInfo.getType());
        data.setUserid(sceneInfo.getUserid());
        data.setEnable(sceneInfo.isEnable());
        final TimeInfo timeInfo = new TimeInfo();
        timeInfo.setTime(sceneInfo.getTime());
        timeInfo.setZoneinfo(sceneInfo.getZone());
        timeInfo.setWeekdays(sceneInfo.getWeekdays());
        data.setTimer(timeInfo);
        data.setData(sceneInfo.getAction());
        data.setPushurl(sceneInfo.getPushUrl());
        // The same fixed value on every upsert; SceneTimerDB has no field for it.
        data.setDonedeal("keep");
        data.setExtern(sceneInfo.getExtern());
        upsertTimer.setPayload(data);
    }

    /**
     * Emits the server result whether or not it succeeded; only on success is the returned jobid
     * written into the caller's sceneInfo and the record saved, so a new scene is cached under its
     * server-assigned id.
     */
    public Observable<BaseTimerResult<TimerUpsertResult>> createOrUpdateScene(final SceneTimerDB sceneInfo) {
        final ParamUpsertTimer upsertTimer = new ParamUpsertTimer();
        parseSceneIno2payload(upsertTimer, sceneInfo);
        // The family is read at call time; the service flag is fixed to false here, whereas
        // sceneList forwards its netCheck.
        return ISceneService2.Creater.newService(false).upsertScene(BLFamilyCacheHelper.curtFamilyID(), upsertTimer).concatMap(new Function<BaseTimerResult<TimerUpsertResult>, ObservableSource<? extends BaseTimerResult<TimerUpsertResult>>>() {
            @Override public ObservableSource<? extends BaseTimerResult<TimerUpsertResult>> apply(BaseTimerResult<TimerUpsertResult> sceneManagerDataBaseResult) throws Exception {
                if (sceneManagerDataBaseResult != null && sceneManagerDataBaseResult.isSuccess()) {
                    BLLogUtils.d("SceneMePresenter", "createOrUpdateScene+Success");
                    TimerUpsertResult upsertResult = sceneManagerDataBaseResult.payloadInfo(TimerUpsertResult.class);
                    sceneInfo.setJobId(upsertResult.jobid);
                    mDBSceneHelper.createOrUpdateScene(sceneInfo);
                }

                return Observable.just(sceneManagerDataBaseResult);
            }
        });
    }

    /**
     * Wraps one record in a list so single and batch deletes share one request and cache path.
     */
    public Observable<BaseResult> deleteScene(final SceneTimerDB sceneInfo) {
        List<SceneTimerDB> delList = new ArrayList<>();
        delList.add(sceneInfo);
        return deleteScene(delList);
    }

    public List<SceneTimerDB> sceneCacheList() {
        return sceneCacheList(BLFamilyCacheHelper.curtFamilyID());
    }

    public Observable<Pair<BaseTimerResult<TimerQueryResult>, List<SceneTimerDB>>> sceneList(ParamQueryTimer paramQueryTimer, final boolean netCheck) {
        // Read once, so the cache wipe and insert below act on the same family the query was sent
        // for.
        final String familyID = BLFamilyCacheHelper.curtFamilyID();
        return ISceneService2.Creater.newService(netCheck).queryScene(familyID, paramQueryTimer)
                .concatMap(new Function<BaseTimerResult<TimerQueryResult>, Observable<Pair<BaseTimerResult<TimerQueryResult>, List<SceneTimerDB>>>>() {
                    @Override public Observable<Pair<BaseTimerResult<TimerQueryResult>, List<SceneTimerDB>>> apply(BaseTimerResult<TimerQueryResult> result) throws Exception {
                        if (result != null && result.isSuccess()) {
                            TimerQueryResult timerQueryResult = result.payloadInfo(TimerQueryResult.class);
                            // A null or failed result or a missing timerlist falls through to an
                            // empty list and leaves the cache untouched; a present but empty list
                            // does clear the family's rows.
                            if (timerQueryResult.timerlist != null) {
                                List<SceneTimerDB> sceneInfoList = new ArrayList<>();
                                for (PayloadInfo data : timerQueryResult.timerlist) {
                                    SceneTimerDB sceneInfo = parsePayload2SceneInfo(data);
                                    if (sceneInfo == null) {
                                        continue;
                                    }
                                    sceneInfoList.add(sceneInfo);
                                }
                                // Delete then insert replaces the family's cache with exactly the
                                // parsed list, so timers gone from the server vanish locally; the
                                // two calls run in separate transactions.
                                mDBSceneHelper.deleteSceneByFamily(familyID);
                                mDBSceneHelper.insertSceneList(sceneInfoList);
                                return Observable.just(new Pair<BaseTimerResult<TimerQueryResult>, List<SceneTimerDB>>(result, sceneInfoList));
                            }
                        }
                        return Observable.just(new Pair<BaseTimerResult<TimerQueryResult>, List<SceneTimerDB>>(result, new ArrayList<SceneTimerDB>()));
                    }
                });
    }

    public List<SceneTimerDB> sceneCacheList(String familyId) {
        return mDBSceneHelper.sceneListInFamily(familyId);
    }

    /**
     * Sends every jobid in one request; the same ids are removed locally only on success, and the
     * result is emitted either way.
     */
    public Observable<BaseResult> deleteScene(List<SceneTimerDB> delList) {
        ParamDeleteTimer param = new ParamDeleteTimer();
        ParamDeleteTimer.DeletePayload deletePayload = new ParamDeleteTimer.DeletePayload();
        for (SceneTimerDB sceneTimerDB : delList) {
            deletePayload.jobids.add(sceneTimerDB.getJobId());
        }
        param.payload = deletePayload;
        return ISceneService2.Creater.newService().deleteScene(BLFamilyCacheHelper.curtFamilyID(), param)
                .concatMap(new Function<BaseResult, ObservableSource<? extends BaseResult>>() {
                    @Override public ObservableSource<? extends BaseResult> apply(BaseResult baseResult) throws Exception {
                        if (baseResult != null && baseResult.isSuccess()) {
                            mDBSceneHelper.deleteSceneList(deletePayload.jobids);
                        }
                        return Observable.just(baseResult);
                    }
                });
    }
}
