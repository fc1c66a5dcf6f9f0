/*
 * Holds typed references to the child views of the account-destroy screen layout, so callers can
 * reach those views without looking them up. Both inflate methods build the layout from
 * R.layout.acitivity_destory_account and pass its root to bind. bind looks up each required child
 * by id and either returns a complete instance or throws, so every public field is non-null once
 * an instance exists. The private constructor only stores what bind found. The binding shares the
 * views with its holder and changes none of them itself.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class AcitivityDestoryAccountBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnStartDestory;

  @NonNull
  public final View centerLineOne;

  @NonNull
  public final View centerLineTwo;

  @NonNull
  public final LinearLayout llDestory;

  @NonNull
  public final LinearLayout llDestroySuc;

  @NonNull
  public final LinearLayout llStart;

  /**
   * Steps one, two and three each use the same trio of fields: a LinearLayout container, a
   * ProgressBar and an ImageView.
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
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDestoryTip;

  @NonNull
  public final TextView tvDestoryTitle;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final TextView tvSucTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LinearLayout twoStepLayout;

  @NonNull
  public final ProgressBar twoStepLoading;

  @NonNull
  public final ImageView twoStepSuccess;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor only stores references.
   */
  private AcitivityDestoryAccountBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnStartDestory, @NonNull View centerLineOne, @NonNull View centerLineTwo,
      @NonNull LinearLayout llDestory, @NonNull LinearLayout llDestroySuc,
      @NonNull LinearLayout llStart, @NonNull LinearLayout oneStepLayout,
      @NonNull ProgressBar oneStepLoading, @NonNull ImageView oneStepSuccess,
      @NonNull LinearLayout threeStepLayout, @NonNull ProgressBar threeStepLoading,
      @NonNull ImageView threeStepSuccess, @NonNull TextView tvCountdown,
      @NonNull TextView tvDestoryTip, @NonNull TextView tvDestoryTitle, @NonNull TextView tvStepOne,
      @NonNull TextView tvStepThree, @NonNull TextView tvStepTwo, @NonNull TextView tvSucTip,
      @NonNull TextView tvTip, @NonNull LinearLayout twoStepLayout,
      @NonNull ProgressBar twoStepLoading, @NonNull ImageView twoStepSuccess) {
    this.rootView = rootView;
    this.btnStartDestory = btnStartDestory;
    this.centerLineOne = centerLineOne;
    this.centerLineTwo = centerLineTwo;
    this.llDestory = llDestory;
    this.llDestroySuc = llDestroySuc;
    this.llStart = llStart;
    this.oneStepLayout = oneStepLayout;
    this.oneStepLoading = oneStepLoading;
    this.oneStepSuccess = oneStepSuccess;
    this.threeStepLayout = threeStepLayout;
    this.threeStepLoading = threeStepLoading;
    this.threeStepSuccess = threeStepSuccess;
    this.tvCountdown = tvCountdown;
    this.tvDestoryTip = tvDestoryTip;
    this.tvDestoryTitle = tvDestoryTitle;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
    this.tvSucTip = tvSucTip;
    this.tvTip = tvTip;
    this.twoStepLayout = twoStepLayout;
    this.twoStepLoading = twoStepLoading;
    this.twoStepSuccess = twoStepSuccess;
  }

  /**
   * Returns the same view that was inflated or passed to bind, which is the view to hand to
   * whatever displays this screen.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything. The caller must add it somewhere.
   */
  @NonNull
  public static AcitivityDestoryAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityDestoryAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies the root's
    // layout params, and inflate returns the layout root rather than the parent, so bind always
    // receives the right view.
    View root = inflater.inflate(R.layout.acitivity_destory_account, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the listed ids, not only one produced by inflate.
   * rootView must be a FrameLayout, or the cast at the return throws a ClassCastException.
   */
  @NonNull
  public static AcitivityDestoryAccountBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported below.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that failed, so the
    // code after the block knows which view was missing. Reaching the return means all 23 children
    // were found.
    missingId: {
      id = R.id.btn_start_destory;
      // Each cast assumes the view with that id has the declared type. A view of the wrong type
      // throws a ClassCastException here instead of being reported as missing.
      Button btnStartDestory = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStartDestory == null) {
        break missingId;
      }

      id = R.id.center_line_one;
      // Kept as a plain View, so any widget type carrying this id is accepted.
      View centerLineOne = ViewBindings.findChildViewById(rootView, id);
      if (centerLineOne == null) {
        break missingId;
      }

      id = R.id.center_line_two;
      View centerLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (centerLineTwo == null) {
        break missingId;
      }

      id = R.id.ll_destory;
      LinearLayout llDestory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDestory == null) {
        break missingId;
      }

      id = R.id.ll_destroy_suc;
      LinearLayout llDestroySuc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDestroySuc == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.one_step_layout;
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

      // Example: if every earlier lookup succeeds and tv_countdown is absent, id stays
      // R.id.tv_countdown when the block is left, and that name appears in the exception.
      id = R.id.tv_countdown;
      TextView tvCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_destory_tip;
      TextView tvDestoryTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDestoryTip == null) {
        break missingId;
      }

      id = R.id.tv_destory_title;
      TextView tvDestoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDestoryTitle == null) {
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

      id = R.id.tv_suc_tip;
      TextView tvSucTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSucTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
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

      return new AcitivityDestoryAccountBinding((FrameLayout) rootView, btnStartDestory,
          centerLineOne, centerLineTwo, llDestory, llDestroySuc, llStart, oneStepLayout,
          oneStepLoading, oneStepSuccess, threeStepLayout, threeStepLoading, threeStepSuccess,
          tvCountdown, tvDestoryTip, tvDestoryTitle, tvStepOne, tvStepThree, tvStepTwo, tvSucTip,
          tvTip, twoStepLayout, twoStepLoading, twoStepSuccess);
    }
    // Converts the numeric id to its full resource name for the message. When several views are
    // missing, only the first in the lookup order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned. The caller gets either a complete instance or
    // this unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
