/*
 * Binds the activity_room_info layout, exposing a button, a BLInputTextView, a RecyclerView and
 * three text views under a LinearLayout root. Calls flow from either inflate overload into bind.
 * Bind resolves six ids in field order and passes the found views to the private constructor. The
 * binding exists only when all six are present; otherwise the first absent id is reported in a
 * NullPointerException.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

public final class ActivityRoomInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteRoom;

  /**
   * BLInputTextView comes from cn.com.broadlink.uiwidget, so the view at itv_room_name must be of
   * that class or bind fails on the cast.
   */
  @NonNull
  public final BLInputTextView itvRoomName;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvErrorRoomname;

  @NonNull
  public final TextView tvRoomDeviceHint;

  @NonNull
  public final TextView tvRoomNameHint;

  /**
   * Assigns fields only; callers go through bind, which has already rejected any null lookup.
   */
  private ActivityRoomInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeleteRoom,
      @NonNull BLInputTextView itvRoomName, @NonNull RecyclerView rvContent,
      @NonNull TextView tvErrorRoomname, @NonNull TextView tvRoomDeviceHint,
      @NonNull TextView tvRoomNameHint) {
    this.rootView = rootView;
    this.btnDeleteRoom = btnDeleteRoom;
    this.itvRoomName = itvRoomName;
    this.rvContent = rvContent;
    this.tvErrorRoomname = tvErrorRoomname;
    this.tvRoomDeviceHint = tvRoomDeviceHint;
    this.tvRoomNameHint = tvRoomNameHint;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off yields layout parameters for that parent without adding
    // the view; addView below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if btn_delete_room and itv_room_name are found but rv_content is not, id is
      // R.id.rv_content at the break, and the three text-view lookups are skipped.
      id = R.id.btn_delete_room;
      Button btnDeleteRoom = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_delete_room);
      if (btnDeleteRoom == null) {
        break missingId;
      }

      id = R.id.itv_room_name;
      BLInputTextView itvRoomName = (BLInputTextView) ViewBindings.findChildViewById(rootView, R.id.itv_room_name);
      if (itvRoomName == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_content);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_error_roomname;
      TextView tvErrorRoomname = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_error_roomname);
      if (tvErrorRoomname == null) {
        break missingId;
      }

      id = R.id.tv_room_device_hint;
      TextView tvRoomDeviceHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_room_device_hint);
      if (tvRoomDeviceHint == null) {
        break missingId;
      }

      id = R.id.tv_room_name_hint;
      TextView tvRoomNameHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_room_name_hint);
      if (tvRoomNameHint == null) {
        break missingId;
      }

      // Reached with all six views non-null; the root must be a LinearLayout for this cast to
      // succeed.
      return new ActivityRoomInfoBinding((LinearLayout) rootView, btnDeleteRoom, itvRoomName,
          rvContent, tvErrorRoomname, tvRoomDeviceHint, tvRoomNameHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
