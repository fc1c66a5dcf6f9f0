/*
 * View binding for layout_item_loading, whose root is a single ProgressBar, so the binding holds
 * only that root and does no child lookups.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.broadlink.uiwidget.R;

public final class LayoutItemLoadingBinding {

  private final ProgressBar rootView;

  private LayoutItemLoadingBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so root is the inflated view and
    // not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLoadingBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at run time, so a null view fails here with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a ProgressBar.
    return new LayoutItemLoadingBinding((ProgressBar) rootView);
  }
}
