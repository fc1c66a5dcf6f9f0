/*
 * Declares the data-binding holder for layout_firmware_loading, with a loading image, a progress
 * bar and a content text. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take a component. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result to this type.
 * The subclass fills the fields and keeps the dirty-flag state.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public abstract class LayoutFirmwareLoadingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvLoadingContent;

  /**
   * The subclass passes 0 for _localFieldCount and gives the views in image, progress bar, text
   * order.
   */
  public LayoutFirmwareLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivLoading, ProgressBar progressBarLoading,
      TextView tvLoadingContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.progressBarLoading = progressBarLoading;
    this.tvLoadingContent = tvLoadingContent;
  }

  @NonNull
  public static LayoutFirmwareLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the XML root's layout params are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFirmwareLoadingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The root is used for layout params; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFirmwareLoadingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id tells inflateInternal which binding to create; the type argument only fixes
    // the return type.
    return ViewDataBinding.<LayoutFirmwareLoadingBinding>inflateInternal(inflater, R.layout.layout_firmware_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFirmwareLoadingBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutFirmwareLoadingBinding>inflateInternal(inflater, R.layout.layout_firmware_loading, null, false, component);
  }

  public static LayoutFirmwareLoadingBinding bind(@NonNull View view) {
    // The view must come from layout_firmware_loading, since that layout id is used for lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFirmwareLoadingBinding bind(@NonNull View view, Object component) {
    // The cast assumes the binding created for this layout id is a LayoutFirmwareLoadingBinding.
    return (LayoutFirmwareLoadingBinding)bind(component, view, R.layout.layout_firmware_loading);
  }
}
