/*
 * Wraps an inflated activity_base_cordova view tree: the FrameLayout root, two FrameLayouts and
 * two ImageViews found below it. The inflate methods load the layout unattached, add it to the
 * parent only on request, and hand the root to bind. bind checks the four child ids in order and
 * throws a NullPointerException naming the first one it cannot find. contentWebLayout and getRoot
 * both return the root itself.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityBaseCordovaBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentWebLayout;

  @NonNull
  public final FrameLayout flH5Loading;

  @NonNull
  public final ImageView ivH5Loading;

  @NonNull
  public final ImageView ivH5NightShadow;

  @NonNull
  public final FrameLayout webLayout;

  private ActivityBaseCordovaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentWebLayout, @NonNull FrameLayout flH5Loading,
      @NonNull ImageView ivH5Loading, @NonNull ImageView ivH5NightShadow,
      @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.contentWebLayout = contentWebLayout;
    this.flH5Loading = flH5Loading;
    this.ivH5Loading = ivH5Loading;
    this.ivH5NightShadow = ivH5NightShadow;
    this.webLayout = webLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseCordovaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseCordovaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_cordova, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseCordovaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not looked up: the root is used directly, so contentWebLayout and rootView are always the
      // same object. A root that is not a FrameLayout fails this cast before any child lookup
      // runs.
      FrameLayout contentWebLayout = (FrameLayout) rootView;

      // The four lookups below search only descendants of the root and stop at the first missing
      // id, which stays in id for the message after the block.
      id = R.id.fl_h5_loading;
      FrameLayout flH5Loading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flH5Loading == null) {
        break missingId;
      }

      id = R.id.iv_h5_loading;
      ImageView ivH5Loading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivH5Loading == null) {
        break missingId;
      }

      id = R.id.iv_h5_night_shadow;
      ImageView ivH5NightShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivH5NightShadow == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // Reached only when all four children were found, so no field is ever null.
      return new ActivityBaseCordovaBinding((FrameLayout) rootView, contentWebLayout, flH5Loading,
          ivH5Loading, ivH5NightShadow, webLayout);
    }
    // getResourceName yields package:type/entry, so a missing web_layout gives a message ending in
    // :id/web_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
