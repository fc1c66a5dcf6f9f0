/*
 * Holds typed references to the activity_family_name_edit layout: a RelativeLayout root with two
 * required children. inflate builds the view tree and passes its root to bind, which looks up both
 * children by ID and only then calls the private constructor, so both public fields are non-null
 * once an instance exists.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

public final class ActivityFamilyNameEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLInputTextView itvContent;

  @NonNull
  public final TextView tvErrorHint;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityFamilyNameEditBinding(@NonNull RelativeLayout rootView,
      @NonNull BLInputTextView itvContent, @NonNull TextView tvErrorHint) {
    this.rootView = rootView;
    this.itvContent = itvContent;
    this.tvErrorHint = tvErrorHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout parameters and
    // the add happens below; a true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_family_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyNameEditBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks to the throw, with id still holding the ID that
    // was not found.
    missingId: {
      id = R.id.itv_content;
      BLInputTextView itvContent = (BLInputTextView) ViewBindings.findChildViewById(rootView, id);
      if (itvContent == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      TextView tvErrorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new ActivityFamilyNameEditBinding((RelativeLayout) rootView, itvContent,
          tvErrorHint);
    }
    // Example: if itv_content is found but tv_error_hint is not, id is R.id.tv_error_hint here and
    // the message ends with its package:id/tv_error_hint name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
