/*
 * Binds the join-family information layout to typed fields: join and unjoin buttons, the family
 * icon and four text views. inflate creates the layout and delegates to bind, which resolves all
 * seven views in declaration order and builds the binding only if every one is found. The binding
 * keeps no state beyond these final references and the root.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityFamilyJoinInfoBinding {
    /**
     * The root here is a RelativeLayout, unlike the LinearLayout roots of other bindings, and bind
     * casts to that type.
     */
    private final RelativeLayout rootView;
    public final Button btJoin;
    public final Button btUnjoin;
    public final ImageView ivFamilyIcon;
    public final TextView tvFamilyAddress;
    public final TextView tvFamilyName;
    public final TextView tvJoinFamilyHint;
    public final TextView tvWhosFamily;

    /**
     * Private; bind is its one caller, and only after seven non-null lookups, so no field is null.
     */
    private ActivityFamilyJoinInfoBinding(RelativeLayout rootView, Button btJoin,
                                          Button btUnjoin, ImageView ivFamilyIcon, TextView tvFamilyAddress,
                                          TextView tvFamilyName, TextView tvJoinFamilyHint,
                                          TextView tvWhosFamily) {
        this.rootView = rootView;
        this.btJoin = btJoin;
        this.btUnjoin = btUnjoin;
        this.ivFamilyIcon = ivFamilyIcon;
        this.tvFamilyAddress = tvFamilyAddress;
        this.tvFamilyName = tvFamilyName;
        this.tvJoinFamilyHint = tvJoinFamilyHint;
        this.tvWhosFamily = tvWhosFamily;
    }

    /**
     * Same object as getRootLayout, widened to View for callers that need no layout type.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, leaving the root unattached.
     */
    public static ActivityFamilyJoinInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFamilyJoinInfoBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; with attachToParent true, parent.addView adds the
        // root, and a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_family_join_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFamilyJoinInfoBinding bind(View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Each id assignment precedes its lookup, so the id at a break is the missing one. For
        // example, with both buttons and the icon found but tv_family_address absent, id is
        // R.id.tv_family_address and the last three views are not searched.
        missingId: {
            id = R.id.bt_join;
            Button btJoin = ViewBindings.findChildViewById(rootView, id);
            if (btJoin == null) {
                break missingId;
            }

            id = R.id.bt_unjoin;
            Button btUnjoin = ViewBindings.findChildViewById(rootView, id);
            if (btUnjoin == null) {
                break missingId;
            }

            id = R.id.iv_family_icon;
            ImageView ivFamilyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFamilyIcon == null) {
                break missingId;
            }

            id = R.id.tv_family_address;
            TextView tvFamilyAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvFamilyAddress == null) {
                break missingId;
            }

            id = R.id.tv_family_name;
            TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
            if (tvFamilyName == null) {
                break missingId;
            }

            id = R.id.tv_join_family_hint;
            TextView tvJoinFamilyHint = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinFamilyHint == null) {
                break missingId;
            }

            id = R.id.tv_whos_family;
            TextView tvWhosFamily = ViewBindings.findChildViewById(rootView, id);
            if (tvWhosFamily == null) {
                break missingId;
            }

            // Reached after all seven lookups; a root of any type other than RelativeLayout throws
            // ClassCastException here.
            return new ActivityFamilyJoinInfoBinding((RelativeLayout) rootView, btJoin, btUnjoin,
                    ivFamilyIcon, tvFamilyAddress, tvFamilyName, tvJoinFamilyHint, tvWhosFamily);
        }
        // getResourceName turns the id into package:id/entry form for the message; it throws
        // Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
