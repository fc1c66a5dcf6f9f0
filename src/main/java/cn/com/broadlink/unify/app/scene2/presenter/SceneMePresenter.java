/*
 * Backs the scene list screen. It loads scenes from cache and from the server for the current
 * family, deletes scenes, and toggles a scene's enabled flag. Each operation runs a data manager
 * stream off the main thread and reports to the view on the main thread, with onLoading wrapped
 * around delete and toggle. A toggle changes the SceneTimerDB in place before sending it. If the
 * server refuses or the call fails, the toggle flips the flag back and asks the view to roll back.
 */
package cn.com.broadlink.unify.app.scene2.presenter;

import android.util.Pair;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.rxjava.RxThreadSwitcher;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene2.view.ISceneMeView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;
import cn.com.broadlink.unify.libs.data_logic.scene2.db.data.SceneTimerDB;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.BaseTimerResult;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.ParamQueryTimer;
import cn.com.broadlink.unify.libs.data_logic.scene2.server.data.TimerQueryResult;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class SceneMePresenter extends IBasePresenter<ISceneMeView> {
    /**
     * Log tag for the toggle error path, also read by onUpsertEnableError.
     */
    private String TAG = "SceneMePresenter";

    protected BLSceneDataManager2 mSceneDataManager2;
    /**
     * Holds only the latest toggle subscription, so a new toggle can remove the previous one from
     * the composite.
     */
    private Disposable mUpsertDisposable;

    public SceneMePresenter(BLSceneDataManager2 sceneDataManager2) {
        mSceneDataManager2 = sceneDataManager2;
    }
    /**
     * Checks attachment first, since results can arrive after the view has gone.
     */
    private void hideLoading() {
        if (isViewAttached()) {
            getMvpView().onLoading(false);
        }
    }
    public void deleteScene(SceneTimerDB sceneTimer) {
        // Called without an attachment check, so a view must be attached when delete starts.
        getMvpView().onLoading(true);
        mSceneDataManager2.deleteScene(sceneTimer).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new DisposableObserver<BaseResult>() {
                            @Override
                            public void onNext(BaseResult baseResult) {
                                // Loading is hidden before the result is inspected, so it clears
                                // on both success and failure.
                                hideLoading();
                                if (baseResult.isSuccess()) {
                                    if (isViewAttached()) {
                                        getMvpView().onDelete(sceneTimer);
                                    }
                                } else {
                                    // A non-success result only shows a toast, and the view keeps
                                    // the scene.
                                    BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_scene_delete_fail));
                                }

                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // An error hides loading and reports nothing else.
                                hideLoading();
                            }
                        }
                );
    }
    /**
     * Reads the cached scene list with threads set by RxThreadSwitcher and hands a non-null list
     * to recoverUIData. On error the list is null and the throwable is ignored.
     */
    public void loadSceneCacheList() {
        Disposable disposable = Single.fromCallable(new Callable<List<SceneTimerDB>>() {
                    @Override
                    public List<SceneTimerDB> call() throws Exception {
                        return mSceneDataManager2.sceneCacheList();
                    }
                }).compose(RxThreadSwitcher.<List<SceneTimerDB>>switchSingle())
                .subscribe(new BiConsumer<List<SceneTimerDB>, Throwable>() {
                    @Override
                    public void accept(List<SceneTimerDB> timerDBList, Throwable throwable) throws Exception {
                        if (timerDBList != null) {
                            getMvpView().recoverUIData(timerDBList);
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }
    /**
     * Queries scenes for the family id cached as current. The reply pairs a server result with a
     * list of SceneTimerDB, and only that list reaches the view.
     */
    public void loadSceneInFamily() {
        ParamQueryTimer paramQueryTimer = new ParamQueryTimer();
        paramQueryTimer.familyid = BLFamilyCacheHelper.curtFamilyID();
        mSceneDataManager2.sceneList(paramQueryTimer, true).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<BaseTimerResult<TimerQueryResult>, List<SceneTimerDB>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Added at subscription time, so the request is tracked before any item
                        // arrives.
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(
                            Pair<BaseTimerResult<TimerQueryResult>, List<SceneTimerDB>> listPair) {
                        // Example: a null pair, or a pair whose first result is not successful,
                        // reports failure even if second holds entries.
                        if (listPair != null && listPair.first.isSuccess()) {
                            getMvpView().onLoadSuccess(listPair.second);
                        } else {
                            getMvpView().onLoadFailure();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getMvpView().onLoadFailure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Sets the flag before the request, so the caller's timerDB already shows toEnable while it is
     * in flight. On failure the flag is reset to the opposite value and passed to rollbackEnable.
     */
    public void upsertEnableStatus(SceneTimerDB timerDB, boolean toEnable) {
        getMvpView().onLoading(true);
        // CompositeDisposable.remove also disposes the earlier toggle, so after quick repeated
        // toggles only the last request can reach the view.
        if (mUpsertDisposable != null) {
            mCompositeDisposable.remove(mUpsertDisposable);
        }
        timerDB.setEnable(toEnable);
        mUpsertDisposable = mSceneDataManager2.createOrUpdateScene(timerDB).compose(
                RxThreadSwitcher.<BaseTimerResult>switchObservable())
                .subscribe(new Consumer<BaseTimerResult>() {
                    @Override
                    public void accept(BaseTimerResult baseTimerResult) throws Exception {
                        getMvpView().onLoading(false);
                        // Example: with toEnable true and a non-success reply, enable goes back to
                        // false and the scene is handed to rollbackEnable.
                        if (!baseTimerResult.isSuccess()) {
                            timerDB.setEnable(!toEnable);
                            getMvpView().rollbackEnable(timerDB);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors show a network-failure toast and log the message, then do the
                        // same rollback as a refused reply.
                        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
                        BLLogUtils.e(TAG, "error————" + throwable.getMessage());
                        getMvpView().onLoading(false);
                        timerDB.setEnable(!toEnable);
                        getMvpView().rollbackEnable(timerDB);
                    }
                });
        mCompositeDisposable.add(mUpsertDisposable);
    }

    /**
     * Static form of the error consumer in upsertEnableStatus, reached through
     * EnableStatusConsumer with any kind other than 0.
     */
    public static void onUpsertEnableError(SceneMePresenter presenter, SceneTimerDB timerDB, boolean toEnable,
            Throwable throwable) {
        BLToastUtils.show(BLMultiResourceFactory.text(R.string.common_general_network_failure));
        BLLogUtils.e(presenter.TAG, "error————" + throwable.getMessage());
        presenter.getMvpView().onLoading(false);
        timerDB.setEnable(!toEnable);
        presenter.getMvpView().rollbackEnable(timerDB);
    }

    /**
     * Static form of the success consumer. Only a non-success reply reverts the flag.
     */
    public static void onUpsertEnableResult(SceneMePresenter presenter, SceneTimerDB timerDB, boolean toEnable,
            BaseTimerResult baseTimerResult) {
        presenter.getMvpView().onLoading(false);
        if (!baseTimerResult.isSuccess()) {
            timerDB.setEnable(!toEnable);
            presenter.getMvpView().rollbackEnable(timerDB);
        }
    }

    /**
     * Adapts the two static toggle handlers to RxJava's Consumer, carrying the presenter, scene
     * and requested state. Kind 0 casts the value to BaseTimerResult, and any other kind casts it
     * to Throwable.
     */
    public static final class EnableStatusConsumer implements Consumer {
        public final int kind;
        public final SceneMePresenter presenter;
        public final SceneTimerDB timerDB;
        public final boolean toEnable;

        public EnableStatusConsumer(SceneMePresenter presenter, SceneTimerDB timerDB, boolean toEnable, int kind) {
            this.kind = kind;
            this.presenter = presenter;
            this.timerDB = timerDB;
            this.toEnable = toEnable;
        }

        @Override
        public final void accept(Object value) {
            switch (this.kind) {
                case 0: {
                    SceneMePresenter.onUpsertEnableResult(presenter, timerDB, toEnable, (BaseTimerResult) value);
                    return;
                }
                default: {
                    SceneMePresenter.onUpsertEnableError(presenter, timerDB, toEnable, (Throwable) value);
                    return;
                }
            }
        }
    }
}
