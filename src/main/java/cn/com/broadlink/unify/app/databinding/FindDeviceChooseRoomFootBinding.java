/*
 * Wraps the find_device_choose_room_foot layout, whose only required child is the txt_custom text.
 * inflate builds the layout detached, optionally adds it to a parent, and then calls bind. bind
 * returns a holder when the child exists and throws otherwise.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class FindDeviceChooseRoomFootBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCustom;

  private FindDeviceChooseRoomFootBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCustom) {
    this.rootView = rootView;
    this.txtCustom = txtCustom;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindDeviceChooseRoomFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindDeviceChooseRoomFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_device_choose_room_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindDeviceChooseRoomFootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the success path returns straight away, and id is assigned only on
      // failure so the code after the block always has a value to report.
      TextView txtCustom = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_custom);
      if (txtCustom != null) {
        return new FindDeviceChooseRoomFootBinding((LinearLayout) rootView, txtCustom);
      } else {
        id = R.id.txt_custom;
      }
    }
    // Only reached when txt_custom was not found, so the message always names that id.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
