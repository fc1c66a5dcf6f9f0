/*
 * Binds the item_country_list_layout layout and exposes the LinearLayout root, an address TextView
 * and a nested LinearLayout for the location row. inflate builds the view tree, and bind resolves
 * both children, failing with the id of the first one missing.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemCountryListLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final LinearLayout gpsLocationLayout;

  private ItemCountryListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressView, @NonNull LinearLayout gpsLocationLayout) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.gpsLocationLayout = gpsLocationLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_list_layout, parent, false);
    // Attaching after inflating with attach false keeps the returned view as the item root rather
    // than the parent. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_view;
      TextView addressView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.gps_location_layout;
      // The cast assumes gps_location_layout is a LinearLayout; any other view type with that id
      // throws ClassCastException instead of reaching the missing-id path.
      LinearLayout gpsLocationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gpsLocationLayout == null) {
        break missingId;
      }

      return new ItemCountryListLayoutBinding((LinearLayout) rootView, addressView,
          gpsLocationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
