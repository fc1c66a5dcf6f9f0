/*
 * Keeps typed references to the device_group_type_select_item layout, which is an image and a
 * label inside a LinearLayout. inflate creates the layout and hands its root to bind. bind finds
 * both children by id or throws with the missing id's name. Callers then read imgGroup and tvGroup
 * directly and use getRoot for the whole layout.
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

public final class DeviceGroupTypeSelectItemBinding {
  /**
   * Exposed only by getRoot. It is the same view bind searched.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGroup;

  @NonNull
  public final TextView tvGroup;

  /**
   * Private, so bind is the only way to build an instance, and it has checked both views for null.
   */
  private DeviceGroupTypeSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGroup, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.imgGroup = imgGroup;
    this.tvGroup = tvGroup;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceGroupTypeSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceGroupTypeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching happens separately so that bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.device_group_type_select_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceGroupTypeSelectItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    // Leaving this block by break means a lookup failed, and id holds that lookup's id.
    missingId: {
      id = R.id.img_group;
      ImageView imgGroup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DeviceGroupTypeSelectItemBinding((LinearLayout) rootView, imgGroup, tvGroup);
    }
    // Gives a readable name such as one ending in id/img_group. img_group is checked first, so it
    // is reported if both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
