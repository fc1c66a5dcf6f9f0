/*
 * Wraps the QR code share screen in typed references to twelve child views: a button, two images,
 * a container, a progress bar and seven texts. inflate builds the tree from
 * R.layout.activity_device_qr_code_share and hands its root to bind. bind resolves every id before
 * constructing the object, so callers never receive a partly filled binding.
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

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeviceQrCodeShareBinding {
  /**
   * Returned by getRoot and used as the view the children are searched under; bind requires it to
   * be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final Button btnShare;

  public final ImageView ivQrcode;

  public final ImageView ivRefresh;

  /**
   * A second LinearLayout, distinct from rootView: it is found among the root's descendants by
   * ll_qr_body rather than being the root itself.
   */
  public final LinearLayout llQrBody;

  public final ProgressBar pbCreatingQrcode;

  public final TextView tvCreateQrcodeFailed;

  public final TextView tvInviteHint;

  public final TextView tvInviteSource;

  public final TextView tvRefresh;

  public final TextView tvScanJoin;

  public final TextView tvScanJoinHint;

  public final TextView tvValidTime;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private ActivityDeviceQrCodeShareBinding(LinearLayout rootView, Button btnShare,
      ImageView ivQrcode, ImageView ivRefresh, LinearLayout llQrBody,
      ProgressBar pbCreatingQrcode, TextView tvCreateQrcodeFailed, TextView tvInviteHint,
      TextView tvInviteSource, TextView tvRefresh, TextView tvScanJoin, TextView tvScanJoinHint,
      TextView tvValidTime) {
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

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDeviceQrCodeShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDeviceQrCodeShareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching is done by addView so that
    // bind always receives the inflated root. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_device_qr_code_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDeviceQrCodeShareBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id at the failing lookup. If
    // pb_creating_qrcode is the first absent id, the four checks before it pass and the seven
    // after it never run.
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

      // The LinearLayout cast comes after all twelve lookups; a root of another type throws
      // ClassCastException, not the missing-id error.
      return new ActivityDeviceQrCodeShareBinding((LinearLayout) rootView, btnShare, ivQrcode,
          ivRefresh, llQrBody, pbCreatingQrcode, tvCreateQrcodeFailed, tvInviteHint, tvInviteSource,
          tvRefresh, tvScanJoin, tvScanJoinHint, tvValidTime);
    }
    // The message carries the full package:type/entry name, such as one ending in
    // :id/tv_valid_time when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
