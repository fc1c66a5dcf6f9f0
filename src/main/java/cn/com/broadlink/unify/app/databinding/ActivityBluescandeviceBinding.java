/*
 * Declares the binding type for activity_bluescandevice on top of ViewDataBinding, with final
 * references to a TabLayout and a ViewPager2. Each static factory passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The data binding library then builds
 * the concrete subclass and casts it back to this type. The non-deprecated overloads forward with
 * a null component to the deprecated ones that do the work.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.broadlink.unify.app.R;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityBluescandeviceBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Subclasses call this with views they have already located; _localFieldCount is passed straight
   * to ViewDataBinding.
   */
  public ActivityBluescandeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivityBluescandeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with a null component, which selects the default binding component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static ActivityBluescandeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityBluescandeviceBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityBluescandeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, inflateInternal attaches the inflated layout to parent. The
    // cast succeeds only if the library maps activity_bluescandevice to a subclass of this type.
    return (ActivityBluescandeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bluescandevice, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBluescandeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBluescandeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bluescandevice, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBluescandeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The view must come from activity_bluescandevice,
    // because the layout id tells the library which binding to create.
    return (ActivityBluescandeviceBinding)ViewDataBinding.bind(component, view, R.layout.activity_bluescandevice);
  }
}
