/*
 * Dagger members injector for BaseModuleApplication: injectMembers takes one value from each
 * provider and assigns it to the application's @Inject fields mActivityAndroidInjector and
 * mFragmentSupportInjector. The static inject methods each do one such assignment and can be
 * called directly with an injector already in hand.
 */
package cn.com.broadlink.unify.libs.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseModuleApplication_MembersInjector implements MembersInjector<BaseModuleApplication> {
    public final Provider<DispatchingAndroidInjector<Activity>> mActivityAndroidInjectorProvider;
    public final Provider<DispatchingAndroidInjector<Fragment>> mFragmentSupportInjectorProvider;

    public BaseModuleApplication_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> mActivityAndroidInjectorProvider, Provider<DispatchingAndroidInjector<Fragment>> mFragmentSupportInjectorProvider) {
        this.mActivityAndroidInjectorProvider = mActivityAndroidInjectorProvider;
        this.mFragmentSupportInjectorProvider = mFragmentSupportInjectorProvider;
    }

    /**
     * Equivalent to the constructor; it only stores the providers, and nothing is fetched from
     * them until injectMembers runs.
     */
    public static MembersInjector<BaseModuleApplication> create(Provider<DispatchingAndroidInjector<Activity>> mActivityAndroidInjectorProvider, Provider<DispatchingAndroidInjector<Fragment>> mFragmentSupportInjectorProvider) {
        return new BaseModuleApplication_MembersInjector(mActivityAndroidInjectorProvider, mFragmentSupportInjectorProvider);
    }

    @Override
    public void injectMembers(BaseModuleApplication instance) {
        // Each provider is queried once per injectMembers call, the activity injector first and
        // the fragment injector second.
        injectMActivityAndroidInjector(instance, mActivityAndroidInjectorProvider.get());
        injectMFragmentSupportInjector(instance, mFragmentSupportInjectorProvider.get());
    }

    public static void injectMActivityAndroidInjector(BaseModuleApplication instance, DispatchingAndroidInjector<Activity> mActivityAndroidInjector) {
        instance.mActivityAndroidInjector = mActivityAndroidInjector;
    }

    public static void injectMFragmentSupportInjector(BaseModuleApplication instance, DispatchingAndroidInjector<Fragment> mFragmentSupportInjector) {
        instance.mFragmentSupportInjector = mFragmentSupportInjector;
    }
}
