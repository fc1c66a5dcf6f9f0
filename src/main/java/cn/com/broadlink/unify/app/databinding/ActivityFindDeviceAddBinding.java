/*
 * Holds typed references to the activity_find_device_add layout: a LinearLayout root and fifteen
 * required children. Besides the title view, two are plain Views and the rest form three parallel
 * groups (one, two, three), each with a LinearLayout, a ProgressBar, an ImageView and a step
 * TextView. inflate builds the tree and passes the root to bind, which looks up every ID in a
 * fixed order. Only when all fifteen are present does bind call the private constructor, so each
 * public field is non-null. The first missing ID ends binding with a NullPointerException naming
 * it.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityFindDeviceAddBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under center_line_one or center_line_two is accepted;
   * bind does not cast these two.
   */
  @NonNull
  public final View centerLineOne;

  @NonNull
  public final View centerLineTwo;

  /**
   * Each step group keeps the same shape of layout, loading ProgressBar and success ImageView. A
   * change to one group's view types has to match the cast in bind.
   */
  @NonNull
  public final LinearLayout oneStepLayout;

  @NonNull
  public final ProgressBar oneStepLoading;

  @NonNull
  public final ImageView oneStepSuccess;

  @NonNull
  public final LinearLayout threeStepLayout;

  @NonNull
  public final ProgressBar threeStepLoading;

  @NonNull
  public final ImageView threeStepSuccess;

  @NonNull
  public final TextView tvFindDeviceTitle;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final LinearLayout twoStepLayout;

  @NonNull
  public final ProgressBar twoStepLoading;

  @NonNull
  public final ImageView twoStepSuccess;

  /**
   * Arguments follow bind's lookup order, in which tvStepThree comes before tvStepTwo. Because
   * many parameters share a type, a reordered call would still compile but bind fields to the
   * wrong views.
   */
  private ActivityFindDeviceAddBinding(@NonNull LinearLayout rootView,
      @NonNull View centerLineOne, @NonNull View centerLineTwo,
      @NonNull LinearLayout oneStepLayout, @NonNull ProgressBar oneStepLoading,
      @NonNull ImageView oneStepSuccess, @NonNull LinearLayout threeStepLayout,
      @NonNull ProgressBar threeStepLoading, @NonNull ImageView threeStepSuccess,
      @NonNull TextView tvFindDeviceTitle, @NonNull TextView tvStepOne,
      @NonNull TextView tvStepThree, @NonNull TextView tvStepTwo,
      @NonNull LinearLayout twoStepLayout, @NonNull ProgressBar twoStepLoading,
      @NonNull ImageView twoStepSuccess) {
    this.rootView = rootView;
    this.centerLineOne = centerLineOne;
    this.centerLineTwo = centerLineTwo;
    this.oneStepLayout = oneStepLayout;
    this.oneStepLoading = oneStepLoading;
    this.oneStepSuccess = oneStepSuccess;
    this.threeStepLayout = threeStepLayout;
    this.threeStepLoading = threeStepLoading;
    this.threeStepSuccess = threeStepSuccess;
    this.tvFindDeviceTitle = tvFindDeviceTitle;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
    this.twoStepLayout = twoStepLayout;
    this.twoStepLoading = twoStepLoading;
    this.twoStepSuccess = twoStepSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned tree stands alone until the caller places
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added below only when requested. With
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_find_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindDeviceAddBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the throw can report the ID from the failed lookup.
    int id;
    // The fifteen lookups run in the order written, and the first null one breaks out to the
    // throw. If, say, both two_step_loading and two_step_success are absent, only two_step_loading
    // is reported.
    missingId: {
      id = R.id.center_line_one;
      // No cast is needed here because findChildViewById already returns a View, so this lookup
      // can fail only by returning null.
      View centerLineOne = ViewBindings.findChildViewById(rootView, id);
      if (centerLineOne == null) {
        break missingId;
      }

      id = R.id.center_line_two;
      View centerLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (centerLineTwo == null) {
        break missingId;
      }

      id = R.id.one_step_layout;
      // From here on, each result is cast to the declared class, so a view of an incompatible
      // class under the ID throws ClassCastException instead of taking the missing-ID path.
      LinearLayout oneStepLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (oneStepLayout == null) {
        break missingId;
      }

      id = R.id.one_step_loading;
      ProgressBar oneStepLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (oneStepLoading == null) {
        break missingId;
      }

      id = R.id.one_step_success;
      ImageView oneStepSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (oneStepSuccess == null) {
        break missingId;
      }

      id = R.id.three_step_layout;
      LinearLayout threeStepLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (threeStepLayout == null) {
        break missingId;
      }

      id = R.id.three_step_loading;
      ProgressBar threeStepLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (threeStepLoading == null) {
        break missingId;
      }

      id = R.id.three_step_success;
      ImageView threeStepSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (threeStepSuccess == null) {
        break missingId;
      }

      id = R.id.tv_find_device_title;
      TextView tvFindDeviceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFindDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_one;
      TextView tvStepOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_three;
      TextView tvStepThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      TextView tvStepTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.two_step_layout;
      LinearLayout twoStepLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (twoStepLayout == null) {
        break missingId;
      }

      id = R.id.two_step_loading;
      ProgressBar twoStepLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (twoStepLoading == null) {
        break missingId;
      }

      id = R.id.two_step_success;
      ImageView twoStepSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (twoStepSuccess == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root cast throws ClassCastException if
      // bind was given something other than a LinearLayout.
      return new ActivityFindDeviceAddBinding((LinearLayout) rootView, centerLineOne, centerLineTwo,
          oneStepLayout, oneStepLoading, oneStepSuccess, threeStepLayout, threeStepLoading,
          threeStepSuccess, tvFindDeviceTitle, tvStepOne, tvStepThree, tvStepTwo, twoStepLayout,
          twoStepLoading, twoStepSuccess);
    }
    // getResourceName turns the failing int ID back into its package:id/name form, for example a
    // name ending in id/center_line_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
