/*
 * Fills the presenter field of a GroupTypeActivity from a Provider. The constructor or create
 * keeps the provider, and each injectMembers call asks it for a presenter and hands it to the
 * static setter.
 */
package cn.com.broadlink.unify.app.device_group.activity;

import cn.com.broadlink.unify.app.device_group.presenter.GroupTypePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupTypeActivity_MembersInjector implements MembersInjector<GroupTypeActivity> {
  private final Provider<GroupTypePresenter> mGroupTypePresenterProvider;

  public GroupTypeActivity_MembersInjector(
      Provider<GroupTypePresenter> mGroupTypePresenterProvider) {
    this.mGroupTypePresenterProvider = mGroupTypePresenterProvider;
  }

  public static MembersInjector<GroupTypeActivity> create(
      Provider<GroupTypePresenter> mGroupTypePresenterProvider) {
    return new GroupTypeActivity_MembersInjector(mGroupTypePresenterProvider);
  }

  @Override
  public void injectMembers(GroupTypeActivity instance) {
    injectMGroupTypePresenter(instance, mGroupTypePresenterProvider.get());
  }

  public static void injectMGroupTypePresenter(GroupTypeActivity instance,
      GroupTypePresenter mGroupTypePresenter) {
    // The field is written directly, so it must not be private; the static form also lets a
    // presenter be injected without going through a provider.
    instance.mGroupTypePresenter = mGroupTypePresenter;
  }
}
