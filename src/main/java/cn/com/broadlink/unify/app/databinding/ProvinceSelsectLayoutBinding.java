/*
 * Binds the province_selsect_layout layout, exposing its ListView. inflate loads the layout and
 * passes the root to bind. bind returns a binding when the listview child is found and otherwise
 * throws a NullPointerException naming R.id.listview.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ProvinceSelsectLayoutBinding {
  private final LinearLayout rootView;

  public final ListView listview;

  private ProvinceSelsectLayoutBinding(LinearLayout rootView,
      ListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProvinceSelsectLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProvinceSelsectLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the root, not the parent. attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.province_selsect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProvinceSelsectLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProvinceSelsectLayoutBinding((LinearLayout) rootView, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
