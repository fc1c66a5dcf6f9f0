/*
 * Sets FindDeviceListActivity's mFindDeviceListPresenter field from a Provider. create wraps the
 * provider. Each injectMembers call takes one presenter from get() and assigns it through the
 * static injectMFindDeviceListPresenter, which can also be called directly with a ready presenter.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.FindDeviceListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FindDeviceListActivity_MembersInjector implements
        MembersInjector<FindDeviceListActivity> {
    public final Provider<FindDeviceListPresenter> mFindDeviceListPresenterProvider;

    public FindDeviceListActivity_MembersInjector(Provider<FindDeviceListPresenter> mFindDeviceListPresenterProvider) {
        this.mFindDeviceListPresenterProvider = mFindDeviceListPresenterProvider;
    }

    public static MembersInjector<FindDeviceListActivity> create(
            Provider<FindDeviceListPresenter> mFindDeviceListPresenterProvider) {
        return new FindDeviceListActivity_MembersInjector(mFindDeviceListPresenterProvider);
    }

    @Override
    public void injectMembers(FindDeviceListActivity instance) {
        // get() is called once per injection; whether it returns a new or a shared presenter
        // depends on how the provider is bound.
        injectMFindDeviceListPresenter(instance, mFindDeviceListPresenterProvider.get());
    }

    public static void injectMFindDeviceListPresenter(FindDeviceListActivity instance,
                                                      FindDeviceListPresenter mFindDeviceListPresenter) {
        instance.mFindDeviceListPresenter = mFindDeviceListPresenter;
    }
}
