/*
 * Declares the typed base for the fragment_nearby_device_list binding, exposing a root
 * ConstraintLayout, an icon, a scan text and the RecyclerView of devices. Every inflate and bind
 * overload forwards to inflateInternal or the inherited bind with this layout's id. The default
 * component is used when none is supplied.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;

public abstract class FragmentNearbyDeviceListBinding extends ViewDataBinding {
  /**
   * The implementation fills this from slot 0, the root view of the layout.
   */
  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvScan;

  /**
   * The implementation passes 0 for _localFieldCount and hands the views over in this parameter
   * order.
   */
  public FragmentNearbyDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clList, ImageView ivIcon, RecyclerView rvDevice,
      TextView tvScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clList = clList;
    this.ivIcon = ivIcon;
    this.rvDevice = rvDevice;
    this.tvScan = tvScan;
  }

  @NonNull
  public static FragmentNearbyDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNearbyDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through; the layout id selects which binding class is
    // built.
    return ViewDataBinding.<FragmentNearbyDeviceListBinding>inflateInternal(inflater, R.layout.fragment_nearby_device_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentNearbyDeviceListBinding>inflateInternal(inflater, R.layout.fragment_nearby_device_list, null, false, component);
  }

  public static FragmentNearbyDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearbyDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_nearby_device_list, since the inherited
    // bind chooses the class by that layout id.
    return (FragmentNearbyDeviceListBinding)bind(component, view, R.layout.fragment_nearby_device_list);
  }
}
