/*
 * Dagger members injector that puts a presenter from a Provider into AppResourceDownloadActivity's
 * presenter field. The static helper writes the field directly, and injectMembers supplies the
 * value.
 */
package cn.com.broadlink.unify.app.multi_language.activity;

import cn.com.broadlink.unify.app.multi_language.presenter.AppResourceDownloadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppResourceDownloadActivity_MembersInjector implements MembersInjector<AppResourceDownloadActivity> {

    private final Provider<AppResourceDownloadPresenter>
            mAppResourceDownloadPresenterProvider;

    public AppResourceDownloadActivity_MembersInjector(
            Provider<AppResourceDownloadPresenter>
                    mAppResourceDownloadPresenterProvider) {
        this.mAppResourceDownloadPresenterProvider = mAppResourceDownloadPresenterProvider;
    }

    public static MembersInjector<AppResourceDownloadActivity> create(
            Provider<AppResourceDownloadPresenter>
                    mAppResourceDownloadPresenterProvider) {
        return new AppResourceDownloadActivity_MembersInjector(mAppResourceDownloadPresenterProvider);
    }

    @Override
    public void injectMembers(AppResourceDownloadActivity instance) {
        // Calls get() on the provider once for each injection, then assigns the result.
        injectMAppResourceDownloadPresenter(instance, mAppResourceDownloadPresenterProvider.get());
    }

    /**
     * Static, so it can be called without an injector instance. It relies on the field being
     * visible within the package.
     */
    public static void injectMAppResourceDownloadPresenter(AppResourceDownloadActivity instance,
            AppResourceDownloadPresenter mAppResourceDownloadPresenter) {
        instance.mAppResourceDownloadPresenter = mAppResourceDownloadPresenter;
    }
}
