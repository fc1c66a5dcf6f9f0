/*
 * Fills the presenter field of DataDownloadActivity from a Provider. injectMembers asks the
 * provider for one presenter per call and passes it to the static helper, which assigns the field.
 */
package cn.com.broadlink.unify.app.main.activity;

import cn.com.broadlink.unify.app.main.presenter.DataDownloadPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DataDownloadActivity_MembersInjector implements MembersInjector<DataDownloadActivity> {
  private final Provider<DataDownloadPresenter> mDataDownloadPresenterProvider;

  public DataDownloadActivity_MembersInjector(
      Provider<DataDownloadPresenter> mDataDownloadPresenterProvider) {
    this.mDataDownloadPresenterProvider = mDataDownloadPresenterProvider;
  }

  public static MembersInjector<DataDownloadActivity> create(
      Provider<DataDownloadPresenter> mDataDownloadPresenterProvider) {
    return new DataDownloadActivity_MembersInjector(mDataDownloadPresenterProvider);
  }

  @Override
  public void injectMembers(DataDownloadActivity instance) {
    injectMDataDownloadPresenter(instance, mDataDownloadPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field is not private and both classes
   * share a package.
   */
  public static void injectMDataDownloadPresenter(
      DataDownloadActivity instance, DataDownloadPresenter mDataDownloadPresenter) {
    instance.mDataDownloadPresenter = mDataDownloadPresenter;
  }
}
