package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.presenter.LoadingPresenter;

import e5.a_2;

/**
 * Sets LoadingActivity.mLoadingPresenter. Each injectMembers call takes a fresh get() from the
 * provider, so one instance per injected activity.
 */
public final class LoadingActivity_MembersInjector implements a_2<LoadingActivity> {

    private final i5.a_2<LoadingPresenter> mLoadingPresenterProvider;

    public LoadingActivity_MembersInjector(i5.a_2<LoadingPresenter> mLoadingPresenterProvider) {
        this.mLoadingPresenterProvider = mLoadingPresenterProvider;
    }

    public void injectMembers(LoadingActivity loadingActivity) {
        injectMLoadingPresenter(loadingActivity, mLoadingPresenterProvider.get());
    }

    public static a_2<LoadingActivity> create(i5.a_2<LoadingPresenter> mLoadingPresenter) {
        return new LoadingActivity_MembersInjector(mLoadingPresenter);
    }


    /**
     * Writes the field directly, which relies on it being non-private.
     */
    public static void injectMLoadingPresenter(LoadingActivity instance, LoadingPresenter mLoadingPresenter) {
        instance.mLoadingPresenter = mLoadingPresenter;
    }

}
