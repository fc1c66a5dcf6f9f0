/*
 * Dagger member injector for SceneDeviceSelectActivity: injectMembers pulls one instance from each
 * of its two providers and writes them into the activity's mEndpointDataManager and mPresenter
 * fields. The static inject methods each do a single field write and can be called alone, and
 * create is a factory taking the same arguments as the constructor.
 */
package cn.com.broadlink.unify.app.scene2.activity;

import cn.com.broadlink.unify.app.scene2.presenter.SceneDeviceSelectPresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneDeviceSelectActivity_MembersInjector implements MembersInjector<SceneDeviceSelectActivity> {
    public final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;
    public final Provider<SceneDeviceSelectPresenter> mPresenterProvider;

    public SceneDeviceSelectActivity_MembersInjector(Provider<BLEndpointDataManager> endpointDataManagerProvider, Provider<SceneDeviceSelectPresenter> presenterProvider) {
        this.mEndpointDataManagerProvider = endpointDataManagerProvider;
        this.mPresenterProvider = presenterProvider;
    }

    public static MembersInjector<SceneDeviceSelectActivity> create(Provider<BLEndpointDataManager> endpointDataManagerProvider, Provider<SceneDeviceSelectPresenter> presenterProvider) {
        return new SceneDeviceSelectActivity_MembersInjector(endpointDataManagerProvider, presenterProvider);
    }

    public static void injectMEndpointDataManager(SceneDeviceSelectActivity sceneDeviceSelectActivity, BLEndpointDataManager bLEndpointDataManager) {
        sceneDeviceSelectActivity.mEndpointDataManager = bLEndpointDataManager;
    }

    public static void injectMPresenter(SceneDeviceSelectActivity sceneDeviceSelectActivity, SceneDeviceSelectPresenter sceneDeviceSelectPresenter) {
        sceneDeviceSelectActivity.mPresenter = sceneDeviceSelectPresenter;
    }

    @Override
    public void injectMembers(SceneDeviceSelectActivity sceneDeviceSelectActivity) {
        // Each call asks the providers again, so whether the activity gets a shared or a fresh
        // instance depends on how the providers are scoped, not on this class. The data manager is
        // set before the presenter.
        injectMEndpointDataManager(sceneDeviceSelectActivity, this.mEndpointDataManagerProvider.get());
        injectMPresenter(sceneDeviceSelectActivity, this.mPresenterProvider.get());
    }
}
