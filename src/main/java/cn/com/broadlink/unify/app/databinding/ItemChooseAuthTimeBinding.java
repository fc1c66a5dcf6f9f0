/*
 * Binds the item_choose_auth_time layout. Its root ConstraintLayout is exposed both through
 * getRoot and as clTime, next to two TextViews for the time value and its unit. inflate builds the
 * tree, and bind resolves the two text views, failing with the id of the first one that is absent.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemChooseAuthTimeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind takes it from the root rather than searching the children.
   */
  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final TextView tvAuthTime;

  @NonNull
  public final TextView tvValidTimeUnit;

  private ItemChooseAuthTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTime, @NonNull TextView tvAuthTime,
      @NonNull TextView tvValidTimeUnit) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.tvAuthTime = tvAuthTime;
    this.tvValidTimeUnit = tvValidTimeUnit;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAuthTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAuthTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_auth_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAuthTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself stands in for clTime, so no lookup is made and this step cannot hit the
      // missing-id path. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any child is checked.
      ConstraintLayout clTime = (ConstraintLayout) rootView;

      id = R.id.tv_auth_time;
      TextView tvAuthTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTime == null) {
        break missingId;
      }

      id = R.id.tv_valid_time_unit;
      TextView tvValidTimeUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValidTimeUnit == null) {
        break missingId;
      }

      return new ItemChooseAuthTimeBinding((ConstraintLayout) rootView, clTime, tvAuthTime,
          tvValidTimeUnit);
    }
    // Reached only through a break, with id naming the missing text view; getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
