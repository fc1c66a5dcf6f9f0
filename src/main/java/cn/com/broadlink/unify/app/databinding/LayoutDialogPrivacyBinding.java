/*
 * Binds the views of the privacy dialog layout to typed fields. inflate loads the layout and
 * passes its root to bind. bind looks up six child views in order, from body_view to
 * ly_dialog_window, and returns a binding only if all six exist. The first absent one aborts with
 * an exception naming its id, and getRoot returns the LinearLayout at the top of the layout.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class LayoutDialogPrivacyBinding {
  private final LinearLayout rootView;

  public final LinearLayout bodyView;

  public final TextView dialogMsg;

  public final Button dialogNo;

  public final TextView dialogTitle;

  public final Button dialogYes;

  public final LinearLayout lyDialogWindow;

  private LayoutDialogPrivacyBinding(LinearLayout rootView,
      LinearLayout bodyView, TextView dialogMsg, Button dialogNo,
      TextView dialogTitle, Button dialogYes,
      LinearLayout lyDialogWindow) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.dialogMsg = dialogMsg;
    this.dialogNo = dialogNo;
    this.dialogTitle = dialogTitle;
    this.dialogYes = dialogYes;
    this.lyDialogWindow = lyDialogWindow;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root keeps no layout parameters derived from a parent.
   */
  public static LayoutDialogPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogPrivacyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent, which bind
    // needs. The add below happens only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogPrivacyBinding bind(View rootView) {
    int id;
    // The lookups search only the root's children and their descendants, never the root itself. If
    // dialog_no and dialog_yes were both missing, id would hold dialog_no when the break fires,
    // because that check comes first.
    missingId: {
      id = R.id.body_view;
      LinearLayout bodyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_no;
      Button dialogNo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dialogNo == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_yes;
      Button dialogYes = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dialogYes == null) {
        break missingId;
      }

      id = R.id.ly_dialog_window;
      LinearLayout lyDialogWindow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyDialogWindow == null) {
        break missingId;
      }

      return new LayoutDialogPrivacyBinding((LinearLayout) rootView, bodyView, dialogMsg, dialogNo,
          dialogTitle, dialogYes, lyDialogWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
