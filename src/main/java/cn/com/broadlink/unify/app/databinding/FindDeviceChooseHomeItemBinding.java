/*
 * Holds the views of one find_device_choose_home_item row: a home icon, the home name and a
 * selection mark. The inflate overloads build the row detached, optionally add it to a parent, and
 * pass the row root to bind. bind checks the three children in order and returns a holder only
 * when all exist; otherwise it throws, naming the first missing one.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class FindDeviceChooseHomeItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final ImageView imgSelect;

  private FindDeviceChooseHomeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeIcon, @NonNull TextView homeName, @NonNull ImageView imgSelect) {
    this.rootView = rootView;
    this.homeIcon = homeIcon;
    this.homeName = homeName;
    this.imgSelect = imgSelect;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindDeviceChooseHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindDeviceChooseHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row root, not the parent, reaches bind; a true
    // attachToParent then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.find_device_choose_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindDeviceChooseHomeItemBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the lookup that failed. If home_icon and home_name are found but
    // img_select is not, the message names img_select.
    missingId: {
      id = R.id.home_icon;
      ImageView homeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.home_icon);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_name;
      TextView homeName = (TextView) ViewBindings.findChildViewById(rootView, R.id.home_name);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_select);
      if (imgSelect == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new FindDeviceChooseHomeItemBinding((LinearLayout) rootView, homeIcon, homeName,
          imgSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
