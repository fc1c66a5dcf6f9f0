/*
 * Puts the room data manager and the sub-device list presenter into a SubDeviceListActivity. This
 * follows Dagger's MembersInjector contract, with one provider kept for each field. Each
 * injectMembers call asks both providers for a value, room manager first, and writes them through
 * the static helpers.
 */
package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.SubDeviceListPresenter;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubDeviceListActivity_MembersInjector implements MembersInjector<SubDeviceListActivity> {
  private final Provider<BLRoomDataManager> mRoomDataMangerProvider;

  private final Provider<SubDeviceListPresenter> mSubDeviceListPresenterProvider;

  public SubDeviceListActivity_MembersInjector(
      Provider<BLRoomDataManager> mRoomDataMangerProvider,
      Provider<SubDeviceListPresenter> mSubDeviceListPresenterProvider) {
    this.mRoomDataMangerProvider = mRoomDataMangerProvider;
    this.mSubDeviceListPresenterProvider = mSubDeviceListPresenterProvider;
  }

  @Override
  public void injectMembers(SubDeviceListActivity instance) {
    // Each get() happens once per injection, so the activity keeps whatever instance the provider
    // gave it at that point.
    injectMRoomDataManger(instance, mRoomDataMangerProvider.get());
    injectMSubDeviceListPresenter(instance, mSubDeviceListPresenterProvider.get());
  }

  public static MembersInjector<SubDeviceListActivity> create(
      Provider<BLRoomDataManager> mRoomDataMangerProvider,
      Provider<SubDeviceListPresenter> mSubDeviceListPresenterProvider) {
    return new SubDeviceListActivity_MembersInjector(mRoomDataMangerProvider, mSubDeviceListPresenterProvider);
  }

  /**
   * The static helpers assign directly to the activity's protected fields, which are reachable
   * because both classes are in the same package.
   */
  public static void injectMRoomDataManger(SubDeviceListActivity instance,
      BLRoomDataManager mRoomDataManger) {
    instance.mRoomDataManger = mRoomDataManger;
  }

  public static void injectMSubDeviceListPresenter(SubDeviceListActivity instance,
      SubDeviceListPresenter mSubDeviceListPresenter) {
    instance.mSubDeviceListPresenter = mSubDeviceListPresenter;
  }
}
