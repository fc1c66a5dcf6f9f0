/*
 * Holds typed, non-null references to the root and six child views of one card layout: three text
 * views (one with ID divider), two image views and the name, room and state labels. Both inflate
 * overloads end in bind, and bind can also be called on a view that is already inflated, such as a
 * recycled list row. bind looks up every child before building the object and throws a
 * NullPointerException naming the first missing ID, so each final field can be read without a null
 * check.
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

public final class ItemSceneDevAirCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSceneSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final TextView tvRoom;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ItemSceneDevAirCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView divider,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSceneSelect, @NonNull TextView tvName,
      @NonNull TextView tvOnlineState, @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.ivSceneSelect = ivSceneSelect;
    this.tvName = tvName;
    this.tvOnlineState = tvOnlineState;
    this.tvRoom = tvRoom;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneDevAirCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneDevAirCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the parent only supplies layout params and the
    // returned view is the card root itself, which is what bind needs; attaching is done by hand
    // below. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_scene_dev_air_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneDevAirCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a break leaves it holding the ID that failed; with
    // several views missing, only the first in this order is reported, e.g. divider wins over
    // iv_icon.
    missingId: {
      id = R.id.divider;
      TextView divider = (TextView) ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_scene_select;
      ImageView ivSceneSelect = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_scene_select);
      if (ivSceneSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      TextView tvOnlineState = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_online_state);
      if (tvOnlineState == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_room);
      if (tvRoom == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemSceneDevAirCardBinding((ConstraintLayout) rootView, divider, ivIcon,
          ivSceneSelect, tvName, tvOnlineState, tvRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
