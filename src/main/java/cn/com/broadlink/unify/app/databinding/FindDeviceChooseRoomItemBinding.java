/*
 * Holds the views of one find_device_choose_room_item row: the row container, a selection image,
 * the room name and a divider. The inflate overloads create the row detached and delegate to bind,
 * which resolves the three children in order and throws, naming the first missing id. The itemView
 * field is the row root itself, so it and getRoot return the same LinearLayout.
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

public final class FindDeviceChooseRoomItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView selectView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final View viewDivide;

  private FindDeviceChooseRoomItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull ImageView selectView, @NonNull TextView textName,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.selectView = selectView;
    this.textName = textName;
    this.viewDivide = viewDivide;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindDeviceChooseRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindDeviceChooseRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the row root; attaching is then done
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.find_device_choose_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindDeviceChooseRoomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemView is taken from the root by a cast rather than looked up, so it can never be
      // reported missing. The root must be a LinearLayout or this cast throws before any child
      // lookup.
      LinearLayout itemView = (LinearLayout) rootView;

      // id is set before each search, so after a break it identifies the failed lookup;
      // select_view missing means the message names select_view, even if the other two exist.
      id = R.id.select_view;
      ImageView selectView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.select_view);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, R.id.view_divide);
      if (viewDivide == null) {
        break missingId;
      }

      // Both the rootView and itemView arguments refer to the same view object.
      return new FindDeviceChooseRoomItemBinding((LinearLayout) rootView, itemView, selectView,
          textName, viewDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
