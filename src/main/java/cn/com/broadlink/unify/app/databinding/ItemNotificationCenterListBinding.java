/*
 * Binds one row of the notification-center list: a ConstraintLayout root with two icons and four
 * text views. The inflate overloads inflate the row and then hand it to bind. bind looks up the
 * six children in a fixed order and leaves the labeled block at the first one missing. It then
 * throws an exception carrying that view's resource name, so a row binding never exists with a
 * null view.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemNotificationCenterListBinding {
  /**
   * The row's root layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnterArrow;

  @NonNull
  public final ImageView ivNotifyDeviceIcon;

  @NonNull
  public final TextView tvNotifyDeviceName;

  @NonNull
  public final TextView tvNotifyLastContent;

  @NonNull
  public final TextView tvNotifyLastTime;

  @NonNull
  public final TextView tvNotifyNum;

  private ItemNotificationCenterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEnterArrow, @NonNull ImageView ivNotifyDeviceIcon,
      @NonNull TextView tvNotifyDeviceName, @NonNull TextView tvNotifyLastContent,
      @NonNull TextView tvNotifyLastTime, @NonNull TextView tvNotifyNum) {
    this.rootView = rootView;
    this.ivEnterArrow = ivEnterArrow;
    this.ivNotifyDeviceIcon = ivNotifyDeviceIcon;
    this.tvNotifyDeviceName = tvNotifyDeviceName;
    this.tvNotifyLastContent = tvNotifyLastContent;
    this.tvNotifyLastTime = tvNotifyLastTime;
    this.tvNotifyNum = tvNotifyNum;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the row root. If attachToParent is true,
    // the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_notification_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCenterListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id. A break therefore leaves id equal to the failed one;
    // for example, if tv_notify_last_time is absent, the message names tv_notify_last_time and not
    // an earlier view.
    missingId: {
      id = R.id.iv_enter_arrow;
      ImageView ivEnterArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnterArrow == null) {
        break missingId;
      }

      id = R.id.iv_notify_device_icon;
      ImageView ivNotifyDeviceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_notify_device_name;
      TextView tvNotifyDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_notify_last_content;
      TextView tvNotifyLastContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyLastContent == null) {
        break missingId;
      }

      id = R.id.tv_notify_last_time;
      TextView tvNotifyLastTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyLastTime == null) {
        break missingId;
      }

      id = R.id.tv_notify_num;
      TextView tvNotifyNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyNum == null) {
        break missingId;
      }

      // All six views were found. The root cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new ItemNotificationCenterListBinding((ConstraintLayout) rootView, ivEnterArrow,
          ivNotifyDeviceIcon, tvNotifyDeviceName, tvNotifyLastContent, tvNotifyLastTime,
          tvNotifyNum);
    }
    // Reached only through a break from the block above. getResourceName turns the missing id into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
