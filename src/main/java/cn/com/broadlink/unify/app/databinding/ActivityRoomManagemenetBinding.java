/*
 * Gives callers typed references to the views of the activity_room_managemenet layout, so they can
 * skip repeated id lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind can also be called directly on a tree that already exists. It finds five required child
 * views by id and builds the instance only when every one is present; otherwise it throws a
 * NullPointerException naming the first absent id. After construction each field points at a fixed
 * view instance, and getRoot returns the top-level FrameLayout to hand to setContentView or a
 * parent.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityRoomManagemenetBinding {

    /**
     * Kept private so callers reach the root only through getRoot, which returns the same
     * FrameLayout that bind received.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flAddRoom;

    @NonNull
    public final LinearLayout noRoomLayout;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvAddRoom;

    @NonNull
    public final TextView tvEmptyRoom;

    private ActivityRoomManagemenetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAddRoom, @NonNull LinearLayout noRoomLayout,
      @NonNull RecyclerView rvContent, @NonNull TextView tvAddRoom,
      @NonNull TextView tvEmptyRoom) {
        this.rootView = rootView;
        this.flAddRoom = flAddRoom;
        this.noRoomLayout = noRoomLayout;
        this.rvContent = rvContent;
        this.tvAddRoom = tvAddRoom;
        this.tvEmptyRoom = tvEmptyRoom;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomManagemenetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_* attributes on the layout's root get no container to resolve
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomManagemenetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built from it; attaching is
        // always deferred to the check below, so one path serves both cases.
        View root = inflater.inflate(R.layout.activity_room_managemenet, parent, false);
        // A null parent combined with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomManagemenetBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Control reaches the constructor only when all five lookups return non-null; any break
        // jumps straight past it to the throw.
        missingId: {
            id = R.id.fl_add_room;
            FrameLayout flAddRoom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flAddRoom == null) {
                break missingId;
            }

            id = R.id.no_room_layout;
            LinearLayout noRoomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (noRoomLayout == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_add_room;
            TextView tvAddRoom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddRoom == null) {
                break missingId;
            }

            id = R.id.tv_empty_room;
            TextView tvEmptyRoom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyRoom == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout, or this cast throws ClassCastException.
            return new ActivityRoomManagemenetBinding((FrameLayout) rootView, flAddRoom,
                noRoomLayout, rvContent, tvAddRoom, tvEmptyRoom);
        }
        // For example, if rv_content is the first view absent, id still holds R.id.rv_content and
        // the message ends with its full name in package:id/rv_content form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
