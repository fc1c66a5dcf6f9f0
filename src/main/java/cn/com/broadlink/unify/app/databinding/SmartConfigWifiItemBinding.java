/*
 * Binds the smart_config_wifi_item layout, exposing its ssid_text text view. inflate loads the
 * layout and passes the root to bind, which returns a binding when that view is found under the
 * root and throws otherwise.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class SmartConfigWifiItemBinding {
  private final LinearLayout rootView;

  public final TextView ssidText;

  private SmartConfigWifiItemBinding(LinearLayout rootView, TextView ssidText) {
    this.rootView = rootView;
    this.ssidText = ssidText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SmartConfigWifiItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SmartConfigWifiItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the root. A null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.smart_config_wifi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmartConfigWifiItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ssid_text;
      TextView ssidText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssidText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SmartConfigWifiItemBinding((LinearLayout) rootView, ssidText);
    }
    // Only ssid_text is looked up, so any failure message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
