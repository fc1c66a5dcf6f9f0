package cn.com.broadlink.unify.app.device.activity;

import cn.com.broadlink.unify.app.device.presenter.SubDeviceListPresenter;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import e5.a_2;

/**
 * Injects the room data manager and the presenter into SubDeviceListActivity. Both fields are
 * protected so this same-package class can assign them directly.
 */
public final class SubDeviceListActivity_MembersInjector implements a_2<SubDeviceListActivity> {
  private final i5.a_2<BLRoomDataManager> mRoomDataMangerProvider;

  private final i5.a_2<SubDeviceListPresenter> mSubDeviceListPresenterProvider;

  public SubDeviceListActivity_MembersInjector(
      i5.a_2<BLRoomDataManager> mRoomDataMangerProvider,
      i5.a_2<SubDeviceListPresenter> mSubDeviceListPresenterProvider) {
    this.mRoomDataMangerProvider = mRoomDataMangerProvider;
    this.mSubDeviceListPresenterProvider = mSubDeviceListPresenterProvider;
  }

  @Override
  public void injectMembers(SubDeviceListActivity instance) {
    // onCreate reads both fields through initData and initView, so each must be assigned before
    // that runs.
    injectMRoomDataManger(instance, mRoomDataMangerProvider.get());
    injectMSubDeviceListPresenter(instance, mSubDeviceListPresenterProvider.get());
  }

  public static a_2<SubDeviceListActivity> create(
      i5.a_2<BLRoomDataManager> mRoomDataMangerProvider,
      i5.a_2<SubDeviceListPresenter> mSubDeviceListPresenterProvider) {
    return new SubDeviceListActivity_MembersInjector(mRoomDataMangerProvider, mSubDeviceListPresenterProvider);
  }

  public static void injectMRoomDataManger(SubDeviceListActivity instance,
      BLRoomDataManager mRoomDataManger) {
    instance.mRoomDataManger = mRoomDataManger;
  }

  public static void injectMSubDeviceListPresenter(SubDeviceListActivity instance,
      SubDeviceListPresenter mSubDeviceListPresenter) {
    instance.mSubDeviceListPresenter = mSubDeviceListPresenter;
  }
}
