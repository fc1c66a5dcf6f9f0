/*
 * Binds the activity_no_home_wifi layout, a LinearLayout root with three text views. Inflate
 * creates the layout and passes it to bind. Bind looks up txt_tip, txt_tip_one and txt_tip_two in
 * that order and builds the binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityNoHomeWifiBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTipOne;

  @NonNull
  public final TextView txtTipTwo;

  private ActivityNoHomeWifiBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTip,
      @NonNull TextView txtTipOne, @NonNull TextView txtTipTwo) {
    this.rootView = rootView;
    this.txtTip = txtTip;
    this.txtTipOne = txtTipOne;
    this.txtTipTwo = txtTipTwo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoHomeWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoHomeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to build the root's layout parameters. Attachment happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_no_home_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoHomeWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup. If txt_tip_one is absent, the thrown message names
      // txt_tip_one and txt_tip_two is never searched.
      id = R.id.txt_tip;
      TextView txtTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_tip);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_tip_one;
      TextView txtTipOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_tip_one);
      if (txtTipOne == null) {
        break missingId;
      }

      id = R.id.txt_tip_two;
      TextView txtTipTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_tip_two);
      if (txtTipTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with a
      // ClassCastException even when all three children exist.
      return new ActivityNoHomeWifiBinding((LinearLayout) rootView, txtTip, txtTipOne, txtTipTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
