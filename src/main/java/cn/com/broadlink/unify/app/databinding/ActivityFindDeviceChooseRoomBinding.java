/*
 * Binds the two required children of the activity_find_device_choose_room layout, a TextView and a
 * ListView, to final fields. inflate builds the tree and calls bind. bind returns a complete
 * holder or throws NullPointerException naming the first id it could not find.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityFindDeviceChooseRoomBinding {
  private final LinearLayout rootView;

  public final TextView btnNext;

  public final ListView roomListview;

  private ActivityFindDeviceChooseRoomBinding(LinearLayout rootView, TextView btnNext,
      ListView roomListview) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.roomListview = roomListview;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFindDeviceChooseRoomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFindDeviceChooseRoomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attachToParent alone decides whether
    // the root is added to it.
    View root = inflater.inflate(R.layout.activity_find_device_choose_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFindDeviceChooseRoomBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup so the code after the block can report it. If room_listview
    // alone is absent, the message names room_listview.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.room_listview;
      ListView roomListview = (ListView) ViewBindings.findChildViewById(rootView, R.id.room_listview);
      if (roomListview == null) {
        break missingId;
      }

      // The root itself is cast only after both children are found, so a non-LinearLayout root
      // with both children fails here with ClassCastException.
      return new ActivityFindDeviceChooseRoomBinding((LinearLayout) rootView, btnNext,
          roomListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
