/*
 * Binds one scene card. inflate builds item_scene_card2, and bind gathers the scene icon, the
 * enable label, and two text views for the scene mode and its description, all under a
 * ConstraintLayout root. The root also fills groupSceneCard, so getRoot and that field return the
 * same object. All four children must exist, or bind throws a NullPointerException naming the
 * first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemSceneCard2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child: bind assigns the cast root here, so layout changes made through
   * it apply to the whole card.
   */
  @NonNull
  public final ConstraintLayout groupSceneCard;

  @NonNull
  public final ImageView ivSceneIcon;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final TextView tvSceneMode;

  @NonNull
  public final TextView tvSceneModeDsc;

  private ItemSceneCard2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupSceneCard, @NonNull ImageView ivSceneIcon,
      @NonNull TextView tvEnable, @NonNull TextView tvSceneMode,
      @NonNull TextView tvSceneModeDsc) {
    this.rootView = rootView;
    this.groupSceneCard = groupSceneCard;
    this.ivSceneIcon = ivSceneIcon;
    this.tvEnable = tvEnable;
    this.tvSceneMode = tvSceneMode;
    this.tvSceneModeDsc = tvSceneModeDsc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneCard2Binding bind(@NonNull View rootView) {
    // The root is cast ahead of the labeled block, so a wrong root type fails with
    // ClassCastException before any id is checked.
    ConstraintLayout groupSceneCard = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.iv_scene_icon;
      ImageView ivSceneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSceneIcon == null) {
        break missingId;
      }

      id = R.id.tv_enable;
      TextView tvEnable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tv_scene_mode;
      TextView tvSceneMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSceneMode == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor means all four children were found, and
      // a missing tv_scene_mode_dsc alone yields its name in the error.
      id = R.id.tv_scene_mode_dsc;
      TextView tvSceneModeDsc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSceneModeDsc == null) {
        break missingId;
      }

      return new ItemSceneCard2Binding((ConstraintLayout) rootView, groupSceneCard, ivSceneIcon,
          tvEnable, tvSceneMode, tvSceneModeDsc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
