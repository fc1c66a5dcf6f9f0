/*
 * Binds the activity_notification_center layout: a LinearLayout root holding an empty-result
 * frame, a pull-to-refresh container, a RecyclerView and an empty-state text. Either inflate
 * overload ends in bind, which checks the four ids in field order. It constructs the binding only
 * when each lookup returns a view. The first missing id stops the lookups and is reported in a
 * NullPointerException.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.unify.app.R;

public final class ActivityNotificationCenterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEmptyNotificationResult;

  /**
   * PtrClassicRefreshLayout comes from the cn.com.broadlink.uiwidget.pull package, so the view at
   * this id must be of that exact class or the cast in bind fails.
   */
  @NonNull
  public final PtrClassicRefreshLayout ptrNotification;

  @NonNull
  public final RecyclerView rcvNotification;

  @NonNull
  public final TextView tvEmpty;

  private ActivityNotificationCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEmptyNotificationResult,
      @NonNull PtrClassicRefreshLayout ptrNotification, @NonNull RecyclerView rcvNotification,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.flEmptyNotificationResult = flEmptyNotificationResult;
    this.ptrNotification = ptrNotification;
    this.rcvNotification = rcvNotification;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not applied; use the
    // three-argument overload when the final container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_empty_notification_result;
      // findChildViewById searches below the children of rootView, so these views may sit at any
      // depth in the layout, not only as direct children.
      FrameLayout flEmptyNotificationResult = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_empty_notification_result);
      if (flEmptyNotificationResult == null) {
        break missingId;
      }

      id = R.id.ptr_notification;
      PtrClassicRefreshLayout ptrNotification = (PtrClassicRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.ptr_notification);
      if (ptrNotification == null) {
        break missingId;
      }

      id = R.id.rcv_notification;
      RecyclerView rcvNotification = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcv_notification);
      if (rcvNotification == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      // All four lookups succeeded, so the constructor receives non-null views and the root cast
      // to LinearLayout.
      return new ActivityNotificationCenterBinding((LinearLayout) rootView,
          flEmptyNotificationResult, ptrNotification, rcvNotification, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
