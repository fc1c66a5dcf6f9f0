/*
 * Holds typed references to the activity_family_qr_code_share layout: a LinearLayout root and
 * twelve required children. inflate creates the tree without letting the inflater attach it, adds
 * it to the parent only on request, and then calls bind. bind looks up each ID in a fixed sequence
 * and builds the binding only after all twelve are found, so no public field is ever null. A
 * lookup that returns null ends binding with a NullPointerException that names the ID.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityFamilyQrCodeShareBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llQrBody;

  @NonNull
  public final ProgressBar pbCreatingQrcode;

  @NonNull
  public final TextView tvCreateQrcodeFailed;

  @NonNull
  public final TextView tvInviteHint;

  @NonNull
  public final TextView tvInviteSource;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvScanJoin;

  @NonNull
  public final TextView tvScanJoinHint;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Only bind calls this, after all twelve lookups have succeeded, so every argument is non-null.
   */
  private ActivityFamilyQrCodeShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivRefresh, @NonNull LinearLayout llQrBody,
      @NonNull ProgressBar pbCreatingQrcode, @NonNull TextView tvCreateQrcodeFailed,
      @NonNull TextView tvInviteHint, @NonNull TextView tvInviteSource,
      @NonNull TextView tvRefresh, @NonNull TextView tvScanJoin, @NonNull TextView tvScanJoinHint,
      @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivQrcode = ivQrcode;
    this.ivRefresh = ivRefresh;
    this.llQrBody = llQrBody;
    this.pbCreatingQrcode = pbCreatingQrcode;
    this.tvCreateQrcodeFailed = tvCreateQrcodeFailed;
    this.tvInviteHint = tvInviteHint;
    this.tvInviteSource = tvInviteSource;
    this.tvRefresh = tvRefresh;
    this.tvScanJoin = tvScanJoin;
    this.tvScanJoinHint = tvScanJoinHint;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyQrCodeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree is detached and its root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyQrCodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so attaching happens only through the
    // explicit addView below, while parent still lets the inflater build layout parameters for the
    // root. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_family_qr_code_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyQrCodeShareBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can still read the last
    // ID tried.
    int id;
    // Lookups run in the order written, and the first null one breaks out. If several views are
    // absent, only the first of them in this order is reported.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_qr_body;
      LinearLayout llQrBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQrBody == null) {
        break missingId;
      }

      id = R.id.pb_creating_qrcode;
      // Each cast throws ClassCastException if the view under that ID has an incompatible type.
      // This failure is separate from the missing-view path.
      ProgressBar pbCreatingQrcode = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbCreatingQrcode == null) {
        break missingId;
      }

      id = R.id.tv_create_qrcode_failed;
      TextView tvCreateQrcodeFailed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateQrcodeFailed == null) {
        break missingId;
      }

      id = R.id.tv_invite_hint;
      TextView tvInviteHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteHint == null) {
        break missingId;
      }

      id = R.id.tv_invite_source;
      TextView tvInviteSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteSource == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_scan_join;
      TextView tvScanJoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScanJoin == null) {
        break missingId;
      }

      id = R.id.tv_scan_join_hint;
      TextView tvScanJoinHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScanJoinHint == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root cast fails with
      // ClassCastException if bind was given a view that is not a LinearLayout.
      return new ActivityFamilyQrCodeShareBinding((LinearLayout) rootView, btnShare, ivQrcode,
          ivRefresh, llQrBody, pbCreatingQrcode, tvCreateQrcodeFailed, tvInviteHint,
          tvInviteSource, tvRefresh, tvScanJoin, tvScanJoinHint, tvValidTime);
    }
    // getResourceName turns the int ID back into package:id/name form. For example, a missing
    // tv_valid_time is reported with a name ending in id/tv_valid_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
