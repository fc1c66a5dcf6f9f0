/*
 * Binds one notification list row. inflate creates the item_notification_list layout, optionally
 * adds it to a parent, and passes the root to bind. bind looks up the content and time text views
 * by id and wraps them, with the root, in an immutable holder. Callers then read the public final
 * fields instead of searching the view tree again.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemNotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotifyContent;

  @NonNull
  public final TextView tvNotifyTime;

  private ItemNotificationListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotifyContent,
      @NonNull TextView tvNotifyTime) {
    this.rootView = rootView;
    this.tvNotifyContent = tvNotifyContent;
    this.tvNotifyTime = tvNotifyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it.
    // Attachment is done by hand below, so the same bind path serves both cases.
    View root = inflater.inflate(R.layout.item_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id on the first view not found.
    // For example, with the content view present but the time view absent, the error names
    // tv_notify_time.
    missingId: {
      id = R.id.tv_notify_content;
      TextView tvNotifyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_notify_time;
      TextView tvNotifyTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTime == null) {
        break missingId;
      }

      return new ItemNotificationListBinding((LinearLayout) rootView, tvNotifyContent, tvNotifyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
