/*
 * Declares the subcomponent that injects AccountModifyPwdActivity and binds its builder as the
 * AndroidInjector factory stored under that activity's class.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountModifyPwdActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentAccountActivities_AccountModifyPwdActivity.AccountModifyPwdActivitySubcomponent.class)
public abstract class ComponentAccountActivities_AccountModifyPwdActivity {
  private ComponentAccountActivities_AccountModifyPwdActivity() {}

  /**
   * This binding exists only in the map; no other code calls the method, and its parameter type
   * tells Dagger which builder to use.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountModifyPwdActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountModifyPwdActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AccountModifyPwdActivitySubcomponent extends AndroidInjector<AccountModifyPwdActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountModifyPwdActivity> {}
  }
}
