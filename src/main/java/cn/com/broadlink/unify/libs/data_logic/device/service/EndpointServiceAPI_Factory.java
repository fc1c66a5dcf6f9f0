/*
 * Provider that builds a new EndpointServiceAPI on each get(), while create() always returns the
 * single shared factory.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service;

import javax.inject.Provider;

public final class EndpointServiceAPI_Factory implements Provider<EndpointServiceAPI> {
  private static final EndpointServiceAPI_Factory INSTANCE = new EndpointServiceAPI_Factory();

  @Override
  public EndpointServiceAPI get() {
    return newEndpointServiceAPI();
  }

  public static EndpointServiceAPI_Factory create() {
    return INSTANCE;
  }

  public static EndpointServiceAPI newEndpointServiceAPI() {
    return new EndpointServiceAPI();
  }
}
