/*
 * Gives typed access to the three required children of a row whose root is a RelativeLayout: two
 * text views and a nested RelativeLayout. Both inflate overloads funnel into bind, which checks
 * the children in a fixed order and throws NullPointerException with the resource name of the
 * first one absent, so a built binding never holds a null field.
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

public final class ItemSearchCountryListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressCodeView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final RelativeLayout gpsLocationLayout;

  private ItemSearchCountryListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressCodeView, @NonNull TextView addressView,
      @NonNull RelativeLayout gpsLocationLayout) {
    this.rootView = rootView;
    this.addressCodeView = addressCodeView;
    this.addressView = addressView;
    this.gpsLocationLayout = gpsLocationLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so the returned view is the row itself; with attachToParent
    // set, the row is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCountryListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if address_code_view and gps_location_layout were both
    // absent, only address_code_view would be named, since it is checked first.
    missingId: {
      id = R.id.address_code_view;
      TextView addressCodeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.address_code_view);
      if (addressCodeView == null) {
        break missingId;
      }

      id = R.id.address_view;
      TextView addressView = (TextView) ViewBindings.findChildViewById(rootView, R.id.address_view);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.gps_location_layout;
      RelativeLayout gpsLocationLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.gps_location_layout);
      if (gpsLocationLayout == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout, otherwise
      // ClassCastException.
      return new ItemSearchCountryListBinding((RelativeLayout) rootView, addressCodeView,
          addressView, gpsLocationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
