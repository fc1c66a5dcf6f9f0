/*
 * Wraps the activity_device_group_attr layout, rooted at a LinearLayout, in a holder of three
 * BLSingleItemView fields and a TextView. inflate builds the tree and calls bind, which finds each
 * view by id under the root. A missing view makes bind throw with that id's resource name, so a
 * returned holder always has every field set.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;

public final class ActivityDeviceGroupAttrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLSingleItemView sivGroupDev;

  @NonNull
  public final BLSingleItemView sivGroupLoc;

  @NonNull
  public final BLSingleItemView sivGroupName;

  @NonNull
  public final TextView tvDissolve;

  private ActivityDeviceGroupAttrBinding(@NonNull LinearLayout rootView,
      @NonNull BLSingleItemView sivGroupDev, @NonNull BLSingleItemView sivGroupLoc,
      @NonNull BLSingleItemView sivGroupName, @NonNull TextView tvDissolve) {
    this.rootView = rootView;
    this.sivGroupDev = sivGroupDev;
    this.sivGroupLoc = sivGroupLoc;
    this.sivGroupName = sivGroupName;
    this.tvDissolve = tvDissolve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceGroupAttrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceGroupAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_device_group_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceGroupAttrBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run siv_group_dev, siv_group_loc, siv_group_name, tv_dissolve, stopping at the first
    // absent one.
    missingId: {
      id = R.id.siv_group_dev;
      BLSingleItemView sivGroupDev = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivGroupDev == null) {
        break missingId;
      }

      id = R.id.siv_group_loc;
      BLSingleItemView sivGroupLoc = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivGroupLoc == null) {
        break missingId;
      }

      id = R.id.siv_group_name;
      BLSingleItemView sivGroupName = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
      if (sivGroupName == null) {
        break missingId;
      }

      id = R.id.tv_dissolve;
      TextView tvDissolve = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDissolve == null) {
        break missingId;
      }

      // Three arguments share the BLSingleItemView type, so their order must match the
      // constructor's parameters; a swap compiles but binds the wrong view.
      return new ActivityDeviceGroupAttrBinding((LinearLayout) rootView, sivGroupDev, sivGroupLoc,
          sivGroupName, tvDissolve);
    }
    // For example, if siv_group_loc is absent, id still holds it and the two later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
