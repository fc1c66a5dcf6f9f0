/*
 * Fills the two protected injector fields of BaseModuleApplication from two Providers. create
 * builds an instance that holds the providers. injectMembers pulls one value from each provider
 * and writes it through the static inject methods. These static methods assign a field directly,
 * so they can also be called with values not taken from a provider.
 */
package cn.com.broadlink.unify.inject;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseModuleApplication_MembersInjector implements MembersInjector<BaseModuleApplication> {
    private final Provider<DispatchingAndroidInjector<Activity>> mActivityAndroidInjectorProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentSupportInjectorProvider;

    public BaseModuleApplication_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.mActivityAndroidInjectorProvider = activityInjectorProvider;
        this.mFragmentSupportInjectorProvider = fragmentInjectorProvider;
    }

    /**
     * This is a plain factory around the constructor, and the providers are kept without being
     * called. No value is fetched until injectMembers runs.
     */
    public static MembersInjector<BaseModuleApplication> create(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        return new BaseModuleApplication_MembersInjector(activityInjectorProvider, fragmentInjectorProvider);
    }

    public static void injectMActivityAndroidInjector(BaseModuleApplication baseModuleApplication, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
        baseModuleApplication.mActivityAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectMFragmentSupportInjector(BaseModuleApplication baseModuleApplication, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        baseModuleApplication.mFragmentSupportInjector = dispatchingAndroidInjector;
    }

    /**
     * The activity injector is set first and the fragment injector second. Each call runs get() on
     * both providers again, so calling injectMembers twice may store different objects.
     */
    public void injectMembers(BaseModuleApplication baseModuleApplication) {
        injectMActivityAndroidInjector(baseModuleApplication, this.mActivityAndroidInjectorProvider.get());
        injectMFragmentSupportInjector(baseModuleApplication, this.mFragmentSupportInjectorProvider.get());
    }
}
