/*
 * Makes AccountResetPasswordActivity injectable through Dagger's activity map: the subcomponent
 * performs injection, and its builder acts as the mapped factory.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountResetPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentAccountActivities_AccountResetPasswordActivity.AccountResetPasswordActivitySubcomponent.class)
public abstract class ComponentAccountActivities_AccountResetPasswordActivity {
  private ComponentAccountActivities_AccountResetPasswordActivity() {}

  /**
   * Binds leaves no body for Dagger to run; the builder instance itself becomes the factory value
   * stored under AccountResetPasswordActivity.class.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountResetPasswordActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountResetPasswordActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AccountResetPasswordActivitySubcomponent extends AndroidInjector<AccountResetPasswordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountResetPasswordActivity> {}
  }
}
