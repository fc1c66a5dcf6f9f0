/*
 * Binds the views of the home family-list popup: a manage button frame, a FlowIndicator, two text
 * views and a ViewPager. inflate loads the layout and hands the root to bind. bind checks the five
 * child ids in order and returns a binding only when all are found; the first missing id aborts
 * with an exception naming it.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.indicator.FlowIndicator;
import cn.com.broadlink.unify.app.R;

public final class PopupViewHomeFamilyListBinding {
  private final LinearLayout rootView;

  /**
   * Declared as a FrameLayout, so the layout entry must be a FrameLayout or a subclass, or the
   * cast in bind fails.
   */
  public final FrameLayout btnFamilyManage;

  /**
   * Typed as the library's FlowIndicator; the layout must use that view class for the cast in bind
   * to succeed.
   */
  public final FlowIndicator pointView;

  public final TextView tvFamilyManage;

  public final TextView tvFamilyName;

  public final ViewPager vpFamilyList;

  private PopupViewHomeFamilyListBinding(LinearLayout rootView,
      FrameLayout btnFamilyManage, FlowIndicator pointView,
      TextView tvFamilyManage, TextView tvFamilyName,
      ViewPager vpFamilyList) {
    this.rootView = rootView;
    this.btnFamilyManage = btnFamilyManage;
    this.pointView = pointView;
    this.tvFamilyManage = tvFamilyManage;
    this.tvFamilyName = tvFamilyName;
    this.vpFamilyList = vpFamilyList;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopupViewHomeFamilyListBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  public static PopupViewHomeFamilyListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Kept detached so bind gets the root and not the parent. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.popup_view_home_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupViewHomeFamilyListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_family_manage;
      FrameLayout btnFamilyManage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnFamilyManage == null) {
        break missingId;
      }

      id = R.id.point_view;
      FlowIndicator pointView = (FlowIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.tv_family_manage;
      TextView tvFamilyManage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyManage == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.vp_family_list;
      ViewPager vpFamilyList = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      // The ViewPager is checked last, so it is reported only when all four earlier views exist.
      if (vpFamilyList == null) {
        break missingId;
      }

      return new PopupViewHomeFamilyListBinding((LinearLayout) rootView, btnFamilyManage, pointView,
          tvFamilyManage, tvFamilyName, vpFamilyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
