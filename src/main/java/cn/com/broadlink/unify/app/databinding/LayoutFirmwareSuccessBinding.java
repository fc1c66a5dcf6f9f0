/*
 * Declares the data-binding holder for layout_firmware_success, with a success image and content
 * and update-content texts. Each inflate or bind overload without a component supplies
 * DataBindingUtil's default component and calls the deprecated overload that takes one. That
 * overload passes this layout id to ViewDataBinding, which returns the subclass instance cast to
 * this type.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public abstract class LayoutFirmwareSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSuccess;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * The subclass passes 0 for _localFieldCount and gives the views in image, content,
   * update-content order.
   */
  public LayoutFirmwareSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivSuccess, TextView tvContent,
      TextView tvUpdateContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSuccess = ivSuccess;
    this.tvContent = tvContent;
    this.tvUpdateContent = tvUpdateContent;
  }

  @NonNull
  public static LayoutFirmwareSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the XML root's layout params are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFirmwareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses root for layout params and adds the view to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFirmwareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal picks the binding for layout_firmware_success; the type argument only sets
    // the return type.
    return ViewDataBinding.<LayoutFirmwareSuccessBinding>inflateInternal(inflater, R.layout.layout_firmware_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFirmwareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutFirmwareSuccessBinding>inflateInternal(inflater, R.layout.layout_firmware_success, null, false, component);
  }

  public static LayoutFirmwareSuccessBinding bind(@NonNull View view) {
    // The view must be the root of a layout_firmware_success tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFirmwareSuccessBinding bind(@NonNull View view, Object component) {
    // The cast assumes the binding created for this layout id is of this type.
    return (LayoutFirmwareSuccessBinding)bind(component, view, R.layout.layout_firmware_success);
  }
}
