/*
 * Binds the activity_group_device_list_select layout, with a RelativeLayout root, to a holder of
 * seven required children: two LinearLayouts, a RecyclerView and four TextViews. inflate builds
 * the view tree and passes its root to bind. bind finds each child by id in a set order and either
 * returns all of them in final fields or throws NullPointerException carrying the first missing
 * id's resource name.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

/**
 * The constructor is private, so a holder exists only after bind has found every child.
 */
public final class ActivityGroupDeviceListSelectBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout, matching the cast in bind.
   */
  private final RelativeLayout rootView;

  public final LinearLayout llDataLayout;

  public final LinearLayout llNoData;

  public final RecyclerView rvDevice;

  public final TextView tvNext;

  public final TextView tvNoDevTip;

  public final TextView tvTip;

  public final TextView tvTitle;

  private ActivityGroupDeviceListSelectBinding(RelativeLayout rootView,
      LinearLayout llDataLayout, LinearLayout llNoData, RecyclerView rvDevice, TextView tvNext,
      TextView tvNoDevTip, TextView tvTip, TextView tvTitle) {
    this.rootView = rootView;
    this.llDataLayout = llDataLayout;
    this.llNoData = llNoData;
    this.rvDevice = rvDevice;
    this.tvNext = tvNext;
    this.tvNoDevTip = tvNoDevTip;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityGroupDeviceListSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGroupDeviceListSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the parent then only supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_group_device_list_select, parent, false);
    // Runs only when the caller asks; parent must be non-null then, or addView throws
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGroupDeviceListSelectBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Storing the id before each lookup lets the code after the block report it. With
      // ll_data_layout present and ll_no_data absent, the message names ll_no_data.
      id = R.id.ll_data_layout;
      LinearLayout llDataLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_data_layout);
      if (llDataLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_no_data);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_device;
      // The RecyclerView is only located here; nothing sets its adapter or layout manager, so the
      // caller must.
      RecyclerView rvDevice = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_device);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_no_dev_tip;
      TextView tvNoDevTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_dev_tip);
      if (tvNoDevTip == null) {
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

      // Every one of the seven lookups returned non-null by now; the only remaining failure is the
      // root cast.
      return new ActivityGroupDeviceListSelectBinding((RelativeLayout) rootView, llDataLayout,
          llNoData, rvDevice, tvNext, tvNoDevTip, tvTip, tvTitle);
    }
    // Reached only through a break, so id is the first child, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
