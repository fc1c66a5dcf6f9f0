/*
 * Dagger MembersInjector for LoadingActivity. create wraps a Provider<LoadingPresenter>, and each
 * injectMembers call asks that provider for a presenter and hands it to the static
 * injectMLoadingPresenter, which assigns it to the activity's field.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.presenter.LoadingPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {

    private final Provider<LoadingPresenter> mLoadingPresenterProvider;

    public LoadingActivity_MembersInjector(Provider<LoadingPresenter> mLoadingPresenterProvider) {
        this.mLoadingPresenterProvider = mLoadingPresenterProvider;
    }

    public void injectMembers(LoadingActivity loadingActivity) {
        injectMLoadingPresenter(loadingActivity, mLoadingPresenterProvider.get());
    }

    public static MembersInjector<LoadingActivity> create(Provider<LoadingPresenter> mLoadingPresenter) {
        return new LoadingActivity_MembersInjector(mLoadingPresenter);
    }


    public static void injectMLoadingPresenter(LoadingActivity instance, LoadingPresenter mLoadingPresenter) {
        // A plain field write, which compiles only because mLoadingPresenter is protected and this
        // class shares the activity's package.
        instance.mLoadingPresenter = mLoadingPresenter;
    }

}
