/*
 * Builds a typed holder for the activity_find_device_choose_home layout: a TextView button, a
 * ListView and two text views. inflate creates the view tree and hands its root to bind. bind
 * looks up all four children by id and either returns a holder with none of them null or throws,
 * naming the first missing id.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityFindDeviceChooseHomeBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It holds whatever was passed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView btnNext;

  public final ListView homeListview;

  public final TextView txtTip;

  public final TextView txtTitle;

  private ActivityFindDeviceChooseHomeBinding(LinearLayout rootView, TextView btnNext,
      ListView homeListview, TextView txtTip, TextView txtTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.homeListview = homeListview;
    this.txtTip = txtTip;
    this.txtTitle = txtTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFindDeviceChooseHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFindDeviceChooseHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the addView below does the attaching,
    // after which bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_find_device_choose_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFindDeviceChooseHomeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      // The checks run in the order written, so when several views are missing only the first one
      // in this order is reported.
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.home_listview;
      // The cast fixes the widget type: a view with this id that is not a ListView throws
      // ClassCastException here, not the missing-view exception below.
      ListView homeListview = (ListView) ViewBindings.findChildViewById(rootView, R.id.home_listview);
      if (homeListview == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_tip);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityFindDeviceChooseHomeBinding((LinearLayout) rootView, btnNext, homeListview,
          txtTip, txtTitle);
    }
    // Reached only by a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
