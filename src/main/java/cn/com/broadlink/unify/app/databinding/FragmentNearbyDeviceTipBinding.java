/*
 * Declares the typed base for the fragment_nearby_device_tip binding, exposing a ConstraintLayout,
 * an icon and two text views. Its inflate overloads hand this layout's id to inflateInternal, and
 * its bind overloads hand it to the inherited bind. Both fill in the default binding component
 * when the caller gives none, and the implementation class supplies the field values through the
 * constructor.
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

import cn.com.broadlink.unify.app.R;

public abstract class FragmentNearbyDeviceTipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvOpenBluetooth;

  @NonNull
  public final TextView tvText;

  /**
   * _localFieldCount is passed to the superclass unchanged, and the view arguments are stored as
   * given.
   */
  public FragmentNearbyDeviceTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTip, ImageView ivIcon, TextView tvOpenBluetooth,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTip = clTip;
    this.ivIcon = ivIcon;
    this.tvOpenBluetooth = tvOpenBluetooth;
    this.tvText = tvText;
  }

  @NonNull
  public static FragmentNearbyDeviceTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNearbyDeviceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching is left to inflateInternal with the given root and flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyDeviceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNearbyDeviceTipBinding>inflateInternal(inflater, R.layout.fragment_nearby_device_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyDeviceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNearbyDeviceTipBinding>inflateInternal(inflater, R.layout.fragment_nearby_device_tip, null, false, component);
  }

  public static FragmentNearbyDeviceTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearbyDeviceTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_nearby_device_tip, since the inherited bind
    // chooses the class from that layout id.
    return (FragmentNearbyDeviceTipBinding)bind(component, view, R.layout.fragment_nearby_device_tip);
  }
}
