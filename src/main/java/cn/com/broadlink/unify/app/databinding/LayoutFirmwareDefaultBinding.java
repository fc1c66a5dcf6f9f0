/*
 * Declares the data-binding holder for layout_firmware_default, with five public views: an update
 * button, a success image, and tip, title and update-content texts. Static inflate and bind
 * methods obtain a binding through ViewDataBinding, using DataBindingUtil's default component when
 * none is given. The overloads without a component funnel into the deprecated ones that take a
 * component. As a result, every creation path ends in inflateInternal or ViewDataBinding.bind with
 * this layout id, and the subclass supplies view lookup and dirty-flag handling.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public abstract class LayoutFirmwareDefaultBinding extends ViewDataBinding {
  @NonNull
  public final Button btUpdate;

  @NonNull
  public final AppCompatImageView ivSuccess;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes 0.
   */
  public LayoutFirmwareDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btUpdate, AppCompatImageView ivSuccess, TextView tvTip, TextView tvTitle,
      TextView tvUpdateContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpdate = btUpdate;
    this.ivSuccess = ivSuccess;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUpdateContent = tvUpdateContent;
  }

  @NonNull
  public static LayoutFirmwareDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFirmwareDefaultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Attaches only when attachToRoot is true; the root is used for layout params either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFirmwareDefaultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding created for this layout id; the
    // type argument only fixes the return type.
    return ViewDataBinding.<LayoutFirmwareDefaultBinding>inflateInternal(inflater, R.layout.layout_firmware_default, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFirmwareDefaultBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutFirmwareDefaultBinding>inflateInternal(inflater, R.layout.layout_firmware_default, null, false, component);
  }

  /**
   * The view must be the root of a layout_firmware_default tree, since that layout id is passed on
   * for lookup.
   */
  public static LayoutFirmwareDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFirmwareDefaultBinding bind(@NonNull View view, Object component) {
    // The cast assumes the binding created for layout_firmware_default is of this type.
    return (LayoutFirmwareDefaultBinding)bind(component, view, R.layout.layout_firmware_default);
  }
}
