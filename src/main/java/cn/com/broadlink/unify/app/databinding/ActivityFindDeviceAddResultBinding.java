/*
 * Wraps the views of the activity_find_device_add_result layout in one typed holder. Both inflate
 * methods build the view tree from the layout resource and pass its root to bind. bind looks up
 * six required TextView children by id, one after another, and returns a holder whose fields never
 * change. If any child is absent it throws instead, so code reading the fields never sees a null.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityFindDeviceAddResultBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so a layout with another
   * top element fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView btnNext;

  public final TextView btnRetry;

  public final TextView textTip;

  public final TextView textTipSecond;

  public final TextView textTipThird;

  public final TextView txtCustomer;

  private ActivityFindDeviceAddResultBinding(LinearLayout rootView, TextView btnNext,
      TextView btnRetry, TextView textTip, TextView textTipSecond, TextView textTipThird,
      TextView txtCustomer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnRetry = btnRetry;
    this.textTip = textTip;
    this.textTipSecond = textTipSecond;
    this.textTipThird = textTipThird;
    this.txtCustomer = txtCustomer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFindDeviceAddResultBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the second overload never touches the parent.
    return inflate(inflater, null, false);
  }

  public static ActivityFindDeviceAddResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_find_device_add_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFindDeviceAddResultBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup means it names the view that was just found missing when the
      // block is left. For example, if btn_next is present but btn_retry is not, id ends as
      // R.id.btn_retry and the later four are never looked up.
      id = R.id.btn_next;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_retry);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_tip);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.text_tip_second;
      TextView textTipSecond = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_tip_second);
      if (textTipSecond == null) {
        break missingId;
      }

      id = R.id.text_tip_third;
      TextView textTipThird = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_tip_third);
      if (textTipThird == null) {
        break missingId;
      }

      id = R.id.txt_customer;
      TextView txtCustomer = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_customer);
      if (txtCustomer == null) {
        break missingId;
      }

      return new ActivityFindDeviceAddResultBinding((LinearLayout) rootView, btnNext, btnRetry,
          textTip, textTipSecond, textTipThird, txtCustomer);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message shows which
    // entry is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
