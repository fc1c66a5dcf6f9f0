/*
 * Wraps an inflated activity_base_title view tree: a LinearLayout root and a FrameLayout with id
 * body below it. The inflate methods load the layout unattached, add it to the parent only on
 * request, and pass the root to bind. bind throws a NullPointerException naming body when that
 * view is absent.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityBaseTitleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final LinearLayout contentLayout;

  private ActivityBaseTitleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout body,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.body = body;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      // Searches only below the root, so the root cannot match body even if it had that id.
      FrameLayout body = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // Not looked up: contentLayout is the root itself, so it and getRoot always return the same
      // LinearLayout. A root of another class fails this cast with ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ActivityBaseTitleBinding((LinearLayout) rootView, body, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
