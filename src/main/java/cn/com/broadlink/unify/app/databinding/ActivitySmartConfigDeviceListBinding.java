/*
 * Holds typed references to the views of the activity_smart_config_device_list layout, so callers
 * can reach them without repeated lookups. Either inflate overload creates the layout and passes
 * the new root to bind. bind looks up each of the seven child views by id in a fixed order and
 * builds the binding only when all of them are found. The first id that cannot be found stops the
 * lookup and is reported in a NullPointerException, so a layout edit that removes one of these ids
 * fails at bind time. The root must be a LinearLayout, because bind casts it to one.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivitySmartConfigDeviceListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final RecyclerView deviceListview;

  @NonNull
  public final ProgressBar pbTitle;

  @NonNull
  public final RelativeLayout rlSkip;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every view has been found, which is why each argument can be
   * marked non-null.
   */
  private ActivitySmartConfigDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull RecyclerView deviceListview, @NonNull ProgressBar pbTitle,
      @NonNull RelativeLayout rlSkip, @NonNull TextView tvHint, @NonNull TextView tvSkip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.deviceListview = deviceListview;
    this.pbTitle = pbTitle;
    this.rlSkip = rlSkip;
    this.tvHint = tvHint;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartConfigDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartConfigDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout parameters, and
    // attachment happens in the next step when asked. If attachToParent is true, parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_smart_config_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartConfigDeviceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches below rootView, and the cast expects the view with this id to
      // be a TextView; a different widget type throws ClassCastException rather than the
      // missing-view error.
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      // If btn_next was found but this lookup fails, id still holds R.id.device_listview when the
      // block is left, so the exception message names device_listview.
      id = R.id.device_listview;
      RecyclerView deviceListview = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.device_listview);
      if (deviceListview == null) {
        break missingId;
      }

      id = R.id.pb_title;
      ProgressBar pbTitle = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_title);
      if (pbTitle == null) {
        break missingId;
      }

      id = R.id.rl_skip;
      RelativeLayout rlSkip = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_skip);
      if (rlSkip == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_skip);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivitySmartConfigDeviceListBinding((LinearLayout) rootView, btnNext,
          deviceListview, pbTitle, rlSkip, tvHint, tvSkip, tvTitle);
    }
    // Only reached through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
