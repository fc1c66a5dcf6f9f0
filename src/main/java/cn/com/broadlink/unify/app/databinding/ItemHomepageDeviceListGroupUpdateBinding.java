/*
 * Binding for the homepage grouped device row with a ConstraintLayout container, an icon,
 * dividers, and group, online, room and device-count texts. It relies on the data binding library
 * rather than direct lookups. The static inflate and bind methods without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding's inflateInternal or bind with this row's layout ID, which create and populate
 * the binding.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.CustomEllipsizeTextView;
import cn.com.broadlink.unify.app.R;

/**
 * Abstract, so callers get instances from the static inflate and bind methods.
 */
public abstract class ItemHomepageDeviceListGroupUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView divider1;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvOnlineDeviceNum;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final CustomEllipsizeTextView tvRoomName;

  @NonNull
  public final TextView tvTotalDevice;

  /**
   * Hands the component, root and local field count to ViewDataBinding and stores the child views;
   * it does not check them for null.
   */
  public ItemHomepageDeviceListGroupUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDevice, TextView divider, TextView divider1,
      ImageView ivIcon, TextView tvGroupName, TextView tvOnlineDeviceNum, TextView tvOnlineState,
      CustomEllipsizeTextView tvRoomName, TextView tvTotalDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDevice = clDevice;
    this.divider = divider;
    this.divider1 = divider1;
    this.ivIcon = ivIcon;
    this.tvGroupName = tvGroupName;
    this.tvOnlineDeviceNum = tvOnlineDeviceNum;
    this.tvOnlineState = tvOnlineState;
    this.tvRoomName = tvRoomName;
    this.tvTotalDevice = tvTotalDevice;
  }

  /**
   * Uses the default component, the same as calling the four-argument overload with
   * DataBindingUtil.getDefaultComponent().
   */
  public static ItemHomepageDeviceListGroupUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  public static ItemHomepageDeviceListGroupUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree that must have been inflated from
   * item_homepage_device_list_group_update, since bind passes that layout ID.
   */
  public static ItemHomepageDeviceListGroupUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets callers choose the binding component explicitly; the non-deprecated overloads delegate
   * here with the default one.
   */
  @Deprecated
  public static ItemHomepageDeviceListGroupUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed here, so every inflate path builds this row layout.
    return ViewDataBinding.<ItemHomepageDeviceListGroupUpdateBinding>inflateInternal(inflater, R.layout.item_homepage_device_list_group_update, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemHomepageDeviceListGroupUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomepageDeviceListGroupUpdateBinding>inflateInternal(inflater, R.layout.item_homepage_device_list_group_update, null, false, component);
  }

  @Deprecated
  public static ItemHomepageDeviceListGroupUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind in ViewDataBinding returns a general binding, so the result is cast to this
    // class.
    return (ItemHomepageDeviceListGroupUpdateBinding)bind(component, view, R.layout.item_homepage_device_list_group_update);
  }
}
