/*
 * Dagger members injector for BaseH5ControlActivity. Each injectMembers call fetches a
 * BLEndpointDataManager from its provider and assigns it straight to the activity's protected
 * field. That direct field write is possible because the injector sits in the same package.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseH5ControlActivity_MembersInjector implements MembersInjector<BaseH5ControlActivity> {
  private final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  public BaseH5ControlActivity_MembersInjector(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
  }

  public static MembersInjector<BaseH5ControlActivity> create(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    return new BaseH5ControlActivity_MembersInjector(mEndpointDataManagerProvider);
  }

  @Override
  public void injectMembers(BaseH5ControlActivity instance) {
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
  }

  public static void injectMEndpointDataManager(BaseH5ControlActivity instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }
}
