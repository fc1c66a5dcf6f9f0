/*
 * Registers an injector factory for AccountBoundVerifyCodeActivity in the class-keyed factory map
 * and declares the subcomponent that performs its injection.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountBoundVerifyCodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentAccountActivities_AccountBoundVerifyCodeActivity.AccountBoundVerifyCodeActivitySubcomponent.class)
public abstract class ComponentAccountActivities_AccountBoundVerifyCodeActivity {
  private ComponentAccountActivities_AccountBoundVerifyCodeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AccountBoundVerifyCodeActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountBoundVerifyCodeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AccountBoundVerifyCodeActivitySubcomponent extends AndroidInjector<AccountBoundVerifyCodeActivity> {
    /**
     * The builder's create call seeds the activity instance before building, so the activity
     * itself can be injected as a binding inside this subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountBoundVerifyCodeActivity> {}
  }
}
