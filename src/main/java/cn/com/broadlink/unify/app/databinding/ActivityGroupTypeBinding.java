/*
 * Turns the activity_group_type layout, whose root is a FrameLayout, into a holder of seven
 * required children: two LinearLayouts, a RecyclerView and four TextViews. inflate creates the
 * view tree from the layout resource and passes its root to bind. bind looks up each child by id
 * and returns the holder only if every one exists. Otherwise it throws with the resource name of
 * the first missing child, so no field of a returned holder is ever null.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityGroupTypeBinding {
  /**
   * The root is typed as FrameLayout here, unlike the children's types, and bind casts the
   * inflated root to it.
   */
  private final FrameLayout rootView;

  public final LinearLayout dataLayout;

  public final LinearLayout llNoData;

  public final RecyclerView rvGroup;

  public final TextView tvNodataTip;

  public final TextView tvNodataTitle;

  public final TextView tvTip;

  public final TextView tvTitle;

  private ActivityGroupTypeBinding(FrameLayout rootView, LinearLayout dataLayout,
      LinearLayout llNoData, RecyclerView rvGroup, TextView tvNodataTip, TextView tvNodataTitle,
      TextView tvTip, TextView tvTitle) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.llNoData = llNoData;
    this.rvGroup = rvGroup;
    this.tvNodataTip = tvNodataTip;
    this.tvNodataTitle = tvNodataTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityGroupTypeBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root keeps no parent-derived layout params until whoever adds it
    // to a parent sets them.
    return inflate(inflater, null, false);
  }

  public static ActivityGroupTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false; attaching, if requested, is done by addView below, after which
    // bind runs on the same root.
    View root = inflater.inflate(R.layout.activity_group_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGroupTypeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup and read only after a break. For example, if data_layout,
      // ll_no_data and rv_group exist but tv_nodata_tip does not, the message names tv_nodata_tip
      // and the last three lookups never run.
      id = R.id.data_layout;
      LinearLayout dataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.data_layout);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_no_data);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_group;
      // The cast requires the view with this id to be a RecyclerView; a different class throws
      // ClassCastException rather than counting as missing.
      RecyclerView rvGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_group);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_nodata_tip;
      TextView tvNodataTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_nodata_tip);
      if (tvNodataTip == null) {
        break missingId;
      }

      id = R.id.tv_nodata_title;
      TextView tvNodataTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_nodata_title);
      if (tvNodataTitle == null) {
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

      // Reached only with all seven children found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivityGroupTypeBinding((FrameLayout) rootView, dataLayout, llNoData, rvGroup,
          tvNodataTip, tvNodataTitle, tvTip, tvTitle);
    }
    // getResourceName turns the integer id into a full name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
