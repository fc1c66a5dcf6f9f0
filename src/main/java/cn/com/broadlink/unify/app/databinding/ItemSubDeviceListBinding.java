/*
 * Binds a list row with a LinearLayout root and three required children: an image view and two
 * text views. Callers either inflate through one of the two overloads or pass an existing row to
 * bind. bind finds each child in turn and throws a NullPointerException with the resource name of
 * the first one missing, so every final field set by the private constructor is non-null.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemSubDeviceListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView devIcon;

  @NonNull
  public final TextView devInfo;

  @NonNull
  public final TextView devName;

  private ItemSubDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView devIcon,
      @NonNull TextView devInfo, @NonNull TextView devName) {
    this.rootView = rootView;
    this.devIcon = devIcon;
    this.devInfo = devInfo;
    this.devName = devName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the row root; the optional addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run dev_icon, dev_info, dev_name; id is updated before each, so with dev_info and
      // dev_name both absent the error names dev_info.
      id = R.id.dev_icon;
      ImageView devIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dev_icon);
      if (devIcon == null) {
        break missingId;
      }

      id = R.id.dev_info;
      TextView devInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.dev_info);
      if (devInfo == null) {
        break missingId;
      }

      id = R.id.dev_name;
      TextView devName = (TextView) ViewBindings.findChildViewById(rootView, R.id.dev_name);
      if (devName == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new ItemSubDeviceListBinding((LinearLayout) rootView, devIcon, devInfo, devName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
