/*
 * Binds the activity_sub_device_list layout, whose root is a FrameLayout, to six typed child
 * views: a LinearLayout, a RecyclerView, two text views, a RelativeLayout and an ImageView.
 * inflate creates the layout and passes its root to bind. bind finds each child by id in order and
 * builds the binding only when all of them are found. The first absent id is reported by name in a
 * NullPointerException.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivitySubDeviceListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final ImageView imgNoDevice;

  @NonNull
  public final TextView noDeviceTip;

  @NonNull
  public final RelativeLayout rlNoDevice;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvTip;

  /**
   * Only called from bind, after all six lookups have succeeded.
   */
  private ActivitySubDeviceListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dataLayout, @NonNull ImageView imgNoDevice,
      @NonNull TextView noDeviceTip, @NonNull RelativeLayout rlNoDevice,
      @NonNull RecyclerView rvDevice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.imgNoDevice = imgNoDevice;
    this.noDeviceTip = noDeviceTip;
    this.rlNoDevice = rlNoDevice;
    this.rvDevice = rvDevice;
    this.tvTip = tvTip;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sub_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubDeviceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported by resource name.
    int id;
    missingId: {
      id = R.id.data_layout;
      // The cast expects a LinearLayout under data_layout; any other type throws
      // ClassCastException instead of the missing-view error.
      LinearLayout dataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.data_layout);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.img_no_device;
      ImageView imgNoDevice = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_no_device);
      if (imgNoDevice == null) {
        break missingId;
      }

      id = R.id.no_device_tip;
      TextView noDeviceTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.no_device_tip);
      if (noDeviceTip == null) {
        break missingId;
      }

      id = R.id.rl_no_device;
      RelativeLayout rlNoDevice = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_no_device);
      if (rlNoDevice == null) {
        break missingId;
      }

      // If every earlier view is found but rv_device is absent, id is R.id.rv_device when the
      // block breaks, and the message names rv_device.
      id = R.id.rv_device;
      RecyclerView rvDevice = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_device);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast, but only after all the child lookups
      // have passed.
      return new ActivitySubDeviceListBinding((FrameLayout) rootView, dataLayout, imgNoDevice,
          noDeviceTip, rlNoDevice, rvDevice, tvTip);
    }
    // Reached only through a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
