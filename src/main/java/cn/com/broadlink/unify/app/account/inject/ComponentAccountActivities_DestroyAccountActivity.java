/*
 * Ties DestroyAccountActivity to its own injection subcomponent and exposes the subcomponent's
 * builder through the class-keyed factory map used by the dispatching injector.
 */
package cn.com.broadlink.unify.app.account.inject;

import cn.com.broadlink.unify.app.account.activity.DestroyAccountActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ComponentAccountActivities_DestroyAccountActivity.DestroyAccountActivitySubcomponent.class)
public abstract class ComponentAccountActivities_DestroyAccountActivity {
  /**
   * The private constructor blocks instantiation; Dagger only reads the annotations and abstract
   * signatures of this class.
   */
  private ComponentAccountActivities_DestroyAccountActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DestroyAccountActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DestroyAccountActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface DestroyAccountActivitySubcomponent extends AndroidInjector<DestroyAccountActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DestroyAccountActivity> {}
  }
}
