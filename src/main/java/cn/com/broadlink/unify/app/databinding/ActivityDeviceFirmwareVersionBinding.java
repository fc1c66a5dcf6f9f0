/*
 * Wraps the activity_device_firmware_version layout, rooted at a RelativeLayout, in a holder of
 * typed views. inflate builds the tree and calls bind. bind looks up a Button, an ImageView and
 * five TextViews by id, takes the root itself as rlDeviceFirmwareVersion, and passes them all to
 * the private constructor. An absent view stops bind with a NullPointerException naming its id; a
 * view of the wrong class fails its cast instead.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityDeviceFirmwareVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFw;

  @NonNull
  public final ImageView ivFwVersion;

  /**
   * Same object as rootView and getRoot(), since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout rlDeviceFirmwareVersion;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvFwCloudVersion;

  @NonNull
  public final TextView tvFwCurtVersion;

  @NonNull
  public final TextView tvFwNewVersion;

  @NonNull
  public final TextView tvFwReleaseNote;

  private ActivityDeviceFirmwareVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFw, @NonNull ImageView ivFwVersion,
      @NonNull RelativeLayout rlDeviceFirmwareVersion, @NonNull TextView tvContactService,
      @NonNull TextView tvFwCloudVersion, @NonNull TextView tvFwCurtVersion,
      @NonNull TextView tvFwNewVersion, @NonNull TextView tvFwReleaseNote) {
    this.rootView = rootView;
    this.btnFw = btnFw;
    this.ivFwVersion = ivFwVersion;
    this.rlDeviceFirmwareVersion = rlDeviceFirmwareVersion;
    this.tvContactService = tvContactService;
    this.tvFwCloudVersion = tvFwCloudVersion;
    this.tvFwCurtVersion = tvFwCurtVersion;
    this.tvFwNewVersion = tvFwNewVersion;
    this.tvFwReleaseNote = tvFwReleaseNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFirmwareVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFirmwareVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params. Attaching is done by
    // addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_firmware_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceFirmwareVersionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Seven id lookups run in field order and stop at the first absent view; the root-backed field
    // between them needs no lookup.
    missingId: {
      id = R.id.btn_fw;
      Button btnFw = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFw == null) {
        break missingId;
      }

      id = R.id.iv_fw_version;
      ImageView ivFwVersion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFwVersion == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so no null check follows. A root that is not
      // a RelativeLayout throws ClassCastException here.
      RelativeLayout rlDeviceFirmwareVersion = (RelativeLayout) rootView;

      id = R.id.tv_contact_service;
      TextView tvContactService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_fw_cloud_version;
      TextView tvFwCloudVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFwCloudVersion == null) {
        break missingId;
      }

      id = R.id.tv_fw_curt_version;
      TextView tvFwCurtVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFwCurtVersion == null) {
        break missingId;
      }

      id = R.id.tv_fw_new_version;
      TextView tvFwNewVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFwNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_fw_release_note;
      TextView tvFwReleaseNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFwReleaseNote == null) {
        break missingId;
      }

      // Five arguments share the TextView type, so their order must match the constructor's
      // parameters; a swap would still compile and bind a field to the wrong view.
      return new ActivityDeviceFirmwareVersionBinding((RelativeLayout) rootView, btnFw, ivFwVersion,
          rlDeviceFirmwareVersion, tvContactService, tvFwCloudVersion, tvFwCurtVersion,
          tvFwNewVersion, tvFwReleaseNote);
    }
    // For example, with btn_fw present but iv_fw_version absent, id stays at iv_fw_version and
    // none of the TextViews is looked up. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
