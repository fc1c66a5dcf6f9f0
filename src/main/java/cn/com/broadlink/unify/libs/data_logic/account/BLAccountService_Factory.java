/*
 * Provider that returns a new BLAccountService on every get(), each reading the account cache in
 * its constructor. create() always hands back one shared, stateless factory instance.
 */
package cn.com.broadlink.unify.libs.data_logic.account;

import javax.inject.Provider;

public final class BLAccountService_Factory implements Provider<BLAccountService> {
  private static final BLAccountService_Factory INSTANCE = new BLAccountService_Factory();

  @Override
  public BLAccountService get() {
    return newBLAccountService();
  }

  public static BLAccountService_Factory create() {
    return INSTANCE;
  }

  public static BLAccountService newBLAccountService() {
    return new BLAccountService();
  }
}
