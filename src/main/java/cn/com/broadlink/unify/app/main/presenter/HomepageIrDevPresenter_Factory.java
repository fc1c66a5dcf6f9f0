/*
 * Supplies HomepageIrDevPresenter instances for injection through one shared stateless provider;
 * get() and newHomepageIrDevPresenter() each build a fresh presenter that needs no dependencies.
 */
package cn.com.broadlink.unify.app.main.presenter;

import javax.inject.Provider;

public final class HomepageIrDevPresenter_Factory implements Provider {

  public static final HomepageIrDevPresenter_Factory INSTANCE = new HomepageIrDevPresenter_Factory();

  @Override
  public HomepageIrDevPresenter get() {
    return new HomepageIrDevPresenter();
  }

  public static HomepageIrDevPresenter_Factory create() {
    return INSTANCE;
  }

  public static HomepageIrDevPresenter newHomepageIrDevPresenter() {
    return new HomepageIrDevPresenter();
  }
}
