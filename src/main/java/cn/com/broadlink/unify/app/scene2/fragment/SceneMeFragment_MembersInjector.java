package cn.com.broadlink.unify.app.scene2.fragment;

import cn.com.broadlink.unify.app.scene2.presenter.SceneMePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector that fills SceneMeFragment.mPresenter. SceneMeFragment.onAttach needs it
 * to run before attachView.
 */
public final class SceneMeFragment_MembersInjector implements MembersInjector<SceneMeFragment> {
    public final Provider<SceneMePresenter> mPresenterProvider;

    public SceneMeFragment_MembersInjector(Provider<SceneMePresenter> presenterProvider) {
        this.mPresenterProvider = presenterProvider;
    }

    public static MembersInjector<SceneMeFragment> create(Provider<SceneMePresenter> presenterProvider) {
        return new SceneMeFragment_MembersInjector(presenterProvider);
    }

    public static void injectMPresenter(SceneMeFragment sceneMeFragment, SceneMePresenter sceneMePresenter) {
        sceneMeFragment.mPresenter = sceneMePresenter;
    }

    @Override
    public void injectMembers(SceneMeFragment sceneMeFragment) {
        // Calls the provider once per injection, so each fragment gets whatever the binding's
        // scope yields.
        injectMPresenter(sceneMeFragment, this.mPresenterProvider.get());
    }
}
