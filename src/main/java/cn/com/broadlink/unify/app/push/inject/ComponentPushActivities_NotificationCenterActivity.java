/*
 * Ties NotificationCenterActivity to a dagger.android AndroidInjector subcomponent. The abstract
 * method offers the subcomponent's Builder as the activity's injector factory, and the private
 * constructor forbids instances.
 */
package cn.com.broadlink.unify.app.push.inject;

import cn.com.broadlink.unify.app.push.view.activity.NotificationCenterActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentPushActivities_NotificationCenterActivity {
  private ComponentPushActivities_NotificationCenterActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationCenterActivitySubcomponent.Builder builder);

  public interface NotificationCenterActivitySubcomponent extends AndroidInjector<NotificationCenterActivity> {
    abstract class Builder extends AndroidInjector.Builder<NotificationCenterActivity> {}
  }
}
