/*
 * Declares a dedicated injector subcomponent for AccountSignUpInputAccountActivity and binds that
 * subcomponent's builder into the factory map under the activity's class key.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountSignUpInputAccountActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentAccountActivities_AccountSignUpInputAccountActivity.AccountSignUpInputAccountActivitySubcomponent.class)
public abstract class ComponentAccountActivities_AccountSignUpInputAccountActivity {
  private ComponentAccountActivities_AccountSignUpInputAccountActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AccountSignUpInputAccountActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountSignUpInputAccountActivitySubcomponent.Builder builder);

  /**
   * Leaving the activity out of the Subcomponent's parameters keeps this subcomponent unscoped, so
   * nothing it provides outlives the single injection it performs.
   */
  @Subcomponent
  public interface AccountSignUpInputAccountActivitySubcomponent extends AndroidInjector<AccountSignUpInputAccountActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountSignUpInputAccountActivity> {}
  }
}
