/*
 * Keeps typed references to the views of the bl_alert_wheel_view_layout layout: two buttons, two
 * plain marker views, three labels and two NumberPicker wheels. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child by id, in a fixed order, and
 * either builds the holder or throws with the name of the first missing id. The fields are set
 * once and read directly by callers, and getRoot returns the top LinearLayout.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class BlAlertWheelViewLayoutBinding {
  /**
   * Exposed only through getRoot. bind fills it with the view it searched.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * Typed as plain View, so bind finds it without a cast and accepts any view type with this id.
   * The same holds for centerTwoView.
   */
  @NonNull
  public final View centerOneView;

  @NonNull
  public final View centerTwoView;

  @NonNull
  public final TextView minUnitView;

  @NonNull
  public final TextView secondUnitView;

  @NonNull
  public final TextView titleView;

  /**
   * A NumberPicker, so callers set its range and read its value directly. bind's cast fails if the
   * view with this id is another type.
   */
  @NonNull
  public final NumberPicker wheelMin;

  @NonNull
  public final NumberPicker wheelSecond;

  /**
   * Private, so bind is the only way to build an instance, and it has already checked every
   * argument for null.
   */
  private BlAlertWheelViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull View centerOneView, @NonNull View centerTwoView,
      @NonNull TextView minUnitView, @NonNull TextView secondUnitView, @NonNull TextView titleView,
      @NonNull NumberPicker wheelMin, @NonNull NumberPicker wheelSecond) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.centerOneView = centerOneView;
    this.centerTwoView = centerTwoView;
    this.minUnitView = minUnitView;
    this.secondUnitView = secondUnitView;
    this.titleView = titleView;
    this.wheelMin = wheelMin;
    this.wheelSecond = wheelSecond;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlAlertWheelViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlAlertWheelViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps LayoutParams from the parent while
    // still returning the layout root for bind. With attach set to true, the inflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.bl_alert_wheel_view_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlAlertWheelViewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.center_one_view;
      // No cast here, unlike the typed lookups. A null result still counts as missing.
      View centerOneView = ViewBindings.findChildViewById(rootView, id);
      if (centerOneView == null) {
        break missingId;
      }

      id = R.id.center_two_view;
      View centerTwoView = ViewBindings.findChildViewById(rootView, id);
      if (centerTwoView == null) {
        break missingId;
      }

      id = R.id.min_unit_view;
      TextView minUnitView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minUnitView == null) {
        break missingId;
      }

      id = R.id.second_unit_view;
      TextView secondUnitView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondUnitView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wheel_min;
      NumberPicker wheelMin = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (wheelMin == null) {
        break missingId;
      }

      id = R.id.wheel_second;
      NumberPicker wheelSecond = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (wheelSecond == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this throws ClassCastException.
      return new BlAlertWheelViewLayoutBinding((LinearLayout) rootView, btnCancel, btnSure,
          centerOneView, centerTwoView, minUnitView, secondUnitView, titleView, wheelMin,
          wheelSecond);
    }
    // Only reached through a break. id holds the last id tried, and getResourceName turns it into
    // a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with an exception instead of returning null. If btn_sure and wheel_min are both
    // missing, btn_sure is named because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
