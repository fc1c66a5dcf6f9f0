/*
 * Puts a SceneDeviceSelectPresenter into a SceneAirDeviceSelectActivity: injectMembers takes one
 * value from the provider and writes it to the activity's mPresenter field through the static
 * injectMPresenter. create only wraps the provider. The activity must be injected before it uses
 * mPresenter.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import cn.com.broadlink.unify.app.scene2.presenter.SceneDeviceSelectPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneAirDeviceSelectActivity_MembersInjector implements MembersInjector<SceneAirDeviceSelectActivity> {
    private final Provider<SceneDeviceSelectPresenter> mPresenterProvider;

    public SceneAirDeviceSelectActivity_MembersInjector(Provider<SceneDeviceSelectPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SceneAirDeviceSelectActivity> create(Provider<SceneDeviceSelectPresenter> mPresenterProvider) {
        return new SceneAirDeviceSelectActivity_MembersInjector(mPresenterProvider);
    }

    public static void injectMPresenter(SceneAirDeviceSelectActivity sceneAirDeviceSelectActivity, SceneDeviceSelectPresenter sceneDeviceSelectPresenter) {
        sceneAirDeviceSelectActivity.mPresenter = sceneDeviceSelectPresenter;
    }

    @Override
    public void injectMembers(SceneAirDeviceSelectActivity sceneAirDeviceSelectActivity) {
        // The presenter is taken from the provider at the time of this call, not when the injector
        // is built.
        injectMPresenter(sceneAirDeviceSelectActivity, this.mPresenterProvider.get());
    }
}
