/*
 * Wraps the activity_find_device_set_name layout in a holder with six required views: an
 * ImageView, a BLInputTextView and four TextViews. inflate creates the view tree from the resource
 * and passes the root to bind. bind finds each child by id in a fixed order and builds the holder
 * only if all six exist. Otherwise it throws with the first missing id's resource name, so every
 * field of a returned holder is non-null.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, either directly on an existing view or through inflate, because
 * the constructor is private.
 */
public final class ActivityFindDeviceSetNameBinding {
  private final LinearLayout rootView;

  public final ImageView infoImg;

  public final BLInputTextView inputName;

  public final TextView save;

  public final TextView tvDeviceSetNameDesc;

  public final TextView tvDeviceSetNameTitle;

  public final TextView tvErrorHint;

  private ActivityFindDeviceSetNameBinding(LinearLayout rootView, ImageView infoImg,
      BLInputTextView inputName, TextView save, TextView tvDeviceSetNameDesc,
      TextView tvDeviceSetNameTitle, TextView tvErrorHint) {
    this.rootView = rootView;
    this.infoImg = infoImg;
    this.inputName = inputName;
    this.save = save;
    this.tvDeviceSetNameDesc = tvDeviceSetNameDesc;
    this.tvDeviceSetNameTitle = tvDeviceSetNameTitle;
    this.tvErrorHint = tvErrorHint;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFindDeviceSetNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFindDeviceSetNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives the same attached result as letting
    // the inflater attach. The root still gets its layout params from the parent.
    View root = inflater.inflate(R.layout.activity_find_device_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFindDeviceSetNameBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id first and then looks it up, so a break always leaves id pointing
      // at the view that came back null.
      id = R.id.info_img;
      ImageView infoImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.info_img);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.input_name;
      // BLInputTextView is matched only by this cast; a view with this id of another class throws
      // ClassCastException rather than being treated as missing.
      BLInputTextView inputName =
          (BLInputTextView) ViewBindings.findChildViewById(rootView, R.id.input_name);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) ViewBindings.findChildViewById(rootView, R.id.save);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_device_set_name_desc;
      TextView tvDeviceSetNameDesc =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_device_set_name_desc);
      if (tvDeviceSetNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_set_name_title;
      TextView tvDeviceSetNameTitle =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_device_set_name_title);
      if (tvDeviceSetNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      TextView tvErrorHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_error_hint);
      if (tvErrorHint == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeeded. The root must be a LinearLayout or
      // the cast throws.
      return new ActivityFindDeviceSetNameBinding((LinearLayout) rootView, infoImg, inputName, save,
          tvDeviceSetNameDesc, tvDeviceSetNameTitle, tvErrorHint);
    }
    // Example: with save missing, the lookups stop after input_name succeeds and this resolves
    // R.id.save to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
