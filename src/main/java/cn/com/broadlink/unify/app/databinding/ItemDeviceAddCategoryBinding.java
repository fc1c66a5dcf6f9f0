/*
 * Declares the data-binding holder for the item_device_add_category layout: a CardView root and
 * three child views as fields, each set once by the constructor. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * and the result is cast to this type. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public abstract class ItemDeviceAddCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cdRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView view;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * tracks. The subclass supplies child views it has already found in the inflated tree.
   */
  public ItemDeviceAddCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cdRoot, ImageView ivIcon, TextView tvName, ImageView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdRoot = cdRoot;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.view = view;
  }

  @NonNull
  public static ItemDeviceAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceAddCategoryBinding>inflateInternal(inflater, R.layout.item_device_add_category, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemDeviceAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceAddCategoryBinding>inflateInternal(inflater, R.layout.item_device_add_category, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component; the generic
   * binding that ViewDataBinding.bind returns for this layout id is cast to this type.
   */
  public static ItemDeviceAddCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceAddCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceAddCategoryBinding)bind(component, view, R.layout.item_device_add_category);
  }
}
