/*
 * Declares fourteen abstract, parameterless accessors, one per device activity, each returning
 * that activity type; nothing here is implemented. Each method has a companion class in this
 * package, named ComponentDeviceActivities_ followed by the capitalised method name. That class
 * binds an AndroidInjector subcomponent for the same activity, so a new screen listed here also
 * needs its own companion class.
 */
package cn.com.broadlink.unify.app.device.inject;

import cn.com.broadlink.unify.app.device.activity.DeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceAuthCodeActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceAuthProtocolActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceFirmwareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupListSetActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceGroupSetActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceH5Activity;
import cn.com.broadlink.unify.app.device.activity.DeviceInfoActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceQrCodeShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceShareInfoActivity;
import cn.com.broadlink.unify.app.device.activity.DeviceSoftwareUpgradeActivity;
import cn.com.broadlink.unify.app.device.activity.ShareDeviceAttrActivity;
import cn.com.broadlink.unify.app.device.activity.SubDeviceListActivity;

public abstract class ComponentDeviceActivities {
  /**
   * The method name says appliance, but it returns DeviceGroupSetActivity, which matches the
   * subcomponent in ComponentDeviceActivities_DeviceApplianceSetActivity.
   */
  public abstract DeviceGroupSetActivity deviceApplianceSetActivity();

  public abstract DeviceAttrActivity deviceAttrActivity();

  public abstract DeviceAuthCodeActivity deviceAuthCodeActivity();

  public abstract DeviceAuthProtocolActivity deviceAuthProtocolActivity();

  public abstract DeviceFirmwareActivity deviceFirmwareActivity();

  public abstract DeviceGroupListSetActivity deviceGroupListSetActivity();

  public abstract DeviceH5Activity deviceH5Activity();

  public abstract DeviceInfoActivity deviceInfoActivity();

  public abstract DeviceQrCodeShareActivity deviceQrCodeShareActivity();

  public abstract DeviceShareActivity deviceShareActivity();

  public abstract DeviceShareInfoActivity deviceShareInfoActivity();

  public abstract DeviceSoftwareUpgradeActivity deviceSoftwareUpgradeActivity();

  /**
   * shareDeviceAttrActivity and deviceAttrActivity return distinct activity types, each with its
   * own companion binding.
   */
  public abstract ShareDeviceAttrActivity shareDeviceAttrActivity();

  public abstract SubDeviceListActivity subDeviceListActivity();
}
