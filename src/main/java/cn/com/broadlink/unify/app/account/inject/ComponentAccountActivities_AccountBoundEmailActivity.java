/*
 * Wires AccountBoundEmailActivity into Dagger's activity injection. A subcomponent injects the
 * activity, and that subcomponent's builder is registered as the activity's factory in a map keyed
 * by class.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundEmailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentAccountActivities_AccountBoundEmailActivity.AccountBoundEmailActivitySubcomponent.class)
public abstract class ComponentAccountActivities_AccountBoundEmailActivity {
  private ComponentAccountActivities_AccountBoundEmailActivity() {}

  /**
   * The builder can be bound directly as the factory because AndroidInjector.Builder implements
   * AndroidInjector.Factory. A second map entry under the same class key would fail the Dagger
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountBoundEmailActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountBoundEmailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AccountBoundEmailActivitySubcomponent extends AndroidInjector<AccountBoundEmailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountBoundEmailActivity> {}
  }
}
