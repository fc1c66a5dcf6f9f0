/*
 * Declares the views of the homepage device-list row as public final fields and offers static
 * factories for the row. The factories either inflate R.layout.item_homepage_device_list_update or
 * wrap an existing view. The non-deprecated overloads fall through to the deprecated ones with a
 * null component, and those call the ViewDataBinding helpers. The helpers return the concrete
 * subclass, which fills every field through the constructor. Callers read the views straight from
 * the fields once a factory returns.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.CustomEllipsizeTextView;
import cn.com.broadlink.unify.app.R;

public abstract class ItemHomepageDeviceListUpdateBinding extends ViewDataBinding {
  /**
   * Root ConstraintLayout of the row; the concrete subclass passes bindings[0] here.
   */
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final TextView divider;

  @NonNull
  public final FrameLayout flAddTemperature;

  @NonNull
  public final FrameLayout flDecreaseTemperature;

  @NonNull
  public final FrameLayout flDeviceStateIcon;

  @NonNull
  public final ImageView ivAddTemperature;

  @NonNull
  public final ImageView ivDecreaseTemperature;

  @NonNull
  public final ImageView ivDeviceStateIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOval;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final CustomEllipsizeTextView tvRoomName;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureState;

  @NonNull
  public final TextView tvTemperatureUnit;

  /**
   * Views arrive in alphabetical field order after _localFieldCount, and subclasses must pass them
   * in exactly this order. Several parameters share a type, so swapping flAddTemperature and
   * flDecreaseTemperature would compile but wire the wrong buttons.
   */
  public ItemHomepageDeviceListUpdateBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout clDevice, @NonNull TextView divider,
      @NonNull FrameLayout flAddTemperature, @NonNull FrameLayout flDecreaseTemperature,
      @NonNull FrameLayout flDeviceStateIcon, @NonNull ImageView ivAddTemperature,
      @NonNull ImageView ivDecreaseTemperature, @NonNull ImageView ivDeviceStateIcon,
      @NonNull ImageView ivIcon, @NonNull ImageView ivOval, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvDeviceName, @NonNull TextView tvOnlineState,
      @NonNull CustomEllipsizeTextView tvRoomName, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureState, @NonNull TextView tvTemperatureUnit) {
    // _localFieldCount is the number of observed fields; the subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDevice = clDevice;
    this.divider = divider;
    this.flAddTemperature = flAddTemperature;
    this.flDecreaseTemperature = flDecreaseTemperature;
    this.flDeviceStateIcon = flDeviceStateIcon;
    this.ivAddTemperature = ivAddTemperature;
    this.ivDecreaseTemperature = ivDecreaseTemperature;
    this.ivDeviceStateIcon = ivDeviceStateIcon;
    this.ivIcon = ivIcon;
    this.ivOval = ivOval;
    this.pbLoading = pbLoading;
    this.tvDeviceName = tvDeviceName;
    this.tvOnlineState = tvOnlineState;
    this.tvRoomName = tvRoomName;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureState = tvTemperatureState;
    this.tvTemperatureUnit = tvTemperatureUnit;
  }

  @NonNull
  public static ItemHomepageDeviceListUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing no component object.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemHomepageDeviceListUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemHomepageDeviceListUpdateBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_homepage_device_list_update layout.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ItemHomepageDeviceListUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding built for it. It attaches
    // the result to root only when attachToRoot is true.
    return ViewDataBinding.<ItemHomepageDeviceListUpdateBinding>inflateInternal(inflater, R.layout.item_homepage_device_list_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomepageDeviceListUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<ItemHomepageDeviceListUpdateBinding>inflateInternal(inflater, R.layout.item_homepage_device_list_update, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomepageDeviceListUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind chooses the binding class by layout id, so the cast holds only for views from this
    // layout.
    return (ItemHomepageDeviceListUpdateBinding)bind(component, view, R.layout.item_homepage_device_list_update);
  }
}
