/*
 * Dagger members injector that fills FamilyMemberSetActivity's presenter field. Each injectMembers
 * call takes a fresh value from the Provider and writes it straight into the activity's protected
 * field.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyMemberSetPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FamilyMemberSetActivity_MembersInjector
    implements MembersInjector<FamilyMemberSetActivity> {
  /**
   * Supplies the presenter; whether each get returns a new or a shared instance depends on how the
   * provider is bound.
   */
  private final Provider<FamilyMemberSetPresenter> mFamilyMemberSetPresenterProvider;

  public FamilyMemberSetActivity_MembersInjector(
      Provider<FamilyMemberSetPresenter> mFamilyMemberSetPresenterProvider) {
    this.mFamilyMemberSetPresenterProvider = mFamilyMemberSetPresenterProvider;
  }

  public static MembersInjector<FamilyMemberSetActivity> create(
      Provider<FamilyMemberSetPresenter> mFamilyMemberSetPresenterProvider) {
    return new FamilyMemberSetActivity_MembersInjector(mFamilyMemberSetPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyMemberSetActivity instance) {
    // Runs when AndroidInjection.inject is called in the activity's onCreate.
    injectMFamilyMemberSetPresenter(instance, mFamilyMemberSetPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which is why the activity's field cannot be private.
   */
  public static void injectMFamilyMemberSetPresenter(
      FamilyMemberSetActivity instance,
      FamilyMemberSetPresenter mFamilyMemberSetPresenter) {
    instance.mFamilyMemberSetPresenter = mFamilyMemberSetPresenter;
  }
}
