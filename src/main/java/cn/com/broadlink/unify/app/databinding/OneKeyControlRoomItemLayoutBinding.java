/*
 * Binds a room list item layout whose root is itself exposed as itemLayout, alongside the
 * room_name text. inflate passes the inflated root to bind, which reuses the root for itemLayout
 * and looks up only room_name, throwing if that view is absent.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class OneKeyControlRoomItemLayoutBinding {
  private final LinearLayout rootView;

  public final LinearLayout itemLayout;

  public final TextView roomName;

  private OneKeyControlRoomItemLayoutBinding(LinearLayout rootView,
      LinearLayout itemLayout, TextView roomName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.roomName = roomName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static OneKeyControlRoomItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OneKeyControlRoomItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_key_control_room_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OneKeyControlRoomItemLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is used directly because findChildViewById searches only children and could never
      // return it. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.room_name;
      TextView roomName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      return new OneKeyControlRoomItemLayoutBinding((LinearLayout) rootView, itemLayout, roomName);
    }
    // Only room_name can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
