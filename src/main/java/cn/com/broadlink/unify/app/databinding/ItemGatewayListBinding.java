/*
 * Gives typed access to the views of a gateway list row: icon, name, select mark, online state and
 * room text. inflate builds the layout and bind resolves each child by ID. The first missing child
 * ends binding with an exception naming it. itemLayout is not searched for; it is the root view
 * itself, so it and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemGatewayListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView devIcon;

    @NonNull
    public final TextView devName;

    /**
     * Same object as rootView, since bind assigns the cast root to it.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvOnlineState;

    @NonNull
    public final TextView tvRoom;

    /**
     * Only bind calls this, after five lookups succeed and the root has been cast twice to
     * RelativeLayout.
     */
    private ItemGatewayListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView devIcon,
            @NonNull TextView devName, @NonNull RelativeLayout itemLayout, @NonNull ImageView ivSelect,
            @NonNull TextView tvOnlineState, @NonNull TextView tvRoom) {
        this.rootView = rootView;
        this.devIcon = devIcon;
        this.devName = devName;
        this.itemLayout = itemLayout;
        this.ivSelect = ivSelect;
        this.tvOnlineState = tvOnlineState;
        this.tvRoom = tvRoom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGatewayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGatewayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here, so the layout root comes back for binding; attaching is
        // done afterwards by addView.
        View root = inflater.inflate(R.layout.item_gateway_list, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGatewayListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so if both dev_icon and tv_room are absent, only dev_icon
            // is reported.
            id = R.id.dev_icon;
            ImageView devIcon = ViewBindings.findChildViewById(rootView, R.id.dev_icon);
            if (devIcon == null) {
                break missingId;
            }

            id = R.id.dev_name;
            TextView devName = ViewBindings.findChildViewById(rootView, R.id.dev_name);
            if (devName == null) {
                break missingId;
            }

            // The root carries this ID, and the descendant-only search would not find it, so the
            // root is cast instead.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, R.id.iv_select);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_online_state;
            TextView tvOnlineState = ViewBindings.findChildViewById(rootView, R.id.tv_online_state);
            if (tvOnlineState == null) {
                break missingId;
            }

            id = R.id.tv_room;
            TextView tvRoom = ViewBindings.findChildViewById(rootView, R.id.tv_room);
            if (tvRoom == null) {
                break missingId;
            }

            return new ItemGatewayListBinding((RelativeLayout) rootView, devIcon, devName, itemLayout, ivSelect,
                    tvOnlineState, tvRoom);
        }
        // Reached only by a break, when id holds the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
