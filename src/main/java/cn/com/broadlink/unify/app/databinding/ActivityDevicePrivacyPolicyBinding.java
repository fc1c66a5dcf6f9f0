/*
 * Wraps the device privacy policy layout in typed view references. inflate builds the tree from
 * R.layout.activity_device_privacy_policy and hands its root to bind. bind finds btn_next,
 * cb_agree and tv_privacy_accept by id and returns them together with the root.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityDevicePrivacyPolicyBinding {
  private final FrameLayout rootView;

  public final TextView btnNext;

  public final CheckBox cbAgree;

  public final TextView tvPrivacyAccept;

  private ActivityDevicePrivacyPolicyBinding(FrameLayout rootView, TextView btnNext,
      CheckBox cbAgree, TextView tvPrivacyAccept) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbAgree = cbAgree;
    this.tvPrivacyAccept = tvPrivacyAccept;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityDevicePrivacyPolicyBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are dropped; whoever adds the root later supplies its params.
    return inflate(inflater, null, false);
  }

  public static ActivityDevicePrivacyPolicyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at the inflater; when attachToParent is true, the root is added
    // afterwards with addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_device_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDevicePrivacyPolicyBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in field order. If both cb_agree and tv_privacy_accept are absent, only cb_agree
    // is named, because the break skips every later check.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_privacy_accept;
      TextView tvPrivacyAccept = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAccept == null) {
        break missingId;
      }

      // All three references are non-null here. The FrameLayout cast means bind accepts only this
      // layout's root type; any other root throws ClassCastException after the lookups succeed.
      return new ActivityDevicePrivacyPolicyBinding((FrameLayout) rootView, btnNext, cbAgree,
          tvPrivacyAccept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
