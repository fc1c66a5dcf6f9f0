/*
 * Registers AccountPasswordInputActivity with the dispatching injector by binding a subcomponent
 * builder into the class-keyed factory map.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountPasswordInputActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentAccountActivities_AccountPasswordInputActivity.AccountPasswordInputActivitySubcomponent.class)
public abstract class ComponentAccountActivities_AccountPasswordInputActivity {
  private ComponentAccountActivities_AccountPasswordInputActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AccountPasswordInputActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountPasswordInputActivitySubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules of its own, so a dependency used only by
   * AccountPasswordInputActivity must still be bound in the parent component.
   */
  @Subcomponent
  public interface AccountPasswordInputActivitySubcomponent extends AndroidInjector<AccountPasswordInputActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountPasswordInputActivity> {}
  }
}
