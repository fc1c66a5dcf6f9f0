/*
 * Holds the view-pager page layout, whose FrameLayout root contains a single RecyclerView found by
 * id in bind. Both inflate overloads inflate the layout and then call bind. A missing list
 * therefore fails at once with an exception naming the absent id.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemHomepageDeviceListViewPagerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcvDeviceList;

  private ItemHomepageDeviceListViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcvDeviceList) {
    this.rootView = rootView;
    this.rcvDeviceList = rcvDeviceList;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageDeviceListViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageDeviceListViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned root is the page itself. The parent still
    // supplies layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_homepage_device_list_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageDeviceListViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, and id then still holds the id that was not found.
    missingId: {
      id = R.id.rcv_device_list;
      RecyclerView rcvDeviceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvDeviceList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemHomepageDeviceListViewPagerBinding((FrameLayout) rootView, rcvDeviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
