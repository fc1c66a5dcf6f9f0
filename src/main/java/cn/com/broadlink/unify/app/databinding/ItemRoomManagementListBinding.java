/*
 * Binds one entry of the room management list. inflate builds item_room_management_list and
 * optionally attaches it. bind then finds the device-count and room-name text views under the
 * RelativeLayout root and returns them in an immutable holder, or throws when either is absent.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemRoomManagementListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up before tvRoomName in bind, so if both are absent the error reports
   * tv_room_device_count.
   */
  @NonNull
  public final TextView tvRoomDeviceCount;

  @NonNull
  public final TextView tvRoomName;

  private ItemRoomManagementListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRoomDeviceCount, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.tvRoomDeviceCount = tvRoomDeviceCount;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomManagementListBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attachment here, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomManagementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_management_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomManagementListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_room_device_count;
      TextView tvRoomDeviceCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new ItemRoomManagementListBinding((RelativeLayout) rootView, tvRoomDeviceCount,
          tvRoomName);
    }
    // The label and this local String can share the name missingId because Java keeps labels and
    // variables in separate namespaces. By this point id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
