/*
 * Binds a list item layout with an ap_ssid_name text and an img_wifi image, and exposes the root
 * itself as itemLayout. inflate passes the inflated root to bind. bind finds the two child views,
 * throwing on the first missing one, then reuses the root for itemLayout.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ProductApListItemViewBinding {
  private final RelativeLayout rootView;

  public final TextView apSsidName;

  public final ImageView imgWifi;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  public final RelativeLayout itemLayout;

  private ProductApListItemViewBinding(RelativeLayout rootView,
      TextView apSsidName, ImageView imgWifi,
      RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.apSsidName = apSsidName;
    this.imgWifi = imgWifi;
    this.itemLayout = itemLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ProductApListItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductApListItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the root. A null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.product_ap_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductApListItemViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ap_ssid_name;
      TextView apSsidName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (apSsidName == null) {
        break missingId;
      }

      id = R.id.img_wifi;
      ImageView imgWifi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById only searches children; the root is cast
      // directly. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      return new ProductApListItemViewBinding((RelativeLayout) rootView, apSsidName, imgWifi,
          itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
