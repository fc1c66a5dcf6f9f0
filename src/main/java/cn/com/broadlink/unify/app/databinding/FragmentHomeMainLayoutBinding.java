/*
 * Exposes the views of the fragment_home_main_layout layout as final typed fields, and supplies
 * static factories that produce an instance by inflating that layout or by binding an existing
 * view tree. Every factory ends in a ViewDataBinding helper that receives
 * R.layout.fragment_home_main_layout, and that layout id decides which concrete binding is built.
 * The constructor assigns each field once. The class declares no bindable variables, so nothing
 * needs to be set after creation.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.broadlink.uiwidget.scrollview.ScrollableLayout;
import cn.com.broadlink.uiwidget.tablayout.BLTabLayout;
import cn.com.broadlink.unify.app.R;

public abstract class FragmentHomeMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flDevice;

  @NonNull
  public final FrameLayout flWeatherBody;

  @NonNull
  public final RelativeLayout rlRoomList;

  @NonNull
  public final ScrollableLayout slContent;

  @NonNull
  public final BLTabLayout tlRoom;

  @NonNull
  public final ViewPager vpDevice;

  /**
   * Subclasses pass in views already found in the inflated tree. The parameter order (flDevice
   * first, appBarLayout last) differs from the field order, so arguments must be matched by name
   * and not by declaration position.
   */
  public FragmentHomeMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDevice, FrameLayout flWeatherBody, RelativeLayout rlRoomList,
      ScrollableLayout slContent, BLTabLayout tlRoom, ViewPager vpDevice, CoordinatorLayout coordinator,
      AppBarLayout appBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.flDevice = flDevice;
    this.flWeatherBody = flWeatherBody;
    this.rlRoomList = rlRoomList;
    this.slContent = slContent;
    this.tlRoom = tlRoom;
    this.vpDevice = vpDevice;
    this.coordinator = coordinator;
  }

  @NonNull
  public static FragmentHomeMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, so this overload behaves like the
    // four-argument one with a null-or-default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a true attachToRoot adds the inflated tree to root. With false, root
    // only supplies layout parameters and may be null.
    return ViewDataBinding.<FragmentHomeMainLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree with no container layout
    // parameters, and the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<FragmentHomeMainLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_main_layout, null, false, component);
  }

  public static FragmentHomeMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_home_main_layout, because the
    // layout id passed here tells the library which binding class to build for it.
    return (FragmentHomeMainLayoutBinding)bind(component, view, R.layout.fragment_home_main_layout);
  }
}
