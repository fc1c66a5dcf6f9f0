/*
 * Puts two dependencies into a SceneAirDetailActivity: injectMembers takes one value from each
 * Provider and writes it straight into the activity's blSceneDataManager2 and mPresenter fields.
 * The static inject methods do the plain field writes, so they can also be called without an
 * injector instance. create only wraps the two providers in a new injector. Injection has to
 * happen before the activity reads either field, because until then both fields stay unset.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import cn.com.broadlink.unify.app.scene2.presenter.SceneDetailPresenter;
import cn.com.broadlink.unify.libs.data_logic.scene2.BLSceneDataManager2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneAirDetailActivity_MembersInjector implements MembersInjector<SceneAirDetailActivity> {
    private final Provider<BLSceneDataManager2> blSceneDataManager2Provider;
    private final Provider<SceneDetailPresenter> mPresenterProvider;

    /**
     * Keeps the providers rather than the values, so each injectMembers call asks them again when
     * it runs.
     */
    public SceneAirDetailActivity_MembersInjector(Provider<BLSceneDataManager2> blSceneDataManager2Provider, Provider<SceneDetailPresenter> mPresenterProvider) {
        this.blSceneDataManager2Provider = blSceneDataManager2Provider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SceneAirDetailActivity> create(Provider<BLSceneDataManager2> blSceneDataManager2Provider, Provider<SceneDetailPresenter> mPresenterProvider) {
        return new SceneAirDetailActivity_MembersInjector(blSceneDataManager2Provider, mPresenterProvider);
    }

    public static void injectBlSceneDataManager2(SceneAirDetailActivity sceneAirDetailActivity, BLSceneDataManager2 bLSceneDataManager2) {
        sceneAirDetailActivity.blSceneDataManager2 = bLSceneDataManager2;
    }

    public static void injectMPresenter(SceneAirDetailActivity sceneAirDetailActivity, SceneDetailPresenter sceneDetailPresenter) {
        sceneAirDetailActivity.mPresenter = sceneDetailPresenter;
    }

    @Override
    public void injectMembers(SceneAirDetailActivity sceneAirDetailActivity) {
        // The data manager is written first and the presenter second; each value is fetched from
        // its provider at the moment of this call.
        injectBlSceneDataManager2(sceneAirDetailActivity, this.blSceneDataManager2Provider.get());
        injectMPresenter(sceneAirDetailActivity, this.mPresenterProvider.get());
    }
}
