package cn.com.broadlink.unify.app.device_group.activity;

import cn.com.broadlink.unify.app.device_group.presenter.GroupTypePresenter;

import e5.a_2;

/**
 * Gives GroupTypeActivity its presenter. Each injectMembers call asks the provider again, so the
 * activity gets whatever instance the provider hands out at that moment.
 */
public final class GroupTypeActivity_MembersInjector implements a_2<GroupTypeActivity> {
  private final i5.a_2<GroupTypePresenter> mGroupTypePresenterProvider;

  public GroupTypeActivity_MembersInjector(
      i5.a_2<GroupTypePresenter> mGroupTypePresenterProvider) {
    this.mGroupTypePresenterProvider = mGroupTypePresenterProvider;
  }

  public static a_2<GroupTypeActivity> create(
      i5.a_2<GroupTypePresenter> mGroupTypePresenterProvider) {
    return new GroupTypeActivity_MembersInjector(mGroupTypePresenterProvider);
  }

  @Override
  public void injectMembers(GroupTypeActivity instance) {
    injectMGroupTypePresenter(instance, mGroupTypePresenterProvider.get());
  }

  /**
   * This writes the field directly, so mGroupTypePresenter must not be private in
   * GroupTypeActivity.
   */
  public static void injectMGroupTypePresenter(GroupTypeActivity instance,
      GroupTypePresenter mGroupTypePresenter) {
    instance.mGroupTypePresenter = mGroupTypePresenter;
  }
}
