/*
 * Fills the three injected fields of DestroyAccountActivity from Dagger Providers: the deletion
 * presenter, the family data manager and the account service. The constructor and create only
 * store the providers. injectMembers gets one value from each provider, in that field order, and
 * hands each value to a static setter that assigns the activity's protected field directly.
 */
package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.DestoryAccountPresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DestroyAccountActivity_MembersInjector implements MembersInjector<DestroyAccountActivity> {
  private final Provider<DestoryAccountPresenter> mDestoryAccountPresenterProvider;

  private final Provider<BLFamilyDataManager> mFamilyDataManagerProvider;

  private final Provider<BLAccountService> mIAccountServiceProvider;

  public DestroyAccountActivity_MembersInjector(
      Provider<DestoryAccountPresenter> mDestoryAccountPresenterProvider,
      Provider<BLFamilyDataManager> mFamilyDataManagerProvider,
      Provider<BLAccountService> mIAccountServiceProvider) {
    this.mDestoryAccountPresenterProvider = mDestoryAccountPresenterProvider;
    this.mFamilyDataManagerProvider = mFamilyDataManagerProvider;
    this.mIAccountServiceProvider = mIAccountServiceProvider;
  }

  public static MembersInjector<DestroyAccountActivity> create(
      Provider<DestoryAccountPresenter> mDestoryAccountPresenterProvider,
      Provider<BLFamilyDataManager> mFamilyDataManagerProvider,
      Provider<BLAccountService> mIAccountServiceProvider) {
    return new DestroyAccountActivity_MembersInjector(mDestoryAccountPresenterProvider, mFamilyDataManagerProvider, mIAccountServiceProvider);
  }

  /**
   * DestroyAccountActivity.onCreate calls AndroidInjection.inject before attachView, so all three
   * fields are set by the time the presenter is first used.
   */
  @Override
  public void injectMembers(DestroyAccountActivity instance) {
    injectMDestoryAccountPresenter(instance, mDestoryAccountPresenterProvider.get());
    injectMFamilyDataManager(instance, mFamilyDataManagerProvider.get());
    injectMIAccountService(instance, mIAccountServiceProvider.get());
  }

  /**
   * Each static setter writes one field and needs no provider, so a caller that already holds the
   * value can set it on its own.
   */
  public static void injectMDestoryAccountPresenter(DestroyAccountActivity instance,
      DestoryAccountPresenter mDestoryAccountPresenter) {
    instance.mDestoryAccountPresenter = mDestoryAccountPresenter;
  }

  public static void injectMFamilyDataManager(DestroyAccountActivity instance,
      BLFamilyDataManager mFamilyDataManager) {
    instance.mFamilyDataManager = mFamilyDataManager;
  }

  public static void injectMIAccountService(DestroyAccountActivity instance,
      BLAccountService mIAccountService) {
    instance.mIAccountService = mIAccountService;
  }
}
