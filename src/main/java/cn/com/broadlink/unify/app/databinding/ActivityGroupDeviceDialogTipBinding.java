/*
 * Wraps the activity_group_device_dialog_tip layout, whose root is a RelativeLayout, in a holder
 * of eight required children: an ImageView, a LinearLayout, two RelativeLayouts and four
 * TextViews. inflate turns the layout resource into a view tree and passes its root to bind. bind
 * looks up the children one by one and returns the holder only when all eight exist. Otherwise it
 * throws with the resource name of the first missing one, so no field of a returned holder is ever
 * null.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityGroupDeviceDialogTipBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot returns it with the
   * same type.
   */
  private final RelativeLayout rootView;

  public final ImageView imgCheck;

  public final LinearLayout llCheck;

  public final RelativeLayout rlCancel;

  public final RelativeLayout rlConfirm;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvNoRemind;

  public final TextView tvTip;

  private ActivityGroupDeviceDialogTipBinding(RelativeLayout rootView, ImageView imgCheck,
      LinearLayout llCheck, RelativeLayout rlCancel, RelativeLayout rlConfirm, TextView tvCancel,
      TextView tvConfirm, TextView tvNoRemind, TextView tvTip) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.llCheck = llCheck;
    this.rlCancel = rlCancel;
    this.rlConfirm = rlConfirm;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNoRemind = tvNoRemind;
    this.tvTip = tvTip;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityGroupDeviceDialogTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGroupDeviceDialogTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params at this point; attaching waits for the
    // attachToParent check.
    View root = inflater.inflate(R.layout.activity_group_device_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGroupDeviceDialogTipBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Before each lookup the id is stored so that, on a break, the code after the block can name
      // it. If img_check and ll_check are found but rl_cancel is not, the message names rl_cancel
      // and the remaining five ids are skipped.
      id = R.id.img_check;
      ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_check);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_check);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      // Container views are bound like any other child; the cast requires the view with this id to
      // be a RelativeLayout.
      RelativeLayout rlCancel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_cancel);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_confirm;
      RelativeLayout rlConfirm =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_confirm);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_no_remind;
      TextView tvNoRemind = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_remind);
      if (tvNoRemind == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // Returned only after every lookup succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityGroupDeviceDialogTipBinding((RelativeLayout) rootView, imgCheck, llCheck,
          rlCancel, rlConfirm, tvCancel, tvConfirm, tvNoRemind, tvTip);
    }
    // Resolves the integer id to its full resource name of the form package:id/entry, so the
    // exception names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
