/*
 * Exposes views from activity_sub_scene_select_device as typed fields: the empty-state container
 * and its description, the select-all row and its label, and the device list. The static inflate
 * and bind methods all route into ViewDataBinding with this layout id and the default component.
 * ViewDataBinding constructs the matching subclass, which supplies each view to the constructor
 * below.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;

/**
 * Base for activity_sub_scene_select_device; ActivitySubSceneSelectDeviceBindingImpl fills the views from the inflated layout.
 */
public abstract class ActivitySubSceneSelectDeviceBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout. If the layout changes this view's class, this field and the cast in
   * the subclass must change together.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvSubDevice;

  @NonNull
  public final TextView tvEmptyDsc;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * The arguments follow the subclass's cast order. The two TextViews are adjacent and the same
   * type, so swapping them would compile but mix up the empty description and the select-all
   * label.
   */
  public ActivitySubSceneSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clEmpty, LinearLayout llSelectAll, RecyclerView rvSubDevice, TextView tvEmptyDsc, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmpty = clEmpty;
    this.llSelectAll = llSelectAll;
    this.rvSubDevice = rvSubDevice;
    this.tvEmptyDsc = tvEmptyDsc;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static ActivitySubSceneSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the four-argument inflate with no parent, attachToRoot false and the default
    // component.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubSceneSelectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubSceneSelectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubSceneSelectDeviceBinding>inflateInternal(inflater, R.layout.activity_sub_scene_select_device, root, attachToRoot, component);
  }

  public static ActivitySubSceneSelectDeviceBinding bind(@NonNull View view) {
    // Use this on a root view inflated from activity_sub_scene_select_device. The default
    // component is fetched again on every call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubSceneSelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubSceneSelectDeviceBinding) bind(component, view, R.layout.activity_sub_scene_select_device);
  }
}
