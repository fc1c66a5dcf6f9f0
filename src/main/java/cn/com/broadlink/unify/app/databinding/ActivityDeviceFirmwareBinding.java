/*
 * Wraps the activity_device_firmware layout in a holder of typed views. The inflate overloads
 * build the tree from that resource, optionally attach it to a parent, then call bind. bind finds
 * a ProgressBar, a RelativeLayout and a TextView by id under the FrameLayout root. It either
 * returns a holder with all three present or throws, so no partial binding escapes.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityDeviceFirmwareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlCheckVerion;

  @NonNull
  public final TextView tvCheckDeviceUpdate;

  private ActivityDeviceFirmwareBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlCheckVerion,
      @NonNull TextView tvCheckDeviceUpdate) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rlCheckVerion = rlCheckVerion;
    this.tvCheckDeviceUpdate = tvCheckDeviceUpdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout params
    // and the addView call below does the attaching. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_device_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFirmwareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so later ids are never
    // checked.
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_check_verion;
      RelativeLayout rlCheckVerion = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCheckVerion == null) {
        break missingId;
      }

      id = R.id.tv_check_device_update;
      TextView tvCheckDeviceUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDeviceUpdate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityDeviceFirmwareBinding((FrameLayout) rootView, pbLoading, rlCheckVerion,
          tvCheckDeviceUpdate);
    }
    // Reached only through a break. For example, if rl_check_verion is absent, id still holds it,
    // tv_check_device_update is never looked up, and the message ends with rl_check_verion's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
