/*
 * Binds the activity_product_info_not_release layout, which has a RelativeLayout root rather than
 * the LinearLayout used by the other bindings here. It exposes four hint text views and a customer
 * text view. Both inflate overloads route into bind, which resolves tv_hint_1, tv_hint_2,
 * tv_hint_3, tv_hint_title and txt_customer in that order. It constructs the binding only if all
 * five resolve; a missing one ends the lookups with a NullPointerException naming its id.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityProductInfoNotReleaseBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView txtCustomer;

  private ActivityProductInfoNotReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvHint3,
      @NonNull TextView tvHintTitle, @NonNull TextView txtCustomer) {
    this.rootView = rootView;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHintTitle = tvHintTitle;
    this.txtCustomer = txtCustomer;
  }

  /**
   * Typed as RelativeLayout to match the cast performed in bind.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductInfoNotReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInfoNotReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_info_not_release, parent, false);
    // Requires a non-null parent when true; the view is added with the layout parameters the
    // inflater generated from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductInfoNotReleaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_hint_1;
      TextView tvHint1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hint_1);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hint_2);
      if (tvHint2 == null) {
        break missingId;
      }

      // Example: with tv_hint_1 and tv_hint_2 found and tv_hint_3 absent, the break leaves id
      // equal to R.id.tv_hint_3 and the message reports that name.
      id = R.id.tv_hint_3;
      TextView tvHint3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hint_3);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hint_title);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.txt_customer;
      TextView txtCustomer = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_customer);
      if (txtCustomer == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the given root is not a RelativeLayout, even
      // after all five children were found.
      return new ActivityProductInfoNotReleaseBinding((RelativeLayout) rootView, tvHint1, tvHint2,
          tvHint3, tvHintTitle, txtCustomer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
