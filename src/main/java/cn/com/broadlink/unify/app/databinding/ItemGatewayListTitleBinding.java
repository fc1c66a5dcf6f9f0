/*
 * Binds the gateway list section title layout, a LinearLayout root holding a single gateway_title
 * text view. inflate creates the layout and bind checks that the title exists before building the
 * binding. If it is missing, bind throws with the ID's resource name.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemGatewayListTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView gatewayTitle;

    /**
     * Private, so a binding always holds a title that bind has verified to be non-null.
     */
    private ItemGatewayListTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView gatewayTitle) {
        this.rootView = rootView;
        this.gatewayTitle = gatewayTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGatewayListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGatewayListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflation, so the returned view is the title root rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_gateway_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGatewayListTitleBinding bind(@NonNull View rootView) {
        // Holds gateway_title before the single lookup, giving the failure message a name to
        // report.
        int id;
        missingId: {
            id = R.id.gateway_title;
            TextView gatewayTitle = ViewBindings.findChildViewById(rootView, R.id.gateway_title);
            if (gatewayTitle == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new ItemGatewayListTitleBinding((LinearLayout) rootView, gatewayTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
