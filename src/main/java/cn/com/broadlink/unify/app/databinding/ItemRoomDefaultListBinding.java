/*
 * Binds one row of the default room list. inflate builds item_room_default_list, and bind collects
 * the ImageView select_view and the TextView text_name under its LinearLayout root. A row is
 * returned only when both views exist; otherwise bind throws a NullPointerException carrying the
 * first missing view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemRoomDefaultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectView;

  @NonNull
  public final TextView textName;

  private ItemRoomDefaultListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectView, @NonNull TextView textName) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDefaultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomDefaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_default_list, parent, false);
    // Adding happens only after inflation with attach set to false, so the same root reaches bind
    // whether or not the caller asked for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomDefaultListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_view;
      ImageView selectView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemRoomDefaultListBinding((LinearLayout) rootView, selectView, textName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. When only
    // text_name is absent, the message reads like "Missing required view with ID:
    // <package>:id/text_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
