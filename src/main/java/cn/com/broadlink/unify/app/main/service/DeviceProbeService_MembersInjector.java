/*
 * Dagger MembersInjector for DeviceProbeService that fills its mEndpointDataManager field. create
 * wraps a provider in a new injector. injectMembers takes one BLEndpointDataManager from that
 * provider on each call and passes it to the static setter, which writes the field directly, so
 * the field must be visible from this package.
 */
package cn.com.broadlink.unify.app.main.service;

import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceProbeService_MembersInjector implements MembersInjector<DeviceProbeService> {
  public final Provider<BLEndpointDataManager> mEndpointDataManagerProvider;

  public DeviceProbeService_MembersInjector(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    this.mEndpointDataManagerProvider = mEndpointDataManagerProvider;
  }

  public static MembersInjector<DeviceProbeService> create(
      Provider<BLEndpointDataManager> mEndpointDataManagerProvider) {
    return new DeviceProbeService_MembersInjector(mEndpointDataManagerProvider);
  }

  @Override
  public void injectMembers(DeviceProbeService instance) {
    injectMEndpointDataManager(instance, mEndpointDataManagerProvider.get());
  }

  public static void injectMEndpointDataManager(DeviceProbeService instance,
      BLEndpointDataManager mEndpointDataManager) {
    instance.mEndpointDataManager = mEndpointDataManager;
  }
}
