/*
 * Wraps the activity_device_firmware_update layout, whose root is a LinearLayout, in a holder of
 * typed views. inflate builds the tree and calls bind. bind finds a BLDialProgressView and two
 * TextViews by id and reuses the root itself as a fourth field. Any absent view makes bind throw,
 * naming the first one missing.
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

import cn.com.broadlink.uiwidget.progress.BLDialProgressView;
import cn.com.broadlink.unify.app.R;

public final class ActivityDeviceFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLDialProgressView dpvUpdateProgress;

  @NonNull
  public final LinearLayout llDeviceFirmwareUpdate;

  @NonNull
  public final TextView tvFwUpdating;

  @NonNull
  public final TextView tvFwUpdatingHint;

  private ActivityDeviceFirmwareUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull BLDialProgressView dpvUpdateProgress, @NonNull LinearLayout llDeviceFirmwareUpdate,
      @NonNull TextView tvFwUpdating, @NonNull TextView tvFwUpdatingHint) {
    this.rootView = rootView;
    this.dpvUpdateProgress = dpvUpdateProgress;
    this.llDeviceFirmwareUpdate = llDeviceFirmwareUpdate;
    this.tvFwUpdating = tvFwUpdating;
    this.tvFwUpdatingHint = tvFwUpdatingHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFirmwareUpdateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run dpv_update_progress, tv_fw_updating, tv_fw_updating_hint, and the first absent
    // one ends the block.
    missingId: {
      id = R.id.dpv_update_progress;
      BLDialProgressView dpvUpdateProgress =
          (BLDialProgressView) ViewBindings.findChildViewById(rootView, id);
      if (dpvUpdateProgress == null) {
        break missingId;
      }

      // Not looked up by id: the field is the root itself, so it can never be missing and is the
      // same object getRoot() returns. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout llDeviceFirmwareUpdate = (LinearLayout) rootView;

      id = R.id.tv_fw_updating;
      TextView tvFwUpdating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFwUpdating == null) {
        break missingId;
      }

      id = R.id.tv_fw_updating_hint;
      TextView tvFwUpdatingHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFwUpdatingHint == null) {
        break missingId;
      }

      return new ActivityDeviceFirmwareUpdateBinding((LinearLayout) rootView, dpvUpdateProgress,
          llDeviceFirmwareUpdate, tvFwUpdating, tvFwUpdatingHint);
    }
    // For example, if only tv_fw_updating_hint is absent, the two earlier lookups succeed, id is
    // left at tv_fw_updating_hint, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
