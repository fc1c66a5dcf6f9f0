/*
 * Connects AccountLoginActivity to Dagger's per-activity injection. The subcomponent's builder
 * serves as the factory that the class-keyed lookup returns.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentAccountActivities_AccountLoginActivity.AccountLoginActivitySubcomponent.class)
public abstract class ComponentAccountActivities_AccountLoginActivity {
  private ComponentAccountActivities_AccountLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AccountLoginActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountLoginActivitySubcomponent.Builder builder);

  /**
   * A fresh subcomponent instance is built for each injection request, seeded with the
   * AccountLoginActivity being injected.
   */
  @Subcomponent
  public interface AccountLoginActivitySubcomponent extends AndroidInjector<AccountLoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountLoginActivity> {}
  }
}
