/*
 * Binds the six named children of a card layout with the same view types as its root, a
 * ConstraintLayout: a divider text view, an icon image, a selection image and name, online-state
 * and room labels. Callers inflate through either overload or hand an existing view to bind. bind
 * resolves the children in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException with that view's resource name. Every field is final and set once, so a
 * binding either exists with all views present or is never created.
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

public final class ItemSceneDevHeatCardBinding {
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

  private ItemSceneDevHeatCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView divider,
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
  public static ItemSceneDevHeatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneDevHeatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the card root; when attachToParent is true
    // the root is added afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_scene_dev_heat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneDevHeatCardBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the error below, and id then names the
    // lookup that failed; tv_name is reported before tv_room when both are absent.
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

      // Reached only when no lookup broke out; a root that is not a ConstraintLayout fails this
      // cast.
      return new ItemSceneDevHeatCardBinding((ConstraintLayout) rootView, divider, ivIcon,
          ivSceneSelect, tvName, tvOnlineState, tvRoom);
    }
    // getResourceName turns the failing integer ID into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
