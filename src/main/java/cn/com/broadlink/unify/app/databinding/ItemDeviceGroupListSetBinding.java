/*
 * Binds the item_device_group_list_set layout, whose only bound view is its BLSingleItemView root,
 * exposed both through getRoot and as sivGroup.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;

public final class ItemDeviceGroupListSetBinding {
  @NonNull
  private final BLSingleItemView rootView;

  @NonNull
  public final BLSingleItemView sivGroup;

  private ItemDeviceGroupListSetBinding(@NonNull BLSingleItemView rootView,
      @NonNull BLSingleItemView sivGroup) {
    this.rootView = rootView;
    this.sivGroup = sivGroup;
  }

  @NonNull
  public BLSingleItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceGroupListSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceGroupListSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_group_list_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceGroupListSetBinding bind(@NonNull View rootView) {
    // The root is the only view bound, so there is no child lookup, and a null root is the one
    // failure checked, reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // sivGroup and rootView hold the same object; a root of any other type throws
    // ClassCastException.
    BLSingleItemView sivGroup = (BLSingleItemView) rootView;

    return new ItemDeviceGroupListSetBinding((BLSingleItemView) rootView, sivGroup);
  }
}
