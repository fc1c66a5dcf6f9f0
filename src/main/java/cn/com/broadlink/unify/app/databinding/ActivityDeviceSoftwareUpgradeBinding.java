/*
 * Wraps the device software upgrade screen: a PtrClassicRefreshLayout, a RecyclerView and an
 * included layout that gets its own binding. inflate builds
 * R.layout.activity_device_software_upgrade and passes the root to bind. bind finds the three ids
 * in order and hands the included view to LayoutDeviceSoftwareUpgradeIngBinding.bind.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.unify.app.R;

public final class ActivityDeviceSoftwareUpgradeBinding {
  private final FrameLayout rootView;

  public final PtrClassicRefreshLayout pullRefreshView;

  public final RecyclerView rvContent;

  /**
   * Holds the nested binding built from the view found under upgrade_ing_layout, not that view
   * itself.
   */
  public final LayoutDeviceSoftwareUpgradeIngBinding upgradeIngLayout;

  private ActivityDeviceSoftwareUpgradeBinding(FrameLayout rootView,
      PtrClassicRefreshLayout pullRefreshView, RecyclerView rvContent,
      LayoutDeviceSoftwareUpgradeIngBinding upgradeIngLayout) {
    this.rootView = rootView;
    this.pullRefreshView = pullRefreshView;
    this.rvContent = rvContent;
    this.upgradeIngLayout = upgradeIngLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityDeviceSoftwareUpgradeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDeviceSoftwareUpgradeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left false at the inflater and done by addView below, so bind always receives
    // the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_software_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDeviceSoftwareUpgradeBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.pull_refresh_view;
      PtrClassicRefreshLayout pullRefreshView =
          (PtrClassicRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.upgrade_ing_layout;
      // Left uncast; the whole view is passed to the nested binding's bind rather than stored.
      View upgradeIngLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeIngLayout == null) {
        break missingId;
      }
      // The nested bind runs only once upgrade_ing_layout is found. Anything it throws propagates
      // out of this bind and skips the missing-id message below.
      LayoutDeviceSoftwareUpgradeIngBinding binding_upgradeIngLayout = LayoutDeviceSoftwareUpgradeIngBinding.bind(upgradeIngLayout);

      return new ActivityDeviceSoftwareUpgradeBinding((FrameLayout) rootView, pullRefreshView,
          rvContent, binding_upgradeIngLayout);
    }
    // Reached only by a break, so id is the lookup that returned null, for example
    // upgrade_ing_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
