/*
 * Lists ten product activities, each through one abstract no-argument method returning that
 * activity type. Each of these activities also has exactly one ComponentProductActivities_ holder
 * class named after it, which declares its injector subcomponent and factory binding. Keep the two
 * sides in step: a method here without a matching holder, or the reverse, leaves the pair
 * incomplete.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.AddCustomRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.ApConfigInputConnectSSIDActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceAddDataUsageDescriptionActivity;
import cn.com.broadlink.unify.app.product.view.activity.DeviceSmartConfigWifiInfoActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseHomeActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceChooseRoomActivity;
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceSetNameActivity;
import cn.com.broadlink.unify.app.product.view.activity.SmartConfigDeviceListActivity;
import cn.com.broadlink.unify.app.product.view.activity.SubDeviceHintActivity;

/**
 * Holds no fields and no method bodies, so any activity returned here must come from a subclass
 * that implements these methods.
 */
public abstract class ComponentProductActivities {

    public abstract SubDeviceHintActivity subDeviceHintActivity();

    public abstract DeviceSmartConfigWifiInfoActivity deviceSmartConfigWifiInfoActivity();

    public abstract AddCustomRoomActivity addCustomRoomActivity();

    public abstract FindDeviceAddActivity findDeviceAddActivity();

    public abstract SmartConfigDeviceListActivity smartConfigDeviceListActivity();

    public abstract ApConfigInputConnectSSIDActivity apConfigInputConnectSSIDActivity();

    public abstract DeviceAddDataUsageDescriptionActivity deviceAddDataUsageDescriptionActivity();

    public abstract FindDeviceSetNameActivity findDeviceSetNameActivity();

    public abstract FindDeviceChooseRoomActivity findDeviceChooseRoomActivity();

    public abstract FindDeviceChooseHomeActivity findDeviceChooseHomeActivity();
}
