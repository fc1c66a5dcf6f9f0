/*
 * Drives a scene timer detail screen: it builds or edits a SceneTimerDB, saves or deletes it
 * through BLSceneDataManager2, and reports back to the view by toggling loading and then calling
 * setResultBack or showing a toast. It also resolves bound endpoint ids through
 * BLEndpointDataManager and passes the endpoints to the view. queryIsSupportAutoControlTemp merges
 * cached per-endpoint state with live device queries and writes the combined flag into the shared
 * static BLSceneDataManager2.SCENE_EDIT_DEVICE_TYPE_ACTION string. Every subscription is added to
 * the inherited mCompositeDisposable, so all of them can be disposed together.
 */
package cn.com.broadlink.unify.app.scene2.presenter;

import android.content.Intent;

import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.sdk.result.controller.BLStdControlResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.rxjava.RxThreadSwitcher;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene2.ConstantScene;
import cn.com.broadlink.unify.app.scene2.utils.LinkageTimeUnit;
import cn.com.broadlink.unify.app.scene2.view.ISceneDetailView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsDeviceStatesKey;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointControlDataUtils;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.BaseTimerResult;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.TimerUpsertResult;
import cn.com.broadlink.unify.libs.data_logic.scene2.util.SceneUtil;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.QueryDeviceFunction;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.data.AutoModeDeviceState;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class SceneDetailPresenter extends IBasePresenter<ISceneDetailView> {

    /**
     * Supplies the create-or-update and delete observables used by upsertSceneTimer and
     * deleteSceneTimer.
     */
    protected BLSceneDataManager2 mSceneDataManager2;
    /**
     * Read by queryBindDevice and queryBindListDevice to turn endpoint ids into BLEndpointInfo.
     */
    protected BLEndpointDataManager mEndpointDataManager;

    public SceneDetailPresenter(BLSceneDataManager2 sceneDataManager2, BLEndpointDataManager endpointDataManager) {
        mSceneDataManager2 = sceneDataManager2;
        mEndpointDataManager = endpointDataManager;
    }

    /**
     * Creates a new, enabled timer for the current family and user. The name fills both the name
     * and the mode name, the action string goes into extern, and hours and minutes become the
     * trigger time string through LinkageTimeUnit.tiggerTime. No job id is set, so
     * upsertSceneTimer runs its duplicate-name check with the record's default job id.
     */
    public SceneTimerDB buildSceneInfoDB(int hours, int minutes, String days,
                                         String name, String action) {
        SceneTimerDB sceneTimerDB = new SceneTimerDB();
        sceneTimerDB.setName(name);
        sceneTimerDB.setModeName(name);
        sceneTimerDB.setFamilyId(BLFamilyCacheHelper.curtFamilyID());
        sceneTimerDB.setUserid(BLAccountCacheHelper.userInfo().getUserId());
        sceneTimerDB.setType(2);
        sceneTimerDB.setEnable(true);

        String tiggerTime = LinkageTimeUnit.tiggerTime(hours, minutes);
        sceneTimerDB.setTime(tiggerTime);

        sceneTimerDB.setWeekdays(days);
        // Captures the zone id of the device's default time zone at build time, such as
        // "Europe/Paris".
        sceneTimerDB.setZone(TimeZone.getDefault().getID());

        sceneTimerDB.setExtern(action);
        return sceneTimerDB;
    }

    /**
     * Changes the passed timer in place and returns the same instance. Name, zone, enable state
     * and action are left as they were, so an edited timer keeps the zone it was built with.
     */
    public SceneTimerDB updateTimer(SceneTimerDB timerDB, int hours, int minutes,
                                    String days) {
        String tiggerTime = LinkageTimeUnit.tiggerTime(hours, minutes);
        timerDB.setTime(tiggerTime);
        timerDB.setWeekdays(days);
        return timerDB;
    }

    /**
     * Saves a new or edited timer. If SceneUtil reports the name as repeated for this job id, a
     * toast is shown and the method returns before loading starts or any request is made. On
     * success the view gets an intent marked as an edit when isNeedResult is true, and null
     * otherwise. Errors only hide the loading indicator and show no toast.
     */
    public void upsertSceneTimer(SceneTimerDB timerDB, final boolean isNeedResult) {
        if (SceneUtil.getInstance().isRepeatName(timerDB.getJobId(), timerDB.getName())) {
            BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_name_already_exists));
            return;
        }
        getMvpView().onLoading(true);
        mSceneDataManager2.createOrUpdateScene(timerDB).compose(RxThreadSwitcher.switchObservable()).
                subscribe(new Observer<BaseTimerResult<TimerUpsertResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the shared mCompositeDisposable so this request is disposed
                        // together with the presenter's other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseTimerResult<TimerUpsertResult> result) {
                        // Loading is hidden before the branch, so the indicator ends up off on
                        // both the success and failure paths.
                        getMvpView().onLoading(false);
                        if (result.isSuccess()) {
                            if (isNeedResult) {
                                Intent intent = new Intent();
                                intent.putExtra("INTENT_KEY_EDIT_TYPE", ConstantScene.INTENT_VALUE_EDIT_TYPE_EDIT);
                                getMvpView().setResultBack(intent);
                            } else {
                                getMvpView().setResultBack(null);
                            }
                        } else {
                            // A status of -51015 shows the upper-limit message; every other
                            // failing status shows the generic add-failure message.
                            if (result.getStatus() == -51015) {
                                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_add_upper_limit));
                            } else {
                                BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_add_fail));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onLoading(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes the timer. On success the view gets an intent marked with the delete edit type, so
     * the caller can tell a deletion from an edit. A failed result shows a delete-failure toast,
     * and an error only clears loading.
     */
    public void deleteSceneTimer(SceneTimerDB timerDB) {
        getMvpView().onLoading(true);
        mSceneDataManager2.deleteScene(timerDB).compose(RxThreadSwitcher.switchObservable())
                .subscribe(
                        new Observer<BaseResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(BaseResult result) {
                                getMvpView().onLoading(false);
                                if (result.isSuccess()) {
                                    Intent intent = new Intent();
                                    intent.putExtra("INTENT_KEY_EDIT_TYPE", ConstantScene.INTENT_VALUE_EDIT_TYPE_DELETE);
                                    getMvpView().setResultBack(intent);
                                } else {
                                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_delete_fail));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                getMvpView().onLoading(false);
                            }

                            @Override
                            public void onComplete() {

                            }
                        }
                );
    }

    /**
     * RxJava 2 treats a null returned from fromCallable as an error. When no endpoint is stored
     * for did, accept therefore receives a null endpoint and the view is not called. Lookup errors
     * are ignored in the same way.
     */
    public void queryBindDevice(final String did) {
        Disposable disposable = Single.fromCallable(new Callable<BLEndpointInfo>() {
            @Override
            public BLEndpointInfo call() {
                return mEndpointDataManager.endpointInfo(did);
            }
        }).compose(RxThreadSwitcher.<BLEndpointInfo>switchSingle()).subscribe(new BiConsumer<BLEndpointInfo, Throwable>() {
            @Override
            public void accept(BLEndpointInfo blEndpointInfo, Throwable throwable) {
                if (blEndpointInfo != null) {
                    getMvpView().showBindDevice(blEndpointInfo);
                }
            }
        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Resolves each id in order and skips ids with no stored endpoint, so the list can be shorter
     * than dids, or empty. An empty list is still passed to the view. Example: ids [a, b, c] with
     * b unknown yields [info(a), info(c)]. A null list only reaches accept on error.
     */
    public void queryBindListDevice(final String[] dids) {
        Disposable disposable = Single.fromCallable(new Callable<List<BLEndpointInfo>>() {
            @Override
            public List<BLEndpointInfo> call() {
                List<BLEndpointInfo> list = new ArrayList<>();
                for (String did : dids) {
                    BLEndpointInfo info = mEndpointDataManager.endpointInfo(did);
                    if (info != null) {
                        list.add(info);
                    }
                }
                return list;
            }
        }).compose(RxThreadSwitcher.<List<BLEndpointInfo>>switchSingle()).subscribe(new BiConsumer<List<BLEndpointInfo>, Throwable>() {
            @Override
            public void accept(List<BLEndpointInfo> blEndpointInfoList, Throwable throwable) {
                if (blEndpointInfoList != null) {
                    getMvpView().showListBindDevice(blEndpointInfoList);
                }
            }
        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Converts the action string with SceneUtil.parseAction2Cloud, using the given endpoints.
     */
    public String parseCmd2cloud(String action, List<BLEndpointInfo> endpointDBList) {
        return SceneUtil.getInstance().parseAction2Cloud(action, endpointDBList);
    }

    /**
     * Reads the timer's stored action and converts it with SceneUtil.parseAction2H5.
     */
    public String parseCmd2H5(SceneTimerDB timerDB) {
        return SceneUtil.getInstance().parseAction2H5(timerDB.getAction());
    }

    /**
     * info must be non-null, because its endpoint id is read directly for the offline lookup.
     */
    public boolean isDeviceOffline(BLEndpointInfo info) {
        return BLEndpointOnlineStatusHelper.getInstance().isOffline(info.getEndpointId());
    }

    /**
     * Works out whether every given endpoint supports auto temperature control and stores the
     * answer through persistAutoTempSupport. The flag starts true, and any unsupported endpoint
     * clears it. Endpoints with a cached AutoModeDeviceState are decided at once; the rest are
     * queried and merged, and the flag is written only when the merged queries complete. An empty
     * list writes nothing. Example: A is cached as available and B is uncached, and B's query
     * returns an empty string, so false is written.
     */
    public void queryIsSupportAutoControlTemp(List<BLEndpointInfo> endpointDBList) {
        if (!endpointDBList.isEmpty()) {
            // An AtomicBoolean because the loop, the query callbacks on the io scheduler and the
            // completion callback on the main thread all read or write it.
            final AtomicBoolean isSupport = new AtomicBoolean(true);
            List<Observable<String>> obsvervableFunctions = new ArrayList<>();
            for (BLEndpointInfo info : endpointDBList) {
                AutoModeDeviceState autoModeDeviceState = QueryDeviceFunction.INSTANCE.getAutoControlTemp().get(info.getEndpointId());
                if (autoModeDeviceState == null) {

                    // No cached state: query the device's supported functions
                    obsvervableFunctions.add(Single.fromCallable(() -> queryDeviceFunction(info))
                            .toObservable().doOnNext(s -> {
                                boolean isCuttentDeviceSupport = false;
                                if (!s.isEmpty()) {
                                    // 查询成功
                                    QueryDeviceFunction queryDeviceFunction = QueryDeviceFunction.INSTANCE;
                                    isCuttentDeviceSupport = queryDeviceFunction.checkDeviceFunction(s);
                                    // Records the parsed result per endpoint id in
                                    // QueryDeviceFunction.
                                    queryDeviceFunction.setDeviceFunction(info.getEndpointId(), isCuttentDeviceSupport);
                                }
                                // 查询失败的话我们就认为是不支持的
                                if (!isCuttentDeviceSupport) {
                                    isSupport.set(false);
                                }

                            }).takeUntil(s -> !isSupport.get()).doOnComplete(() -> {
                                if (isSupport.get()) {
                                    isSupport.set(true);
                                }
                            }));

                } else {
                    // A cached state that is not exactly TRUE, including a null value, counts as
                    // unsupported and stops the loop. Queries already added for earlier endpoints
                    // still run, and their completion writes false.
                    if (!Boolean.TRUE.equals(autoModeDeviceState.isAutoAvailable())) {
                        isSupport.set(false);
                        break;
                    } else {
                        isSupport.set(true);
                    }
                }
            }

            // When every endpoint had a cached state, nothing is queried and the flag is written
            // at once on the calling thread.
            if (!obsvervableFunctions.isEmpty()) {
                // An error from any query is only logged. Merge then stops, and the completion
                // callback does not run, so the flag is not written.
                Disposable disposable = Observable.merge(obsvervableFunctions).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                        },
                        throwable -> BLLogUtils.e("SceneDetailPresenter", "Error " + throwable.getMessage()),
                        () -> {
                            BLLogUtils.d("SceneDetailPresenter", "onNext_isSupportAutoControlTemp: " + isSupport.get());
                            persistAutoTempSupport(isSupport);
                        });
                mCompositeDisposable.add(disposable);
            } else {
                persistAutoTempSupport(isSupport);
            }
        }
    }


    /**
     * Sends a synchronous get for the support_func parameter to the endpoint and returns that
     * value as a string. It returns an empty string when the result is null, unsuccessful, has no
     * data or lacks the value. Because the call blocks, queryIsSupportAutoControlTemp wraps it in
     * fromCallable on the io scheduler.
     */
    public String queryDeviceFunction(BLEndpointInfo endpointInfo) {
        BLStdControlParam param = getBlStdControlParam();
        BLStdControlResult result = BLEndpointSDKHelper.dnaCtrl(endpointInfo.getEndpointId(), null, param);
        BLLogUtils.e("SceneDetailPresenter", "queryDeviceFunction" + JSON.toJSONString(result));
        if ((result != null && result.succeed() && result.getData() != null) && EndpointControlDataUtils.checkOutItfValue(result.getData(), "support_func") != null) {
            return (String) EndpointControlDataUtils.checkOutItfValue(result.getData(), "support_func");
        }
        return "";

    }

    /**
     * Builds the JSON passed to H5 under the keys hasGuiji, hasGuaji and hasDanleng. An empty list
     * yields "{}"; otherwise all three keys are present and start false. hasGuaji follows
     * EndpointUtils.isHangUpMachine, hasGuiji follows isCabinetMachine, and hasDanleng is set when
     * an endpoint's new_type status is 0. Example: a single hang-up machine with new_type 1 gives
     * hasGuaji true and the other two false.
     */
    public String getH5DeviceType(List<BLEndpointInfo> endpointDBList) {
        JSONObject object = new JSONObject();
        if (!endpointDBList.isEmpty()) {
            boolean hasGuiji = false;
            boolean hasGuaji = false;
            boolean hasDanleng = false;
            object.put("hasGuiji", hasGuiji);
            object.put("hasGuaji", hasGuaji);
            object.put("hasDanleng", hasDanleng);

            for (BLEndpointInfo info : endpointDBList) {
                if (EndpointUtils.isHangUpMachine(info.getType())){
                    hasGuaji = true;
                    object.put("hasGuaji", hasGuaji);
                }
                if (EndpointUtils.isCabinetMachine(info.getType())){
                    hasGuiji = true;
                    object.put("hasGuiji", hasGuiji);
                }
                // A missing status comes back null and leaves hasDanleng unchanged; the null check
                // also keeps unboxing in the comparison from throwing.
                Integer status = ConstantsDeviceStatesKey.getDeviceStatusInt(info.getEndpointId(), "new_type");
                if (status != null && status == 0){
                    hasDanleng = true;
                }
            }
            // Written once after the loop, while the other two keys are written as soon as they
            // turn true; either way the final JSON is the same.
            object.put("hasDanleng", hasDanleng);
        }
        return object.toJSONString();
    }

    /**
     * Builds a get action for the single parameter support_func, with one value list holding a
     * single value of 0. Here params and vals each have one entry.
     */
    private BLStdControlParam getBlStdControlParam() {
        ArrayList<String> params = new ArrayList<String>();
        params.add("support_func");
        BLStdControlParam param = new BLStdControlParam();
        param.setParams(params);
        final ArrayList<ArrayList<BLStdData.Value>> values = new ArrayList<>();
        BLStdData.Value value = new BLStdData.Value();
        value.setVal(0);
        ArrayList<BLStdData.Value> values1 = new ArrayList<>();
        values1.add(value);
        values.add(values1);
        param.setVals(values);
        param.setAct("get");
        return param;
    }

    /**
     * Parses the shared static JSON string, sets isSupportAutoTemp to the flag and writes the
     * whole string back, so any other keys in it are kept. It runs on the main thread after
     * queries and on the caller's thread when nothing was queried.
     */
    private void persistAutoTempSupport(AtomicBoolean isSupport) {
        JSONObject object = JSON.parseObject(BLSceneDataManager2.SCENE_EDIT_DEVICE_TYPE_ACTION);
        object.put("isSupportAutoTemp", isSupport.get());
        BLSceneDataManager2.SCENE_EDIT_DEVICE_TYPE_ACTION = object.toString();
    }
}
