package cn.com.broadlink.unify.app.account.activity;

import cn.com.broadlink.unify.app.account.presenter.DestoryAccountPresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

/**
 * Sets the presenter, family data manager and account service on DestroyAccountActivity. Those
 * fields are protected so the static setters in this same package can assign them.
 */
public final class DestroyAccountActivity_MembersInjector implements e5.a_2<DestroyAccountActivity> {
  private final i5.a_2<DestoryAccountPresenter> mDestoryAccountPresenterProvider;

  private final i5.a_2<BLFamilyDataManager> mFamilyDataManagerProvider;

  private final i5.a_2<BLAccountService> mIAccountServiceProvider;

  public DestroyAccountActivity_MembersInjector(
      i5.a_2<DestoryAccountPresenter> mDestoryAccountPresenterProvider,
      i5.a_2<BLFamilyDataManager> mFamilyDataManagerProvider,
      i5.a_2<BLAccountService> mIAccountServiceProvider) {
    this.mDestoryAccountPresenterProvider = mDestoryAccountPresenterProvider;
    this.mFamilyDataManagerProvider = mFamilyDataManagerProvider;
    this.mIAccountServiceProvider = mIAccountServiceProvider;
  }

  public static e5.a_2<DestroyAccountActivity> create(
      i5.a_2<DestoryAccountPresenter> mDestoryAccountPresenterProvider,
      i5.a_2<BLFamilyDataManager> mFamilyDataManagerProvider,
      i5.a_2<BLAccountService> mIAccountServiceProvider) {
    return new DestroyAccountActivity_MembersInjector(mDestoryAccountPresenterProvider, mFamilyDataManagerProvider, mIAccountServiceProvider);
  }

  @Override
  public void injectMembers(DestroyAccountActivity instance) {
    // DestroyAccountActivity calls attachView on the presenter right after injection in onCreate,
    // and toLoginActivity later uses the other two, so none may be left unset.
    injectMDestoryAccountPresenter(instance, mDestoryAccountPresenterProvider.get());
    injectMFamilyDataManager(instance, mFamilyDataManagerProvider.get());
    injectMIAccountService(instance, mIAccountServiceProvider.get());
  }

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
