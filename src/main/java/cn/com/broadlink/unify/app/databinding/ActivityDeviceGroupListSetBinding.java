/*
 * Wraps the activity_device_group_list_set layout, a FrameLayout root holding a RecyclerView found
 * by id. inflate builds the tree and calls bind, which throws naming rcv_group_list if that view
 * is absent.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityDeviceGroupListSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcvGroupList;

  private ActivityDeviceGroupListSetBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcvGroupList) {
    this.rootView = rootView;
    this.rcvGroupList = rcvGroupList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceGroupListSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceGroupListSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it only borrows parent's layout params. addView does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_group_list_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceGroupListSetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rcv_group_list;
      RecyclerView rcvGroupList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvGroupList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityDeviceGroupListSetBinding((FrameLayout) rootView, rcvGroupList);
    }
    // Reached only when rcv_group_list is absent, since it is the sole lookup; the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
