/*
 * Holds typed references to the views of the dialog_device_auth_time_update layout: the amount
 * input, the close and arrow icons, the unit click area and three text views. It is obtained
 * through inflate or bind, both of which pass this layout id and the default component to
 * ViewDataBinding. The concrete subclass then supplies the found views to the constructor, and the
 * final fields keep them for the binding's lifetime.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

/**
 * Base for dialog_device_auth_time_update; DialogDeviceAuthTimeUpdateBindingImpl fills the views from the inflated layout.
 */
public abstract class DialogDeviceAuthTimeUpdateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUnitArrow;

  @NonNull
  public final LinearLayout llUnitClickArea;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeviceAuthTitle;

  @NonNull
  public final TextView tvUnitSelector;

  /**
   * The seven views arrive in order. Two ImageViews and three TextViews share types, so a mismatch
   * with the subclass's argument order would compile but bind the wrong views.
   */
  public DialogDeviceAuthTimeUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAmount, ImageView ivClose, ImageView ivUnitArrow, LinearLayout llUnitClickArea, TextView tvConfirm, TextView tvDeviceAuthTitle, TextView tvUnitSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.ivClose = ivClose;
    this.ivUnitArrow = ivUnitArrow;
    this.llUnitClickArea = llUnitClickArea;
    this.tvConfirm = tvConfirm;
    this.tvDeviceAuthTitle = tvDeviceAuthTitle;
    this.tvUnitSelector = tvUnitSelector;
  }

  @NonNull
  public static DialogDeviceAuthTimeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the caller to add the root to a
    // dialog or container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeviceAuthTimeUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceAuthTimeUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same path as the other overloads, but here the caller chooses the component instead of
    // taking the default.
    return ViewDataBinding.<DialogDeviceAuthTimeUpdateBinding>inflateInternal(inflater, R.layout.dialog_device_auth_time_update, root, attachToRoot, component);
  }

  public static DialogDeviceAuthTimeUpdateBinding bind(@NonNull View view) {
    // Expects the root of an inflated dialog_device_auth_time_update view; the two-argument
    // overload is the one that passes the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeviceAuthTimeUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeviceAuthTimeUpdateBinding) bind(component, view, R.layout.dialog_device_auth_time_update);
  }
}
