/*
 * Wraps the device share list screen in typed view references: a PtrClassicRefreshLayout, a
 * RecyclerView, error and empty views, a reload button and several texts. inflate builds the tree
 * from R.layout.activity_device_share and hands its root to bind. bind must find all ten ids
 * before it builds the object, and the first absent one aborts with a NullPointerException that
 * names it.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.unify.app.R;

public final class ActivityDeviceShareBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so only this layout's root
   * type is accepted.
   */
  private final LinearLayout rootView;

  public final Button btnReload;

  /**
   * Both llError and rootView are LinearLayouts, but llError is a descendant found through
   * ll_error, never the root itself.
   */
  public final LinearLayout llError;

  /**
   * bind casts the found view to this type, so the layout must declare pull_refresh_view as
   * PtrClassicRefreshLayout or a subclass of it.
   */
  public final PtrClassicRefreshLayout pullRefreshView;

  public final RelativeLayout rlShare;

  public final RecyclerView rvData;

  public final TextView tvEmpty;

  public final TextView tvError;

  public final TextView tvShareDataHint;

  public final TextView tvShareHint;

  public final TextView tvShareTitle;

  private ActivityDeviceShareBinding(LinearLayout rootView, Button btnReload, LinearLayout llError,
      PtrClassicRefreshLayout pullRefreshView, RelativeLayout rlShare, RecyclerView rvData,
      TextView tvEmpty, TextView tvError, TextView tvShareDataHint, TextView tvShareHint,
      TextView tvShareTitle) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.llError = llError;
    this.pullRefreshView = pullRefreshView;
    this.rlShare = rlShare;
    this.rvData = rvData;
    this.tvEmpty = tvEmpty;
    this.tvError = tvError;
    this.tvShareDataHint = tvShareDataHint;
    this.tvShareHint = tvShareHint;
    this.tvShareTitle = tvShareTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDeviceShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDeviceShareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attaching is done here with addView so the root, not parent, is
    // what bind gets. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_device_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDeviceShareBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Checks follow declaration order. If rl_share and tv_error are both absent, the break at
    // rl_share means only rl_share is reported.
    missingId: {
      id = R.id.btn_reload;
      Button btnReload = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.pull_refresh_view;
      // The lookup returns a plain View. A view of the wrong type throws ClassCastException here
      // instead of taking the missing-id path.
      PtrClassicRefreshLayout pullRefreshView =
          (PtrClassicRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_share_data_hint;
      TextView tvShareDataHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareDataHint == null) {
        break missingId;
      }

      id = R.id.tv_share_hint;
      TextView tvShareHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // Every reference is non-null at this point. The root cast is the last check made, and a
      // non-LinearLayout root fails with ClassCastException.
      return new ActivityDeviceShareBinding((LinearLayout) rootView, btnReload, llError,
          pullRefreshView, rlShare, rvData, tvEmpty, tvError, tvShareDataHint, tvShareHint,
          tvShareTitle);
    }
    // id is the one whose lookup triggered the break, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
