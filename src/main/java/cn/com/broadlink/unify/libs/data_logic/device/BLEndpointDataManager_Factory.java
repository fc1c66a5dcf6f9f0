/*
 * javax.inject Provider that builds a BLEndpointDataManager from an EndpointServiceAPI supplied by
 * another provider; create wraps that provider and newBLEndpointDataManager does the construction.
 */
package cn.com.broadlink.unify.libs.data_logic.device;

import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;

import javax.inject.Provider;

public final class BLEndpointDataManager_Factory implements Provider<BLEndpointDataManager> {
  private final Provider<EndpointServiceAPI> endpointServiceAPIProvider;

  public BLEndpointDataManager_Factory(Provider<EndpointServiceAPI> endpointServiceAPIProvider) {
    this.endpointServiceAPIProvider = endpointServiceAPIProvider;
  }

  @Override
  public BLEndpointDataManager get() {
    // Asks the provider for a service on every call and returns a new manager each time, with
    // nothing cached.
    return newBLEndpointDataManager(endpointServiceAPIProvider.get());
  }

  public static BLEndpointDataManager_Factory create(
      Provider<EndpointServiceAPI> endpointServiceAPIProvider) {
    return new BLEndpointDataManager_Factory(endpointServiceAPIProvider);
  }

  /**
   * Static so callers already holding a service can build a manager without a factory instance.
   */
  public static BLEndpointDataManager newBLEndpointDataManager(EndpointServiceAPI endpointServiceAPI) {
    return new BLEndpointDataManager(endpointServiceAPI);
  }
}
