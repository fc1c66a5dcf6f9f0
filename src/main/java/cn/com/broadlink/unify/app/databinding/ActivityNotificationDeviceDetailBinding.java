/*
 * Binds the activity_notification_device_detail layout, exposing a LoadMoreListViewContainer, a
 * ListView and a PtrClassicRefreshLayout under a LinearLayout root. Inflate always creates the
 * view unattached, optionally adds it to the parent, then defers to bind. Bind resolves the three
 * ids in order and fails on the first absent one with a NullPointerException naming it.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.uiwidget.pull.loadmore.LoadMoreListViewContainer;
import cn.com.broadlink.unify.app.R;

public final class ActivityNotificationDeviceDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadMoreListViewContainer lmlNotificationDetail;

  @NonNull
  public final ListView lvNotificationDetail;

  @NonNull
  public final PtrClassicRefreshLayout ptrNotificationDetail;

  /**
   * Only bind calls this, after confirming that each argument is non-null; the fields keep these
   * references for the binding's lifetime.
   */
  private ActivityNotificationDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreListViewContainer lmlNotificationDetail,
      @NonNull ListView lvNotificationDetail,
      @NonNull PtrClassicRefreshLayout ptrNotificationDetail) {
    this.rootView = rootView;
    this.lmlNotificationDetail = lmlNotificationDetail;
    this.lvNotificationDetail = lvNotificationDetail;
    this.ptrNotificationDetail = ptrNotificationDetail;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view; attachToParent decides attachment
    // on the next lines instead.
    View root = inflater.inflate(R.layout.activity_notification_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDeviceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for error reporting. With lml_notification_detail present and
      // lv_notification_detail missing, id is R.id.lv_notification_detail when the block is left,
      // and ptr_notification_detail is not checked.
      id = R.id.lml_notification_detail;
      LoadMoreListViewContainer lmlNotificationDetail = (LoadMoreListViewContainer) ViewBindings.findChildViewById(rootView, R.id.lml_notification_detail);
      if (lmlNotificationDetail == null) {
        break missingId;
      }

      id = R.id.lv_notification_detail;
      ListView lvNotificationDetail = (ListView) ViewBindings.findChildViewById(rootView, R.id.lv_notification_detail);
      if (lvNotificationDetail == null) {
        break missingId;
      }

      id = R.id.ptr_notification_detail;
      PtrClassicRefreshLayout ptrNotificationDetail = (PtrClassicRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.ptr_notification_detail);
      if (ptrNotificationDetail == null) {
        break missingId;
      }

      return new ActivityNotificationDeviceDetailBinding((LinearLayout) rootView,
          lmlNotificationDetail, lvNotificationDetail, ptrNotificationDetail);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
