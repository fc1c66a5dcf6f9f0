/*
 * Builds the component that injects a BaseModuleApplication by setting its Activity and Fragment
 * injector fields. inject hands the instance to injectBaseModuleApplication, which asks the
 * members injector to store a new DispatchingAndroidInjector in each field. Both injectors are
 * built from empty maps, so neither holds any injector factory. The component keeps no state, so
 * create() and builder().build() give equal, independent components.
 */
package cn.com.broadlink.unify.inject.injection;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import cn.com.broadlink.unify.inject.BaseModuleApplication;
import cn.com.broadlink.unify.inject.BaseModuleApplication_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerBaseAppComponent implements BaseAppComponent {
  private DaggerBaseAppComponent() {
  }

  public static BaseAppComponent create() {
    return new Builder().build();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BaseModuleApplication baseModuleApplication) {
    injectBaseModuleApplication(baseModuleApplication);
  }

  // Returns the same instance it was given, after both fields are set; the two setter calls are
  // independent of each other.
  private BaseModuleApplication injectBaseModuleApplication(
      BaseModuleApplication instance) {
    BaseModuleApplication_MembersInjector.injectMActivityAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    BaseModuleApplication_MembersInjector.injectMFragmentSupportInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // A new injector on each call, built from two empty factory maps (class keys and string keys),
    // so it has no per-Activity injector registered.
    return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
  }

  // The builder takes no modules or arguments, so build() only wraps the private constructor.
  public static final class Builder {
    private Builder() {
    }

    public BaseAppComponent build() {
      return new DaggerBaseAppComponent();
    }
  }
}
