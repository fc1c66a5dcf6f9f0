/*
 * Declares the typed base for the fragment_nearby_device data binding, holding the three included
 * sub-bindings for the Bluetooth scan, the device list and the tip. The static inflate and bind
 * overloads all pass this layout's id to ViewDataBinding.inflateInternal or to the inherited bind,
 * using the default binding component when none is given. The library picks the implementation
 * class for that layout id.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public abstract class FragmentNearbyDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FragmentBlueScanBinding fragmentBlueScan;

  @NonNull
  public final FragmentNearbyDeviceListBinding fragmentNearbyDeviceList;

  @NonNull
  public final FragmentNearbyDeviceTipBinding fragmentNearbyDeviceTip;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass tracks; the
   * implementation passes 3, one per include.
   */
  public FragmentNearbyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentBlueScanBinding fragmentBlueScan,
      FragmentNearbyDeviceListBinding fragmentNearbyDeviceList,
      FragmentNearbyDeviceTipBinding fragmentNearbyDeviceTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBlueScan = fragmentBlueScan;
    this.fragmentNearbyDeviceList = fragmentNearbyDeviceList;
    this.fragmentNearbyDeviceTip = fragmentNearbyDeviceTip;
  }

  @NonNull
  public static FragmentNearbyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNearbyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created for the inflated tree.
    return ViewDataBinding.<FragmentNearbyDeviceBinding>inflateInternal(inflater, R.layout.fragment_nearby_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNearbyDeviceBinding>inflateInternal(inflater, R.layout.fragment_nearby_device, null, false, component);
  }

  public static FragmentNearbyDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearbyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_nearby_device, since the
    // inherited bind chooses the class by this layout id.
    return (FragmentNearbyDeviceBinding)bind(component, view, R.layout.fragment_nearby_device);
  }
}
