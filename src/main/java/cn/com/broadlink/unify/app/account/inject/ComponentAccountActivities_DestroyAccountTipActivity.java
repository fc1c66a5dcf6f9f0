/*
 * Registers DestroyAccountTipActivity for per-activity injection by placing its subcomponent
 * builder in the map of injector factories keyed by class.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.DestroyAccountTipActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentAccountActivities_DestroyAccountTipActivity.DestroyAccountTipActivitySubcomponent.class)
public abstract class ComponentAccountActivities_DestroyAccountTipActivity {
  private ComponentAccountActivities_DestroyAccountTipActivity() {}

  /**
   * The ClassKey must name exactly DestroyAccountTipActivity; lookup by a subclass or a superclass
   * of this activity would not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(DestroyAccountTipActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DestroyAccountTipActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface DestroyAccountTipActivitySubcomponent extends AndroidInjector<DestroyAccountTipActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DestroyAccountTipActivity> {}
  }
}
