/*
 * Provides PrivacyTermWithdrawActivity's injector factory: the builder of the subcomponent
 * declared below, stored in the activity map under this class.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.PrivacyTermWithdrawActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentAccountActivities_PrivacyTermWithdrawActivity.PrivacyTermWithdrawActivitySubcomponent.class)
public abstract class ComponentAccountActivities_PrivacyTermWithdrawActivity {
  private ComponentAccountActivities_PrivacyTermWithdrawActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PrivacyTermWithdrawActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrivacyTermWithdrawActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PrivacyTermWithdrawActivitySubcomponent extends AndroidInjector<PrivacyTermWithdrawActivity> {
    /**
     * The builder's create method seeds the activity instance and then builds the subcomponent;
     * its inject call then fills the activity's members.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PrivacyTermWithdrawActivity> {}
  }
}
