/*
 * Holds the room view-pager page, whose LinearLayout root contains a DragSortListView found by id
 * in bind. The inflate overloads inflate the page and then call bind. A missing list fails at once
 * with an exception naming the absent id.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

import com.mobeta.android.dslv.DragSortListView;

public final class ItemHomepageRoomViewPagerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragSortListView lvDeviceList;

  private ItemHomepageRoomViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull DragSortListView lvDeviceList) {
    this.rootView = rootView;
    this.lvDeviceList = lvDeviceList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageRoomViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageRoomViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the page root is returned; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_homepage_room_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageRoomViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and id still names the view that was not found.
    missingId: {
      id = R.id.lv_device_list;
      DragSortListView lvDeviceList = (DragSortListView) ViewBindings.findChildViewById(rootView, id);
      if (lvDeviceList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemHomepageRoomViewPagerBinding((LinearLayout) rootView, lvDeviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
