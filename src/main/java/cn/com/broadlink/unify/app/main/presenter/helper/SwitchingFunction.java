/*
 * A single Rx Function class that dispatches on kind to one of five static callbacks. Each call
 * passes the target and arg captured at construction, plus the item emitted by the stream. Kind 0
 * feeds AFamilyDataLoadHelper.combineLoadResults, 1 feeds
 * FindDeviceSetNamePresenter.fetchVersionOnTick, and 2 and 3 feed BLEndpointDataManager's
 * endpoint-list and delete handlers.
 */
package cn.com.broadlink.unify.app.main.presenter.helper;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.app.product.presenter.FindDeviceSetNamePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import io.reactivex.functions.Function;

public final class SwitchingFunction implements Function {
  public final int kind;

  public final Object target;

  public final Object arg;

  public SwitchingFunction(int kind, Object target, Object arg) {
    this.kind = kind;
    this.target = target;
    this.arg = arg;
  }

  @Override
  public final Object apply(Object arg0) {
    // Each case casts target, arg and the item to that callback's types, so a kind that doesn't
    // match its captured values throws ClassCastException. Any kind other than 0 to 3 falls
    // through to the room-list case.
    switch (this.kind) {
      case 0:
        return AFamilyDataLoadHelper
            .combineLoadResults((AFamilyDataLoadHelper)this.target, (BaseDataResult)this.arg, (BaseDataResult)arg0);
      case 1:
        return FindDeviceSetNamePresenter
            .fetchVersionOnTick((FindDeviceSetNamePresenter)this.target, (BLDNADevice)this.arg, (Long)arg0);
      case 2:
        return BLEndpointDataManager.applyEndpointList((BLEndpointDataManager)this.target, (BLFamilyInfo)this.arg, (BaseDataResult)arg0);
      case 3:
        return BLEndpointDataManager
            .applyDeleteEndpoint((BLEndpointDataManager)this.target, (BLEndpointInfo)this.arg, (BaseDataResult)arg0);
      default:
        return BLRoomDataManager.onRoomListResult((BLRoomDataManager)this.target, (String)this.arg, (BaseDataResult)arg0);
    }
  }
}
