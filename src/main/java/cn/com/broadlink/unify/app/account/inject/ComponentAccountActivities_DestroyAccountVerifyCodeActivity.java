/*
 * Sets up injection for DestroyAccountVerifyCodeActivity: this module attaches the subcomponent to
 * its parent and binds the builder as the factory for that class.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.DestroyAccountVerifyCodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent in the Module annotation makes it a child of whichever component
 * installs this module, which is how it inherits the parent's bindings.
 */
@Module(subcomponents = ComponentAccountActivities_DestroyAccountVerifyCodeActivity.DestroyAccountVerifyCodeActivitySubcomponent.class)
public abstract class ComponentAccountActivities_DestroyAccountVerifyCodeActivity {
  private ComponentAccountActivities_DestroyAccountVerifyCodeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DestroyAccountVerifyCodeActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DestroyAccountVerifyCodeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface DestroyAccountVerifyCodeActivitySubcomponent extends AndroidInjector<DestroyAccountVerifyCodeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DestroyAccountVerifyCodeActivity> {}
  }
}
