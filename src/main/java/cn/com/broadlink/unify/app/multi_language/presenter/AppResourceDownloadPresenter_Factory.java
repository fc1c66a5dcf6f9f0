/*
 * Supplies AppResourceDownloadPresenter instances for injection: create returns one shared
 * factory, and every get builds a new presenter through the static constructor method.
 */
package cn.com.broadlink.unify.app.multi_language.presenter;

import javax.inject.Provider;

public final class AppResourceDownloadPresenter_Factory implements Provider {
  /**
   * One instance is enough because the factory holds no state.
   */
  private static final AppResourceDownloadPresenter_Factory INSTANCE = new AppResourceDownloadPresenter_Factory();

  @Override
  public AppResourceDownloadPresenter get() {
    return newAppResourceDownloadPresenter();
  }

  public static AppResourceDownloadPresenter_Factory create() {
    return INSTANCE;
  }

  public static AppResourceDownloadPresenter newAppResourceDownloadPresenter() {
    return new AppResourceDownloadPresenter();
  }
}
