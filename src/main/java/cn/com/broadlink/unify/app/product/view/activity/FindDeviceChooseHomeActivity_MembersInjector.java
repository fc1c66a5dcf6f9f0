/*
 * Supplies FindDeviceChooseHomeActivity with its family data manager. Each injectMembers call asks
 * the provider for a value and writes it straight into the activity's protected field. This class
 * can reach that field because it is in the activity's package.
 */
package cn.com.broadlink.unify.app.product.view.activity;

import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindDeviceChooseHomeActivity_MembersInjector implements MembersInjector<FindDeviceChooseHomeActivity> {
  private final Provider<BLFamilyDataManager> mFamilyDataManagerProvider;

  public FindDeviceChooseHomeActivity_MembersInjector(
      Provider<BLFamilyDataManager> mFamilyDataManagerProvider) {
    this.mFamilyDataManagerProvider = mFamilyDataManagerProvider;
  }

  public static MembersInjector<FindDeviceChooseHomeActivity> create(
      Provider<BLFamilyDataManager> mFamilyDataManagerProvider) {
    return new FindDeviceChooseHomeActivity_MembersInjector(mFamilyDataManagerProvider);
  }

  @Override
  public void injectMembers(FindDeviceChooseHomeActivity instance) {
    injectMFamilyDataManager(instance, mFamilyDataManagerProvider.get());
  }

  /**
   * Static, so the field can be set on an instance without going through a provider.
   */
  public static void injectMFamilyDataManager(FindDeviceChooseHomeActivity instance,
      BLFamilyDataManager mFamilyDataManager) {
    instance.mFamilyDataManager = mFamilyDataManager;
  }
}
