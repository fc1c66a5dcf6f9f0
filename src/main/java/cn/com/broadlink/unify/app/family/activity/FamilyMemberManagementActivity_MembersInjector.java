/*
 * Supplies FamilyMemberManagementActivity with its presenter. injectMembers takes one instance
 * from the provider per call and stores it through the static inject method, which writes the
 * activity's protected field directly; create builds the injector the same way as the constructor.
 * The presenter must be in place before onCreate calls attachView on it.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyMemberManagementPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FamilyMemberManagementActivity_MembersInjector implements MembersInjector<FamilyMemberManagementActivity> {
  private final Provider<FamilyMemberManagementPresenter> mFamilyMemberManagementPresenterProvider;

  public FamilyMemberManagementActivity_MembersInjector(
      Provider<FamilyMemberManagementPresenter> mFamilyMemberManagementPresenterProvider) {
    this.mFamilyMemberManagementPresenterProvider = mFamilyMemberManagementPresenterProvider;
  }

  @Override
  public void injectMembers(FamilyMemberManagementActivity instance) {
    injectMFamilyMemberManagementPresenter(instance, mFamilyMemberManagementPresenterProvider.get());
  }

  public static MembersInjector<FamilyMemberManagementActivity> create(
      Provider<FamilyMemberManagementPresenter> mFamilyMemberManagementPresenterProvider) {
    return new FamilyMemberManagementActivity_MembersInjector(mFamilyMemberManagementPresenterProvider);
  }

  public static void injectMFamilyMemberManagementPresenter(
      FamilyMemberManagementActivity instance,
      FamilyMemberManagementPresenter mFamilyMemberManagementPresenter) {
    instance.mFamilyMemberManagementPresenter = mFamilyMemberManagementPresenter;
  }
}
