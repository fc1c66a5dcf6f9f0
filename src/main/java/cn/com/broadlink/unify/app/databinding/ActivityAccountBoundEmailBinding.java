/*
 * Gives typed access to the four required children of the bound-email layout, whose root is a
 * LinearLayout. inflate builds R.layout.activity_account_bound_email and passes the root to bind.
 * bind finds each child by id and returns a complete instance, or throws naming the first id that
 * is absent, so the public fields are never null.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

public final class ActivityAccountBoundEmailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final TextView tvBoundEamilHint;

  @NonNull
  public final TextView tvInputErrorHint;

  @NonNull
  public final BLInputTextView vAccountId;

  /**
   * Private, so only bind, which has verified every view, creates instances.
   */
  private ActivityAccountBoundEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btCommit,
      @NonNull TextView tvBoundEamilHint, @NonNull TextView tvInputErrorHint,
      @NonNull BLInputTextView vAccountId) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.tvBoundEamilHint = tvBoundEamilHint;
    this.tvInputErrorHint = tvInputErrorHint;
    this.vAccountId = vAccountId;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBoundEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBoundEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Passing false keeps the returned view as the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_account_bound_email, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBoundEmailBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported below.
    int id;
    // A null lookup breaks out of the block with id naming that view. For example, a layout
    // without tv_input_error_hint reaches the throw below with id equal to
    // R.id.tv_input_error_hint.
    missingId: {
      id = R.id.bt_commit;
      Button btCommit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.tv_bound_eamil_hint;
      TextView tvBoundEamilHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBoundEamilHint == null) {
        break missingId;
      }

      id = R.id.tv_input_error_hint;
      TextView tvInputErrorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputErrorHint == null) {
        break missingId;
      }

      id = R.id.v_account_id;
      // The cast assumes this id is on a BLInputTextView. Another widget type throws a
      // ClassCastException rather than a missing-view error.
      BLInputTextView vAccountId = (BLInputTextView) ViewBindings.findChildViewById(rootView, id);
      if (vAccountId == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout for this
      // cast.
      return new ActivityAccountBoundEmailBinding((LinearLayout) rootView, btCommit,
          tvBoundEamilHint, tvInputErrorHint, vAccountId);
    }
    // Resolves the id to its resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
