/*
 * Binds one scene card whose root is a SwipeMenuLayout. inflate builds item_scene_card and may
 * attach it before binding. bind makes six lookups in a fixed order: a content FrameLayout, a
 * delete FrameLayout, a CheckBox, the scene icon and two text labels. The holder is returned only
 * when every view is found. The first missing one ends the search, and its resource name goes into
 * a NullPointerException.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemSceneCardBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout deleteLayout;

  /**
   * bind casts this view to CheckBox, so the view with id iv_check must be a CheckBox or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final ImageView ivSceneIcon;

  @NonNull
  public final TextView tvSceneDesc;

  @NonNull
  public final TextView tvSceneName;

  private ItemSceneCardBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull FrameLayout deleteLayout,
      @NonNull CheckBox ivCheck, @NonNull ImageView ivSceneIcon, @NonNull TextView tvSceneDesc,
      @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deleteLayout = deleteLayout;
    this.ivCheck = ivCheck;
    this.ivSceneIcon = ivSceneIcon;
    this.tvSceneDesc = tvSceneDesc;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. Attachment, if requested, is done by
    // addView, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_scene_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneCardBinding bind(@NonNull View rootView) {
    int id;
    // For example, if content_layout and delete_layout are found but iv_check is not, the break
    // leaves id at R.id.iv_check. The last three lookups are skipped, and the message names
    // iv_check.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      FrameLayout deleteLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.iv_check;
      CheckBox ivCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_scene_icon;
      ImageView ivSceneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSceneIcon == null) {
        break missingId;
      }

      id = R.id.tv_scene_desc;
      TextView tvSceneDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSceneDesc == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      // The root must be a SwipeMenuLayout for this cast; all six children were checked for null
      // above.
      return new ItemSceneCardBinding((SwipeMenuLayout) rootView, contentLayout, deleteLayout,
          ivCheck, ivSceneIcon, tvSceneDesc, tvSceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
