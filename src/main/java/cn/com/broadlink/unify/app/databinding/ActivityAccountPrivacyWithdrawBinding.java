/*
 * Holds typed references to the privacy-withdraw screen's views: the RelativeLayout root and one
 * commit Button. The inflate overloads build the view tree from activity_account_privacy_withdraw
 * and pass its root to bind. bind looks the button up by ID and either wraps both views or throws.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityAccountPrivacyWithdrawBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCommit;

  private ActivityAccountPrivacyWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCommit) {
    this.rootView = rootView;
    this.btCommit = btCommit;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountPrivacyWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountPrivacyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. With true the inflater would
    // return the parent instead, and bind would cast that parent to RelativeLayout. Attachment is
    // therefore done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_account_privacy_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountPrivacyWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit to the error path, which reports the
    // resource name of the ID that was being looked up.
    missingId: {
      id = R.id.bt_commit;
      Button btCommit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      // The root is cast directly, so bind expects a view whose top element is a RelativeLayout.
      return new ActivityAccountPrivacyWithdrawBinding((RelativeLayout) rootView, btCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
