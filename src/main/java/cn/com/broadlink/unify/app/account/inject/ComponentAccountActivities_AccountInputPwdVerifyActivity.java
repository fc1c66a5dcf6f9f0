/*
 * Gives AccountInputPwdVerifyActivity its own injector subcomponent and places that subcomponent's
 * builder in the multibound map of activity injector factories.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountInputPwdVerifyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentAccountActivities_AccountInputPwdVerifyActivity.AccountInputPwdVerifyActivitySubcomponent.class)
public abstract class ComponentAccountActivities_AccountInputPwdVerifyActivity {
  private ComponentAccountActivities_AccountInputPwdVerifyActivity() {}

  /**
   * IntoMap together with ClassKey adds this factory to the map under
   * AccountInputPwdVerifyActivity.class. The runtime class of the object being injected must match
   * that key exactly.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountInputPwdVerifyActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountInputPwdVerifyActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AccountInputPwdVerifyActivitySubcomponent extends AndroidInjector<AccountInputPwdVerifyActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountInputPwdVerifyActivity> {}
  }
}
