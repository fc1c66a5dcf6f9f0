/*
 * Binds the heat scene detail layout to typed view references. inflate builds the view tree from
 * R.layout.activity_heat_scene_detail and hands its root to bind. bind looks up thirty required
 * child views by id in a fixed order and passes them to the private constructor. The first id that
 * cannot be found stops the lookup and raises a NullPointerException naming that resource, so a
 * binding object exists only when every field holds a view. Callers then read the public final
 * fields and getRoot, and nothing is looked up again after construction.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityHeatSceneDetailBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private and exposed only through getRoot, which
   * returns it as a ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * The action, dev and timer areas each have an outer group and an inner info group. All six are
   * found by searching the whole root, not by searching inside one another.
   */
  @NonNull
  public final ConstraintLayout groupAction;

  @NonNull
  public final ConstraintLayout groupActionInfo;

  @NonNull
  public final ConstraintLayout groupDev;

  @NonNull
  public final ConstraintLayout groupDevInfo;

  @NonNull
  public final ConstraintLayout groupTimer;

  @NonNull
  public final ConstraintLayout groupTimerInfo;

  /**
   * Nine image views, all required. An id that belongs to a non-ImageView makes the cast in bind
   * throw ClassCastException rather than reach the missing-id path.
   */
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivActionAdd;

  @NonNull
  public final ImageView ivActionEdit;

  @NonNull
  public final ImageView ivDev;

  @NonNull
  public final ImageView ivDevAdd;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMoreSet;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final ImageView ivTimerEdit;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionTitle;

  /**
   * The three add tips are separate required views, so dropping any one of them from the layout
   * makes bind fail.
   */
  @NonNull
  public final TextView tvAddTip1;

  @NonNull
  public final TextView tvAddTip2;

  @NonNull
  public final TextView tvAddTip3;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvDev;

  @NonNull
  public final TextView tvDevTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTimerTitle;

  /**
   * The three separators are typed as plain View, so any view class in the layout satisfies them
   * and bind needs no cast for them.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. It only stores references and does no lookups of its own.
   */
  private ActivityHeatSceneDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull ConstraintLayout groupAction, @NonNull ConstraintLayout groupActionInfo,
      @NonNull ConstraintLayout groupDev, @NonNull ConstraintLayout groupDevInfo,
      @NonNull ConstraintLayout groupTimer, @NonNull ConstraintLayout groupTimerInfo,
      @NonNull ImageView ivAction, @NonNull ImageView ivActionAdd, @NonNull ImageView ivActionEdit,
      @NonNull ImageView ivDev, @NonNull ImageView ivDevAdd, @NonNull ImageView ivEdit,
      @NonNull ImageView ivMoreSet, @NonNull ImageView ivTimer, @NonNull ImageView ivTimerEdit,
      @NonNull TextView tvAction, @NonNull TextView tvActionTitle, @NonNull TextView tvAddTip1,
      @NonNull TextView tvAddTip2, @NonNull TextView tvAddTip3, @NonNull TextView tvClock,
      @NonNull TextView tvDev, @NonNull TextView tvDevTitle, @NonNull TextView tvName,
      @NonNull TextView tvRepeat, @NonNull TextView tvTimerTitle, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.groupAction = groupAction;
    this.groupActionInfo = groupActionInfo;
    this.groupDev = groupDev;
    this.groupDevInfo = groupDevInfo;
    this.groupTimer = groupTimer;
    this.groupTimerInfo = groupTimerInfo;
    this.ivAction = ivAction;
    this.ivActionAdd = ivActionAdd;
    this.ivActionEdit = ivActionEdit;
    this.ivDev = ivDev;
    this.ivDevAdd = ivDevAdd;
    this.ivEdit = ivEdit;
    this.ivMoreSet = ivMoreSet;
    this.ivTimer = ivTimer;
    this.ivTimerEdit = ivTimerEdit;
    this.tvAction = tvAction;
    this.tvActionTitle = tvActionTitle;
    this.tvAddTip1 = tvAddTip1;
    this.tvAddTip2 = tvAddTip2;
    this.tvAddTip3 = tvAddTip3;
    this.tvClock = tvClock;
    this.tvDev = tvDev;
    this.tvDevTitle = tvDevTitle;
    this.tvName = tvName;
    this.tvRepeat = tvRepeat;
    this.tvTimerTitle = tvTimerTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  /**
   * Returns the exact view that bind received. For inflate(inflater) this root has no parent until
   * the caller attaches it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityHeatSceneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeatSceneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is the
    // view bind must receive. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_heat_scene_detail, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeatSceneDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below and skips the
    // constructor, so reaching the return means all thirty views were found. Lookups run in the
    // listed order: with both btn_add and v_line3 missing, the message names btn_add.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches only the descendants of rootView and returns null when no view
      // carries the id. That null is what triggers the break.
      Button btnAdd = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_add);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.group_action;
      ConstraintLayout groupAction = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.group_action);
      if (groupAction == null) {
        break missingId;
      }

      id = R.id.group_action_info;
      ConstraintLayout groupActionInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.group_action_info);
      if (groupActionInfo == null) {
        break missingId;
      }

      id = R.id.group_dev;
      ConstraintLayout groupDev = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.group_dev);
      if (groupDev == null) {
        break missingId;
      }

      id = R.id.group_dev_info;
      ConstraintLayout groupDevInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.group_dev_info);
      if (groupDevInfo == null) {
        break missingId;
      }

      id = R.id.group_timer;
      ConstraintLayout groupTimer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.group_timer);
      if (groupTimer == null) {
        break missingId;
      }

      id = R.id.group_timer_info;
      ConstraintLayout groupTimerInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.group_timer_info);
      if (groupTimerInfo == null) {
        break missingId;
      }

      // From here the image views are checked, then the text views, then the separators. This
      // order decides which id is reported first when several are missing.
      id = R.id.iv_action;
      ImageView ivAction = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_action);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_action_add;
      ImageView ivActionAdd = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_action_add);
      if (ivActionAdd == null) {
        break missingId;
      }

      id = R.id.iv_action_edit;
      ImageView ivActionEdit = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_action_edit);
      if (ivActionEdit == null) {
        break missingId;
      }

      id = R.id.iv_dev;
      ImageView ivDev = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dev);
      if (ivDev == null) {
        break missingId;
      }

      id = R.id.iv_dev_add;
      ImageView ivDevAdd = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dev_add);
      if (ivDevAdd == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_edit);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_more_set;
      ImageView ivMoreSet = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_more_set);
      if (ivMoreSet == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      ImageView ivTimer = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_timer);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.iv_timer_edit;
      ImageView ivTimerEdit = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_timer_edit);
      if (ivTimerEdit == null) {
        break missingId;
      }

      // tv_action and tv_action_title are separate ids, so each needs its own check even though
      // both belong to the action area.
      id = R.id.tv_action;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_action);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_action_title);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_tip1;
      TextView tvAddTip1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_add_tip1);
      if (tvAddTip1 == null) {
        break missingId;
      }

      id = R.id.tv_add_tip2;
      TextView tvAddTip2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_add_tip2);
      if (tvAddTip2 == null) {
        break missingId;
      }

      id = R.id.tv_add_tip3;
      TextView tvAddTip3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_add_tip3);
      if (tvAddTip3 == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_clock);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_dev;
      TextView tvDev = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dev);
      if (tvDev == null) {
        break missingId;
      }

      id = R.id.tv_dev_title;
      TextView tvDevTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dev_title);
      if (tvDevTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_repeat);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_timer_title;
      TextView tvTimerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_timer_title);
      if (tvTimerTitle == null) {
        break missingId;
      }

      // These lookups need no cast because the fields are plain View.
      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, R.id.v_line1);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, R.id.v_line2);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, R.id.v_line3);
      if (vLine3 == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A layout whose top element is not
      // a ConstraintLayout fails here with ClassCastException, not with the missing-id exception.
      return new ActivityHeatSceneDetailBinding((ConstraintLayout) rootView, btnAdd, groupAction,
          groupActionInfo, groupDev, groupDevInfo, groupTimer, groupTimerInfo, ivAction,
          ivActionAdd, ivActionEdit, ivDev, ivDevAdd, ivEdit, ivMoreSet, ivTimer, ivTimerEdit,
          tvAction, tvActionTitle, tvAddTip1, tvAddTip2, tvAddTip3, tvClock, tvDev, tvDevTitle,
          tvName, tvRepeat, tvTimerTitle, vLine1, vLine2, vLine3);
    }
    // Reached only through a break, with id still holding the failed lookup's resource id.
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
