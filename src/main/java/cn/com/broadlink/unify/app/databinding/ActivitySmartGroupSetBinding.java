/*
 * Gives typed access to the four child views of the activity_smart_group_set layout. inflate
 * builds the layout without attaching it, optionally adds it to the given parent, and hands the
 * root to bind. bind looks up the checkbox and three text views by id in that order and returns a
 * binding only if every one is found. The first missing id is reported by resource name in a
 * NullPointerException. The root must be a LinearLayout.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

/**
 * A view binding for an XML layout file.
 */
public final class ActivitySmartGroupSetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkOpenSmartGroup;

  @NonNull
  public final TextView tvAfterGroup;

  @NonNull
  public final TextView tvBeforeGroup;

  @NonNull
  public final TextView tvOpenSmartGroup;

  /**
   * Only bind calls this; the parameters carry no null annotations here, but bind passes only
   * views it has found.
   */
  private ActivitySmartGroupSetBinding(LinearLayout rootView, CheckBox checkOpenSmartGroup,
      TextView tvAfterGroup, TextView tvBeforeGroup, TextView tvOpenSmartGroup) {
    this.rootView = rootView;
    this.checkOpenSmartGroup = checkOpenSmartGroup;
    this.tvAfterGroup = tvAfterGroup;
    this.tvBeforeGroup = tvBeforeGroup;
    this.tvOpenSmartGroup = tvOpenSmartGroup;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartGroupSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartGroupSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_smart_group_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartGroupSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported by resource name.
    int id;
    missingId: {
      id = R.id.check_open_smart_group;
      // The cast expects this id to be a CheckBox; a different widget type throws
      // ClassCastException rather than the missing-view exception.
      CheckBox checkOpenSmartGroup = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.check_open_smart_group);
      if (checkOpenSmartGroup == null) {
        break missingId;
      }

      id = R.id.tv_after_group;
      TextView tvAfterGroup = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_after_group);
      if (tvAfterGroup == null) {
        break missingId;
      }

      // If check_open_smart_group and tv_after_group are found but tv_before_group is not, the
      // break leaves id equal to R.id.tv_before_group, and the message names it.
      id = R.id.tv_before_group;
      TextView tvBeforeGroup = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_before_group);
      if (tvBeforeGroup == null) {
        break missingId;
      }

      id = R.id.tv_open_smart_group;
      TextView tvOpenSmartGroup = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_open_smart_group);
      if (tvOpenSmartGroup == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ActivitySmartGroupSetBinding((LinearLayout) rootView, checkOpenSmartGroup,
          tvAfterGroup, tvBeforeGroup, tvOpenSmartGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
