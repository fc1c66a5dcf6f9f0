/*
 * Wraps the night-mode screen's inflated layout and exposes its nineteen child views as typed
 * fields, so callers can reach them without their own id lookups. Control runs from either inflate
 * overload into bind. Bind looks up each required child in a fixed order under the root and hands
 * all of them to the private constructor. A binding exists only when every listed view was found.
 * The first absent id aborts with a NullPointerException naming that resource, and the root must
 * be a LinearLayout because bind casts it to one.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; the class holds no mutable state.
 */
public final class ActivityNightModeLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are assigned once in the constructor and never reassigned, so each
   * reference stays tied to the view found at bind time.
   */
  @NonNull
  public final CheckBox checkAutoNightMode;

  @NonNull
  public final CheckBox checkNightMode;

  @NonNull
  public final ImageView imgArrowEndRight;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ImageView imgFollowSystem;

  @NonNull
  public final ImageView imgTimerOpen;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlFollowSystem;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlTimerOepn;

  @NonNull
  public final TextView tvAutoNightmode;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndValue;

  @NonNull
  public final TextView tvFollowSystem;

  @NonNull
  public final TextView tvFollowSystemTip;

  @NonNull
  public final TextView tvOpenNightmode;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartValue;

  @NonNull
  public final TextView tvTimerOpen;

  /**
   * Stores views that bind has already verified; it does no checks of its own, so the non-null
   * guarantee rests on bind running first.
   */
  private ActivityNightModeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkAutoNightMode, @NonNull CheckBox checkNightMode,
      @NonNull ImageView imgArrowEndRight, @NonNull ImageView imgArrowRight,
      @NonNull ImageView imgFollowSystem, @NonNull ImageView imgTimerOpen,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlFollowSystem,
      @NonNull RelativeLayout rlStartTime, @NonNull RelativeLayout rlTimerOepn,
      @NonNull TextView tvAutoNightmode, @NonNull TextView tvEndTime, @NonNull TextView tvEndValue,
      @NonNull TextView tvFollowSystem, @NonNull TextView tvFollowSystemTip,
      @NonNull TextView tvOpenNightmode, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartValue, @NonNull TextView tvTimerOpen) {
    this.rootView = rootView;
    this.checkAutoNightMode = checkAutoNightMode;
    this.checkNightMode = checkNightMode;
    this.imgArrowEndRight = imgArrowEndRight;
    this.imgArrowRight = imgArrowRight;
    this.imgFollowSystem = imgFollowSystem;
    this.imgTimerOpen = imgTimerOpen;
    this.rlEndTime = rlEndTime;
    this.rlFollowSystem = rlFollowSystem;
    this.rlStartTime = rlStartTime;
    this.rlTimerOepn = rlTimerOepn;
    this.tvAutoNightmode = tvAutoNightmode;
    this.tvEndTime = tvEndTime;
    this.tvEndValue = tvEndValue;
    this.tvFollowSystem = tvFollowSystem;
    this.tvFollowSystemTip = tvFollowSystemTip;
    this.tvOpenNightmode = tvOpenNightmode;
    this.tvStartTime = tvStartTime;
    this.tvStartValue = tvStartValue;
    this.tvTimerOpen = tvTimerOpen;
  }

  /**
   * Returns the same view that bind received, the one under which every field view was found.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and no attachment. Without a parent, LayoutInflater does
   * not apply the root's layout_ attributes, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityNightModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the view by hand below; parent is still passed
    // so the root's layout parameters are generated for that parent type.
    View root = inflater.inflate(R.layout.activity_night_mode_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView here throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all nineteen ids resolve under rootView. The casts also assume each view has
   * the declared widget type and the root is a LinearLayout; otherwise a ClassCastException is
   * thrown.
   */
  @NonNull
  public static ActivityNightModeLayoutBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so after an early exit from the labeled block the error can
    // name exactly the view that was absent.
    int id;
    // Breaking out of this label skips the return and lands on the error path; the block never
    // completes normally because it ends in a return.
    missingId: {
      id = R.id.check_auto_night_mode;
      CheckBox checkAutoNightMode = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.check_auto_night_mode);
      if (checkAutoNightMode == null) {
        break missingId;
      }

      id = R.id.check_night_mode;
      CheckBox checkNightMode = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.check_night_mode);
      if (checkNightMode == null) {
        break missingId;
      }

      // Example: if both check boxes are found but img_arrow_end_right is not, id holds
      // R.id.img_arrow_end_right when the break fires, and the later lookups are never attempted.
      id = R.id.img_arrow_end_right;
      ImageView imgArrowEndRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_arrow_end_right);
      if (imgArrowEndRight == null) {
        break missingId;
      }

      id = R.id.img_arrow_right;
      ImageView imgArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_arrow_right);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.img_follow_system;
      ImageView imgFollowSystem = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_follow_system);
      if (imgFollowSystem == null) {
        break missingId;
      }

      id = R.id.img_timer_open;
      ImageView imgTimerOpen = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_timer_open);
      if (imgTimerOpen == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_end_time);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_follow_system;
      RelativeLayout rlFollowSystem = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_follow_system);
      if (rlFollowSystem == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_start_time);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.rl_timer_oepn;
      RelativeLayout rlTimerOepn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_timer_oepn);
      if (rlTimerOepn == null) {
        break missingId;
      }

      id = R.id.tv_auto_nightmode;
      TextView tvAutoNightmode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_auto_nightmode);
      if (tvAutoNightmode == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_end_time);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_value;
      TextView tvEndValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_end_value);
      if (tvEndValue == null) {
        break missingId;
      }

      id = R.id.tv_follow_system;
      TextView tvFollowSystem = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_follow_system);
      if (tvFollowSystem == null) {
        break missingId;
      }

      id = R.id.tv_follow_system_tip;
      TextView tvFollowSystemTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_follow_system_tip);
      if (tvFollowSystemTip == null) {
        break missingId;
      }

      id = R.id.tv_open_nightmode;
      TextView tvOpenNightmode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_open_nightmode);
      if (tvOpenNightmode == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_start_time);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_value;
      TextView tvStartValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_start_value);
      if (tvStartValue == null) {
        break missingId;
      }

      id = R.id.tv_timer_open;
      TextView tvTimerOpen = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_timer_open);
      if (tvTimerOpen == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so all constructor arguments are
      // non-null.
      return new ActivityNightModeLayoutBinding((LinearLayout) rootView, checkAutoNightMode,
          checkNightMode, imgArrowEndRight, imgArrowRight, imgFollowSystem, imgTimerOpen, rlEndTime,
          rlFollowSystem, rlStartTime, rlTimerOepn, tvAutoNightmode, tvEndTime, tvEndValue,
          tvFollowSystem, tvFollowSystemTip, tvOpenNightmode, tvStartTime, tvStartValue,
          tvTimerOpen);
    }
    // Converts the numeric id to its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in lookup order; views checked later may be
    // absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
