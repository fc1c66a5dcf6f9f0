/*
 * Holds typed references to the eleven child views of the item_simple_user layout under a
 * ConstraintLayout root. These are three label texts, three plain line views, and five texts for
 * device name, device status, running status, current error and history error. The inflate
 * overloads create the tree and pass it to bind, which resolves each view by id in a fixed order.
 * It returns the holder only when all eleven are found, and otherwise throws with the first
 * missing id. Every field is final and set once in the private constructor.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemSimpleUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelCurrent;

  @NonNull
  public final TextView labelHistory;

  @NonNull
  public final TextView labelRunningStatus;

  /**
   * Typed as plain View, as are line2 and line3, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvCurrentError;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvHistoryError;

  @NonNull
  public final TextView tvRunningStatus;

  /**
   * Private, so a holder exists only after bind has found all eleven views.
   */
  private ItemSimpleUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelCurrent, @NonNull TextView labelHistory,
      @NonNull TextView labelRunningStatus, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull TextView tvCurrentError, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvHistoryError,
      @NonNull TextView tvRunningStatus) {
    this.rootView = rootView;
    this.labelCurrent = labelCurrent;
    this.labelHistory = labelHistory;
    this.labelRunningStatus = labelRunningStatus;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvCurrentError = tvCurrentError;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvHistoryError = tvHistoryError;
    this.tvRunningStatus = tvRunningStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false so that bind always receives the item root; when attachToParent is true,
    // the root is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_simple_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleUserBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // The checks run in declaration order, and each miss jumps past the return with id set. For
    // example, a layout lacking line2 and tv_device_name reports line2, the sixth lookup, before
    // the eighth is ever tried.
    missingId: {
      id = R.id.label_current;
      TextView labelCurrent = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrent == null) {
        break missingId;
      }

      id = R.id.label_history;
      TextView labelHistory = ViewBindings.findChildViewById(rootView, id);
      if (labelHistory == null) {
        break missingId;
      }

      id = R.id.label_running_status;
      TextView labelRunningStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelRunningStatus == null) {
        break missingId;
      }

      // Looked up as plain View, so a widget of any type carrying these ids passes the check.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_current_error;
      TextView tvCurrentError = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentError == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_history_error;
      TextView tvHistoryError = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryError == null) {
        break missingId;
      }

      id = R.id.tv_running_status;
      TextView tvRunningStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningStatus == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; the argument order must match the constructor's
      // parameter list exactly.
      return new ItemSimpleUserBinding((ConstraintLayout) rootView, labelCurrent, labelHistory,
          labelRunningStatus, line1, line2, line3, tvCurrentError, tvDeviceName, tvDeviceStatus,
          tvHistoryError, tvRunningStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Named via getResourceName, so the message shows the full resource name of the first view
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
