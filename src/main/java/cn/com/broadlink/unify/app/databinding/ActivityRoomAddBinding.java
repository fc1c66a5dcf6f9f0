/*
 * Binds the activity_room_add layout: a LinearLayout root with a button, a RecyclerView and two
 * text views. Inflate creates the layout unattached, adds it to the parent only on request, and
 * calls bind. Bind finds btn_next, lv_room, tv_tip and tv_title in that order. Any absent id stops
 * the process with a NullPointerException naming it, so a returned binding always holds four
 * non-null views.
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

import cn.com.broadlink.unify.app.R;

public final class ActivityRoomAddBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * The view at lv_room must be a RecyclerView, since bind casts it to that type.
   */
  @NonNull
  public final RecyclerView lvRoom;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ActivityRoomAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull RecyclerView lvRoom, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.lvRoom = lvRoom;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_room_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id last attempted, so a missing btn_next is reported before the other
      // three are searched.
      id = R.id.btn_next;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lv_room;
      RecyclerView lvRoom = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.lv_room);
      if (lvRoom == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityRoomAddBinding((LinearLayout) rootView, btnNext, lvRoom, tvTip, tvTitle);
    }
    // Reached only through a break; the thrown NullPointerException carries the full resource name
    // of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
