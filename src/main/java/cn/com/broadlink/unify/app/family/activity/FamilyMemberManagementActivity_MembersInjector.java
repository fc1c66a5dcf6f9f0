package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyMemberManagementPresenter;

import e5.a_2;

/**
 * Sets the presenter of FamilyMemberManagementActivity from its provider. The field is protected
 * so this class can assign it; making it private breaks injection.
 */
public final class FamilyMemberManagementActivity_MembersInjector implements a_2<FamilyMemberManagementActivity> {
  private final i5.a_2<FamilyMemberManagementPresenter> mFamilyMemberManagementPresenterProvider;

  public FamilyMemberManagementActivity_MembersInjector(
      i5.a_2<FamilyMemberManagementPresenter> mFamilyMemberManagementPresenterProvider) {
    this.mFamilyMemberManagementPresenterProvider = mFamilyMemberManagementPresenterProvider;
  }

  @Override
  public void injectMembers(FamilyMemberManagementActivity instance) {
    // get() runs once per injectMembers call.
    injectMFamilyMemberManagementPresenter(instance, mFamilyMemberManagementPresenterProvider.get());
  }

  public static a_2<FamilyMemberManagementActivity> create(
      i5.a_2<FamilyMemberManagementPresenter> mFamilyMemberManagementPresenterProvider) {
    return new FamilyMemberManagementActivity_MembersInjector(mFamilyMemberManagementPresenterProvider);
  }

  public static void injectMFamilyMemberManagementPresenter(
      FamilyMemberManagementActivity instance,
      FamilyMemberManagementPresenter mFamilyMemberManagementPresenter) {
    instance.mFamilyMemberManagementPresenter = mFamilyMemberManagementPresenter;
  }
}
