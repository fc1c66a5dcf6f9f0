/*
 * Declares the typed binding for the dialog_device_auth_time layout: two ConstraintLayout
 * sections, a close icon, a container holding a RecyclerView, a confirm label and a title. The
 * class is abstract. Its inflate and bind methods return the concrete subclass that
 * ViewDataBinding builds for the layout id. Every inflate overload reaches inflateInternal with
 * the same layout id, and the bind overloads cast ViewDataBinding's bind result to this type.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;

/**
 * Extends ViewDataBinding, so it also carries the rebind scheduling and dirty state kept by the
 * concrete subclass.
 */
public abstract class DialogDeviceAuthTimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTimeBottom;

  @NonNull
  public final ConstraintLayout clTimeTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRvAuthTime;

  /**
   * Only the view is held here. The caller still has to give it a layout manager and an adapter
   * before items show.
   */
  @NonNull
  public final RecyclerView rvAuthTime;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeviceAuthTitle;

  /**
   * Public so the concrete subclass can pass in its resolved views. The parameters follow
   * field-name order, not the order of views in the layout.
   */
  public DialogDeviceAuthTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTimeBottom, ConstraintLayout clTimeTop, ImageView ivClose,
      LinearLayout llRvAuthTime, RecyclerView rvAuthTime, TextView tvConfirm,
      TextView tvDeviceAuthTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTimeBottom = clTimeBottom;
    this.clTimeTop = clTimeTop;
    this.ivClose = ivClose;
    this.llRvAuthTime = llRvAuthTime;
    this.rvAuthTime = rvAuthTime;
    this.tvConfirm = tvConfirm;
    this.tvDeviceAuthTitle = tvDeviceAuthTitle;
  }

  @NonNull
  public static DialogDeviceAuthTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with a null component, so the layout has no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogDeviceAuthTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses a null component. Only the deprecated overloads accept a caller-supplied one.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogDeviceAuthTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation and picks the concrete class. attachToRoot true requires
    // a non-null root.
    return ViewDataBinding.<DialogDeviceAuthTimeBinding>inflateInternal(inflater, R.layout.dialog_device_auth_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDeviceAuthTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching.
    return ViewDataBinding.<DialogDeviceAuthTimeBinding>inflateInternal(inflater, R.layout.dialog_device_auth_time, null, false, component);
  }

  public static DialogDeviceAuthTimeBinding bind(@NonNull View view) {
    // Forwards with a null component to the deprecated overload.
    return bind(view, null);
  }

  @Deprecated
  public static DialogDeviceAuthTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from dialog_device_auth_time, so ViewDataBinding's bind
    // returns this binding type.
    return (DialogDeviceAuthTimeBinding)bind(component, view, R.layout.dialog_device_auth_time);
  }
}
