/*
 * Produces a typed holder for the activity_gateway_list layout: a Button, a RecyclerView and two
 * TextViews under a LinearLayout root. inflate builds the tree and calls bind. bind checks the
 * four children in order and either returns them all in final fields or throws
 * NullPointerException naming the first absent id.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

/**
 * The holder keeps no state beyond the view references set once in the constructor.
 */
public final class ActivityGatewayListBinding {
  private final LinearLayout rootView;

  public final Button btnConfirm;

  public final RecyclerView devRecyclerview;

  public final TextView tvTip;

  public final TextView tvTitle;

  private ActivityGatewayListBinding(LinearLayout rootView, Button btnConfirm,
      RecyclerView devRecyclerview, TextView tvTip, TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.devRecyclerview = devRecyclerview;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGatewayListBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's own layout params from the
    // resource are not applied.
    return inflate(inflater, null, false);
  }

  public static ActivityGatewayListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The resource is always inflated detached. Adding it to the parent is left to the check
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gateway_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGatewayListBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dev_recyclerview;
      // The RecyclerView is only found and cast here; no adapter or layout manager is set, so the
      // caller must supply them.
      RecyclerView devRecyclerview =
          (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.dev_recyclerview);
      if (devRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found at this point; only the root cast can still fail.
      return new ActivityGatewayListBinding((LinearLayout) rootView, btnConfirm, devRecyclerview,
          tvTip, tvTitle);
    }
    // id holds whichever of the four lookups broke out, for example R.id.tv_tip when btn_confirm
    // and dev_recyclerview exist but tv_tip does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
