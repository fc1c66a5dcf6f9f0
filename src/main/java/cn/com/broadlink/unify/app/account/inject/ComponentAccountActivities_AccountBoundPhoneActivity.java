/*
 * Lets the dispatching injector find a factory for AccountBoundPhoneActivity by its class. The
 * subcomponent declared here does the member injection.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundPhoneActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentAccountActivities_AccountBoundPhoneActivity.AccountBoundPhoneActivitySubcomponent.class)
public abstract class ComponentAccountActivities_AccountBoundPhoneActivity {
  private ComponentAccountActivities_AccountBoundPhoneActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AccountBoundPhoneActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountBoundPhoneActivitySubcomponent.Builder builder);

  /**
   * This subcomponent lists no modules, so it injects AccountBoundPhoneActivity only from its
   * parent's bindings and the seeded activity instance.
   */
  @Subcomponent
  public interface AccountBoundPhoneActivitySubcomponent extends AndroidInjector<AccountBoundPhoneActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountBoundPhoneActivity> {}
  }
}
