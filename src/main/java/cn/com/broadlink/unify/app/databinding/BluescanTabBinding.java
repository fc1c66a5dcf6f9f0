/*
 * Keeps typed references to the three views of the bluescan_tab layout: a line view, an icon and a
 * label. inflate creates the layout and hands its root to bind. bind finds each child by id or
 * throws, naming the first missing one. getRoot returns the ConstraintLayout so a caller can place
 * the whole layout where it needs it.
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

public final class BluescanTabBinding {
  /**
   * Set by bind to the view it searched and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so bind looks it up without a cast.
   */
  @NonNull
  public final View rightViewLine;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabText;

  /**
   * Private, so bind is the only way to build an instance, and it has already checked all three
   * views for null.
   */
  private BluescanTabBinding(@NonNull ConstraintLayout rootView, @NonNull View rightViewLine,
      @NonNull ImageView tabIcon, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.rightViewLine = rightViewLine;
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluescanTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluescanTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Attaching is done below so that bind gets the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.bluescan_tab, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluescanTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    // Reached past the block only by a break. id is then the failed id, which is reported below.
    missingId: {
      id = R.id.rightViewLine;
      View rightViewLine = ViewBindings.findChildViewById(rootView, id);
      if (rightViewLine == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      ImageView tabIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabText;
      TextView tabText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BluescanTabBinding((ConstraintLayout) rootView, rightViewLine, tabIcon, tabText);
    }
    // getResourceName makes the message readable, for example a name ending in id/tabIcon when the
    // icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
