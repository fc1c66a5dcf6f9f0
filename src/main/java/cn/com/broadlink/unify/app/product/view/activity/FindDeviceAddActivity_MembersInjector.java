/*
 * Injects the activity's presenter through Dagger. The stored provider is asked for a value on
 * each injectMembers call, and that value is written straight into the activity's protected field,
 * which is reachable because both classes share a package. The activity triggers this from
 * onCreate through AndroidInjection.inject.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.app.product.presenter.FindDeviceAddProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindDeviceAddActivity_MembersInjector
        implements MembersInjector<FindDeviceAddActivity> {

    private final Provider<FindDeviceAddProductPresenter> mAddProudctPresenterProvider;

    public FindDeviceAddActivity_MembersInjector(
            Provider<FindDeviceAddProductPresenter> mAddProudctPresenterProvider) {
        this.mAddProudctPresenterProvider = mAddProudctPresenterProvider;
    }

    @Override
    public void injectMembers(FindDeviceAddActivity instance) {
        // A new get() happens on each call, so whether instances are shared depends on the
        // provider's scope.
        injectMAddProudctPresenter(instance, mAddProudctPresenterProvider.get());
    }

    public static MembersInjector<FindDeviceAddActivity> create(
            Provider<FindDeviceAddProductPresenter> mAddProudctPresenterProvider) {
        return new FindDeviceAddActivity_MembersInjector(mAddProudctPresenterProvider);
    }

    public static void injectMAddProudctPresenter(FindDeviceAddActivity instance,
            FindDeviceAddProductPresenter mAddProudctPresenter) {
        instance.mAddProudctPresenter = mAddProudctPresenter;
    }

}
