/*
 * Binds one device row of the air scene screen. inflate builds item_scene_air_device, and bind
 * collects a device icon, a timer edit icon, a device label and a line view under a
 * ConstraintLayout root. The root is also exposed as groupDevInfo, so the holder gives two
 * references to one view. Lookups stop at the first absent id and report it by resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemSceneAirDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root returned by getRoot, not a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout groupDevInfo;

  @NonNull
  public final ImageView ivDev;

  @NonNull
  public final ImageView ivTimerEdit;

  @NonNull
  public final TextView tvDev;

  @NonNull
  public final View vLine2;

  private ItemSceneAirDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupDevInfo, @NonNull ImageView ivDev,
      @NonNull ImageView ivTimerEdit, @NonNull TextView tvDev, @NonNull View vLine2) {
    this.rootView = rootView;
    this.groupDevInfo = groupDevInfo;
    this.ivDev = ivDev;
    this.ivTimerEdit = ivTimerEdit;
    this.tvDev = tvDev;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneAirDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneAirDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_air_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneAirDeviceBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException even
    // when every child is present.
    ConstraintLayout groupDevInfo = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.iv_dev;
      ImageView ivDev = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDev == null) {
        break missingId;
      }

      id = R.id.iv_timer_edit;
      ImageView ivTimerEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimerEdit == null) {
        break missingId;
      }

      id = R.id.tv_dev;
      TextView tvDev = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDev == null) {
        break missingId;
      }

      // vLine2 is taken as a plain View with no cast, so any view class with the v_line2 id
      // passes.
      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root is cast a second time here; both arguments end up as the same ConstraintLayout.
      return new ItemSceneAirDeviceBinding((ConstraintLayout) rootView, groupDevInfo, ivDev,
          ivTimerEdit, tvDev, vLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
