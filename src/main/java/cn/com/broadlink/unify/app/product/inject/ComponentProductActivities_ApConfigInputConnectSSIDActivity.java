/*
 * Binds an injector factory for ApConfigInputConnectSSIDActivity, using the nested subcomponent's
 * Builder as the Factory<?> that bindAndroidInjectorFactory returns.
 */
package cn.com.broadlink.unify.app.product.inject;

import cn.com.broadlink.unify.app.product.view.activity.ApConfigInputConnectSSIDActivity;

import dagger.android.AndroidInjector;

public abstract class ComponentProductActivities_ApConfigInputConnectSSIDActivity {
  private ComponentProductActivities_ApConfigInputConnectSSIDActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ApConfigInputConnectSSIDActivitySubcomponent.Builder builder);

  /**
   * Calling inject on this subcomponent fills the injectable members of the one
   * ApConfigInputConnectSSIDActivity instance handed to it.
   */
  public interface ApConfigInputConnectSSIDActivitySubcomponent extends AndroidInjector<ApConfigInputConnectSSIDActivity> {
    abstract class Builder extends AndroidInjector.Builder<ApConfigInputConnectSSIDActivity> {}
  }
}
