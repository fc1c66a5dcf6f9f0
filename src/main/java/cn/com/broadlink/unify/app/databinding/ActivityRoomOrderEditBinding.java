/*
 * Binds the activity_room_order_edit layout, exposing its drag-sort list and a hint text under a
 * LinearLayout root. Both inflate overloads call bind on the new root. bind looks up each required
 * view in turn and either returns a populated, unchanging instance or throws a
 * NullPointerException that names the first missing id.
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

import com.mobeta.android.dslv.DragSortListView;

public final class ActivityRoomOrderEditBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DragSortListView lvRoom;

    @NonNull
    public final TextView tvHint;

    private ActivityRoomOrderEditBinding(@NonNull LinearLayout rootView,
      @NonNull DragSortListView lvRoom, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.lvRoom = lvRoom;
        this.tvHint = tvHint;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets it generate the root's layout params, while attaching waits for
        // the explicit check below.
        View root = inflater.inflate(R.layout.activity_room_order_edit, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomOrderEditBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The list is looked up before the hint, so a layout lacking both reports lv_room.
        missingId: {
            id = R.id.lv_room;
            DragSortListView lvRoom = (DragSortListView) ViewBindings.findChildViewById(rootView, id);
            if (lvRoom == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new ActivityRoomOrderEditBinding((LinearLayout) rootView, lvRoom, tvHint);
        }
        // The resource name turns the numeric id back into readable form, such as the package
        // followed by id/tv_hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
