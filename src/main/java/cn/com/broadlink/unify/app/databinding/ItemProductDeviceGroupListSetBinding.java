/*
 * Wraps the item_product_device_group_list_set layout, whose root is itself the only bound view.
 * bind casts the root to BLSingleItemView and exposes it both through getRoot and as sivGroup,
 * with no id lookup.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;

public final class ItemProductDeviceGroupListSetBinding implements ViewBinding {
  @NonNull
  private final BLSingleItemView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final BLSingleItemView sivGroup;

  private ItemProductDeviceGroupListSetBinding(@NonNull BLSingleItemView rootView,
      @NonNull BLSingleItemView sivGroup) {
    this.rootView = rootView;
    this.sivGroup = sivGroup;
  }

  @Override
  @NonNull
  public BLSingleItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDeviceGroupListSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDeviceGroupListSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_device_group_list_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDeviceGroupListSetBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time. This explicit check therefore
    // gives a NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BLSingleItemView sivGroup = (BLSingleItemView) rootView;

    return new ItemProductDeviceGroupListSetBinding((BLSingleItemView) rootView, sivGroup);
  }
}
