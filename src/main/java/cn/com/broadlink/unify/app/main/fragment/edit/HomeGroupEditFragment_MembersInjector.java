/*
 * Sets the injected presenter field of a HomeGroupEditFragment from a provider kept since
 * construction. injectMembers calls get() once per call and passes the result to a static setter,
 * which writes the field directly and can also be used on its own. create wraps the constructor.
 */
package cn.com.broadlink.unify.app.main.fragment.edit;

import cn.com.broadlink.unify.app.main.presenter.HomeGroupEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeGroupEditFragment_MembersInjector implements MembersInjector<HomeGroupEditFragment> {
  private final Provider<HomeGroupEditPresenter> mHomeGroupEditPresenterProvider;

  public HomeGroupEditFragment_MembersInjector(
      Provider<HomeGroupEditPresenter> mHomeGroupEditPresenterProvider) {
    this.mHomeGroupEditPresenterProvider = mHomeGroupEditPresenterProvider;
  }

  @Override
  public void injectMembers(HomeGroupEditFragment instance) {
    // Calls the provider again on each injection, so provider scope decides whether the presenter
    // is shared.
    injectMHomeGroupEditPresenter(instance, mHomeGroupEditPresenterProvider.get());
  }

  public static MembersInjector<HomeGroupEditFragment> create(
      Provider<HomeGroupEditPresenter> homeGroupEditPresenterProvider) {
    return new HomeGroupEditFragment_MembersInjector(homeGroupEditPresenterProvider);
  }

  public static void injectMHomeGroupEditPresenter(HomeGroupEditFragment instance,
      HomeGroupEditPresenter mHomeGroupEditPresenter) {
    instance.mHomeGroupEditPresenter = mHomeGroupEditPresenter;
  }
}
