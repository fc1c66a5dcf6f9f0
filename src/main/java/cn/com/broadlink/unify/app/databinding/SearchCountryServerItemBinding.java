/*
 * Binds the search_country_server_item layout, exposing its tv_country_name text view. inflate
 * loads the layout and passes its root to bind, which returns a binding when that view is found
 * under the root and throws otherwise.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class SearchCountryServerItemBinding {
  private final RelativeLayout rootView;

  public final TextView tvCountryName;

  private SearchCountryServerItemBinding(RelativeLayout rootView,
      TextView tvCountryName) {
    this.rootView = rootView;
    this.tvCountryName = tvCountryName;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SearchCountryServerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchCountryServerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the root. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.search_country_server_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchCountryServerItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_country_name;
      TextView tvCountryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SearchCountryServerItemBinding((RelativeLayout) rootView, tvCountryName);
    }
    // id is still R.id.tv_country_name here, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
