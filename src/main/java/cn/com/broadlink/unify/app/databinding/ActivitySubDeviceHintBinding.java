/*
 * Holds typed references to the nine child views of the activity_sub_device_hint layout: one image
 * view and eight text views. Either inflate overload inflates the layout and passes its root to
 * bind. bind resolves each view by id in declaration order and constructs the binding only when
 * all nine are present. A missing view ends the lookup at once, and the NullPointerException
 * carries its resource name, so only the first absent id is reported even if several are missing.
 * The root must be a LinearLayout.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivitySubDeviceHintBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceModel;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ActivitySubDeviceHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceModel, @NonNull TextView deviceName,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvHint3,
      @NonNull TextView tvLink, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.deviceModel = deviceModel;
    this.deviceName = deviceName;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvLink = tvLink;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubDeviceHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubDeviceHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sub_device_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubDeviceHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported by resource name.
    int id;
    missingId: {
      id = R.id.device_icon;
      // The cast requires the view under device_icon to be an ImageView; a wrong type throws
      // ClassCastException, not the missing-view error.
      ImageView deviceIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.device_icon);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_model;
      TextView deviceModel = (TextView) ViewBindings.findChildViewById(rootView, R.id.device_model);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, R.id.device_name);
      if (deviceName == null) {
        break missingId;
      }

      // If tv_hint_1 and tv_hint_3 are both absent, the block breaks here with id equal to
      // R.id.tv_hint_1, so only tv_hint_1 appears in the message.
      id = R.id.tv_hint_1;
      TextView tvHint1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hint_1);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hint_2);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_3;
      TextView tvHint3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hint_3);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_link);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed, and it throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivitySubDeviceHintBinding((LinearLayout) rootView, deviceIcon, deviceModel,
          deviceName, tvHint1, tvHint2, tvHint3, tvLink, tvNext, tvTitle);
    }
    // id holds the view whose lookup returned null, since each id is set just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
