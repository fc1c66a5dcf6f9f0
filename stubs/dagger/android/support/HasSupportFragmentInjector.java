// Stand-in for dagger-android-support's dagger.android.support.HasSupportFragmentInjector, for
// AndroidX fragments (dagger-android-support 2.23.2 is built on the old support library).
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {

    /** The injector for the fragments of this object. */
    AndroidInjector<Fragment> supportFragmentInjector();
}
