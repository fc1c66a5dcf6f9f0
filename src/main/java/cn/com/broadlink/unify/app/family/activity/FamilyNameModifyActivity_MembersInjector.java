/*
 * Dagger members injector for FamilyNameModifyActivity. Each injectMembers call takes a value from
 * the Provider and assigns it straight to the activity's protected presenter field, which is why
 * that field can't be private.
 */
package cn.com.broadlink.unify.app.family.activity;

import cn.com.broadlink.unify.app.family.presenter.FamilyInfoModifyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FamilyNameModifyActivity_MembersInjector
    implements MembersInjector<FamilyNameModifyActivity> {
  /**
   * Source of the presenter instance; the binding behind it decides whether instances are shared.
   */
  private final Provider<FamilyInfoModifyPresenter> mFamilyInfoModifyPresenterProvider;

  public FamilyNameModifyActivity_MembersInjector(
      Provider<FamilyInfoModifyPresenter> mFamilyInfoModifyPresenterProvider) {
    this.mFamilyInfoModifyPresenterProvider = mFamilyInfoModifyPresenterProvider;
  }

  public static MembersInjector<FamilyNameModifyActivity> create(
      Provider<FamilyInfoModifyPresenter> mFamilyInfoModifyPresenterProvider) {
    return new FamilyNameModifyActivity_MembersInjector(mFamilyInfoModifyPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyNameModifyActivity instance) {
    // Triggered from the activity's AndroidInjection.inject call in onCreate.
    injectMFamilyInfoModifyPresenter(instance, mFamilyInfoModifyPresenterProvider.get());
  }

  /**
   * Static so the field can also be set without an injector instance.
   */
  public static void injectMFamilyInfoModifyPresenter(
      FamilyNameModifyActivity instance,
      FamilyInfoModifyPresenter mFamilyInfoModifyPresenter) {
    instance.mFamilyInfoModifyPresenter = mFamilyInfoModifyPresenter;
  }
}
