/*
 * Wraps the device share info screen in typed view references: accept and reject buttons, an icon
 * and four texts. inflate builds the tree from R.layout.activity_device_share_info and hands its
 * root to bind. bind resolves all seven ids in order before it builds the object, or throws naming
 * the first id it could not find.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeviceShareInfoBinding {
  /**
   * Returned by getRoot; bind casts the given root to RelativeLayout, so a root of any other type
   * throws ClassCastException.
   */
  private final RelativeLayout rootView;

  public final Button btnAccept;

  public final Button btnReject;

  public final ImageView ivIcon;

  public final TextView tvDeviceCount;

  public final TextView tvFromUser;

  public final TextView tvHint;

  public final TextView tvName;

  private ActivityDeviceShareInfoBinding(RelativeLayout rootView, Button btnAccept,
      Button btnReject, ImageView ivIcon, TextView tvDeviceCount, TextView tvFromUser,
      TextView tvHint, TextView tvName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.ivIcon = ivIcon;
    this.tvDeviceCount = tvDeviceCount;
    this.tvFromUser = tvFromUser;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied until it is added
   * with params of its own.
   */
  public static ActivityDeviceShareInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDeviceShareInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the layout params here. The root is attached afterwards with addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_share_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDeviceShareInfoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup sets id first, so a break leaves the failing id behind. If tv_from_user is the
    // first absent view, the four checks before it pass and tv_hint and tv_name are never
    // searched.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_count;
      TextView tvDeviceCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_from_user;
      TextView tvFromUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromUser == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all seven views are found, so no field of the returned binding is null.
      return new ActivityDeviceShareInfoBinding((RelativeLayout) rootView, btnAccept, btnReject,
          ivIcon, tvDeviceCount, tvFromUser, tvHint, tvName);
    }
    // The resource name comes back in package:type/entry form, for example ending in
    // :id/btn_reject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
