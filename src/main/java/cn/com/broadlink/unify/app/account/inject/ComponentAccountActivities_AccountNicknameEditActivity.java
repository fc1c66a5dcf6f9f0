/*
 * Supplies AccountNicknameEditActivity's entry in the activity injector map. The entry is the
 * builder of a subcomponent that performs the member injection.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.AccountNicknameEditActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentAccountActivities_AccountNicknameEditActivity.AccountNicknameEditActivitySubcomponent.class)
public abstract class ComponentAccountActivities_AccountNicknameEditActivity {
  private ComponentAccountActivities_AccountNicknameEditActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AccountNicknameEditActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountNicknameEditActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AccountNicknameEditActivitySubcomponent extends AndroidInjector<AccountNicknameEditActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountNicknameEditActivity> {}
  }
}
