/*
 * Binds the activity_title layout: a FrameLayout root holding one required FrameLayout child with
 * id body. bind looks up body and throws a NullPointerException naming it if it is missing.
 * Otherwise it exposes the root twice, as getRoot() and as contentLayout.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityTitleBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final FrameLayout contentLayout;

  private ActivityTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout body,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.body = body;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception after the block can name the view that was not
    // found; here body is the only candidate.
    int id;
    missingId: {
      id = R.id.body;
      FrameLayout body = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.body);
      if (body == null) {
        break missingId;
      }

      // contentLayout is not looked up: it is the root itself, so it needs no id check, and a root
      // of another type throws ClassCastException here.
      FrameLayout contentLayout = (FrameLayout) rootView;

      return new ActivityTitleBinding((FrameLayout) rootView, body, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
