/*
 * Binds the single message text view of the night-mode progress layout. inflate loads the layout
 * and passes its root to bind, which returns a binding when the message view is found beneath the
 * root and throws otherwise.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class LayoutNightModeProgressBinding {
  private final LinearLayout rootView;

  public final TextView message;

  private LayoutNightModeProgressBinding(LinearLayout rootView,
      TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutNightModeProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNightModeProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root. With attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.layout_night_mode_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutNightModeProgressBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new LayoutNightModeProgressBinding((LinearLayout) rootView, message);
    }
    // Reached only when message is missing; id still holds R.id.message, so the text ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
