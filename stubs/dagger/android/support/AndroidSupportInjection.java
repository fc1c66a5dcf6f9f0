// Stand-in for dagger-android-support's dagger.android.support.AndroidSupportInjection, for
// AndroidX fragments (dagger-android-support 2.23.2 is built on the old support library). Like the
// real one, it looks for the injector in the parent fragments, then the activity, then the
// application.
package dagger.android.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

public final class AndroidSupportInjection {

    private AndroidSupportInjection() {
    }

    public static void inject(Fragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("fragment");
        }
        Object holder = findInjectorHolder(fragment);
        AndroidInjector<? super Fragment> injector;
        if (holder instanceof HasAndroidInjector) {
            @SuppressWarnings("unchecked")
            AndroidInjector<Object> any = (AndroidInjector<Object>) ((HasAndroidInjector) holder).androidInjector();
            injector = any;
        } else {
            injector = ((HasSupportFragmentInjector) holder).supportFragmentInjector();
        }
        if (injector == null) {
            throw new NullPointerException(holder.getClass().getName() + " returned no fragment injector");
        }
        // Unlike dagger's own version, this stub writes no debug log line before injecting.
        injector.inject(fragment);
    }

    private static Object findInjectorHolder(Fragment fragment) {
        Fragment parent = fragment;
        while ((parent = parent.getParentFragment()) != null) {
            if (isHolder(parent)) {
                return parent;
            }
        }
        Activity activity = fragment.getActivity();
        if (isHolder(activity)) {
            return activity;
        }
        // A fragment that has no activity gets IllegalArgumentException here, whereas dagger's own
        // version calls getApplication() on the null activity and so fails with a
        // NullPointerException.
        if (activity != null && isHolder(activity.getApplication())) {
            return activity.getApplication();
        }
        throw new IllegalArgumentException(
                String.format("No injector was found for %s", fragment.getClass().getCanonicalName()));
    }

    private static boolean isHolder(Object o) {
        return o instanceof HasAndroidInjector || o instanceof HasSupportFragmentInjector;
    }
}
