/*
 * Binds the product_ap_list_foot_view layout, exposing its txt_no_find text view. inflate loads
 * the layout and passes its root to bind, which returns a binding when that view is found beneath
 * the root and throws otherwise.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ProductApListFootViewBinding {
  private final LinearLayout rootView;

  public final TextView txtNoFind;

  private ProductApListFootViewBinding(LinearLayout rootView, TextView txtNoFind) {
    this.rootView = rootView;
    this.txtNoFind = txtNoFind;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProductApListFootViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductApListFootViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root. A null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.product_ap_list_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductApListFootViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.txt_no_find;
      TextView txtNoFind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNoFind == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProductApListFootViewBinding((LinearLayout) rootView, txtNoFind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
