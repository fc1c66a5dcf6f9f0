/*
 * Binds the sceen_msg_activity_layout views: an app_icon image, a msg_close image, a push_msg
 * text, and the root itself as messageLayout. inflate passes the inflated root to bind, which
 * looks up the three child ids in order and throws on the first one not found.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class SceenMsgActivityLayoutBinding {
  private final LinearLayout rootView;

  public final ImageView appIcon;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  public final LinearLayout messageLayout;

  public final ImageView msgClose;

  public final TextView pushMsg;

  private SceenMsgActivityLayoutBinding(LinearLayout rootView,
      ImageView appIcon, LinearLayout messageLayout,
      ImageView msgClose, TextView pushMsg) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.messageLayout = messageLayout;
    this.msgClose = msgClose;
    this.pushMsg = pushMsg;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SceenMsgActivityLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SceenMsgActivityLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the root. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.sceen_msg_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SceenMsgActivityLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // Taken from the root by cast because the child lookups never return the root. This step
      // sets no id, and each later break follows its own id assignment, so the message still names
      // msg_close or push_msg.
      LinearLayout messageLayout = (LinearLayout) rootView;

      id = R.id.msg_close;
      ImageView msgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (msgClose == null) {
        break missingId;
      }

      id = R.id.push_msg;
      TextView pushMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pushMsg == null) {
        break missingId;
      }

      return new SceenMsgActivityLayoutBinding((LinearLayout) rootView, appIcon, messageLayout,
          msgClose, pushMsg);
    }
    // For example, a missing push_msg gives "Missing required view with ID:
    // <package>:id/push_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
