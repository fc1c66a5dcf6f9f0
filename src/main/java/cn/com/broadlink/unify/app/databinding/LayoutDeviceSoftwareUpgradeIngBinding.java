/*
 * Binds the views of the software-upgrade layout to typed fields. Either inflate overload loads
 * the layout and hands its root to bind. bind finds the five child views in a fixed order and
 * builds the binding only when every one is present; otherwise it throws. The instance only holds
 * references to views that already exist.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class LayoutDeviceSoftwareUpgradeIngBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout airplane;

  public final ImageView airplaneHeader0;

  public final ImageView airplaneHeader1;

  public final ImageView airplaneHeader2;

  public final TextView tvUpgradeTip;

  private LayoutDeviceSoftwareUpgradeIngBinding(ConstraintLayout rootView,
      ConstraintLayout airplane, ImageView airplaneHeader0,
      ImageView airplaneHeader1, ImageView airplaneHeader2,
      TextView tvUpgradeTip) {
    this.rootView = rootView;
    this.airplane = airplane;
    this.airplaneHeader0 = airplaneHeader0;
    this.airplaneHeader1 = airplaneHeader1;
    this.airplaneHeader2 = airplaneHeader2;
    this.tvUpgradeTip = tvUpgradeTip;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from one.
   */
  public static LayoutDeviceSoftwareUpgradeIngBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDeviceSoftwareUpgradeIngBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, not the parent, while parent
    // still supplies layout parameters. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_device_software_upgrade_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDeviceSoftwareUpgradeIngBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view that was
    // not found.
    missingId: {
      id = R.id.airplane;
      ConstraintLayout airplane = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (airplane == null) {
        break missingId;
      }

      id = R.id.airplane_header_0;
      ImageView airplaneHeader0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (airplaneHeader0 == null) {
        break missingId;
      }

      id = R.id.airplane_header_1;
      ImageView airplaneHeader1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (airplaneHeader1 == null) {
        break missingId;
      }

      id = R.id.airplane_header_2;
      ImageView airplaneHeader2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (airplaneHeader2 == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tip;
      TextView tvUpgradeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutDeviceSoftwareUpgradeIngBinding((ConstraintLayout) rootView, airplane,
          airplaneHeader0, airplaneHeader1, airplaneHeader2, tvUpgradeTip);
    }
    // For a missing tv_upgrade_tip the message reads "Missing required view with ID:
    // <package>:id/tv_upgrade_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
