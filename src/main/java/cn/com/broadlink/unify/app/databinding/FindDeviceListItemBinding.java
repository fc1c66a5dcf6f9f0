/*
 * Holds the views of one find_device_list_item row: a device icon, the model and name texts, and a
 * selection image. Callers inflate it through an inflate overload or pass an existing row to bind.
 * Both paths end in bind, which resolves the four children in a fixed order and yields a fully
 * populated holder, or throws naming the first child it could not find.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class FindDeviceListItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceModel;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView imgSelect;

  private FindDeviceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceModel, @NonNull TextView deviceName,
      @NonNull ImageView imgSelect) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.deviceModel = deviceModel;
    this.deviceName = deviceName;
    this.imgSelect = imgSelect;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row root is created detached and with no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the row root that bind expects; when
    // attachToParent is true the view is added afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.find_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindDeviceListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left on the first null lookup, and id still holds that lookup's id. If
    // device_icon and device_model resolve but device_name does not, the error names device_name
    // and img_select is never searched.
    missingId: {
      id = R.id.device_icon;
      ImageView deviceIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.device_icon);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_model;
      TextView deviceModel = (TextView) ViewBindings.findChildViewById(rootView, R.id.device_model);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, R.id.device_name);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_select);
      if (imgSelect == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs the layout root to be a
      // RelativeLayout.
      return new FindDeviceListItemBinding((RelativeLayout) rootView, deviceIcon, deviceModel,
          deviceName, imgSelect);
    }
    // getResourceName turns the recorded numeric id into its full resource name so the exception
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
