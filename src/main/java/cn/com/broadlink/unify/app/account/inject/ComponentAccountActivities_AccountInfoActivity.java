/*
 * Maps AccountInfoActivity's class to the builder of a dedicated subcomponent, which the
 * dispatching injector uses when this activity asks to be injected.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentAccountActivities_AccountInfoActivity.AccountInfoActivitySubcomponent.class)
public abstract class ComponentAccountActivities_AccountInfoActivity {
  /**
   * The constructor is private because this class only carries abstract bindings for Dagger and is
   * never instantiated.
   */
  private ComponentAccountActivities_AccountInfoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AccountInfoActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountInfoActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AccountInfoActivitySubcomponent extends AndroidInjector<AccountInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountInfoActivity> {}
  }
}
