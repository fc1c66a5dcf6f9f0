/*
 * Wraps a Wi-Fi list row used when adding a device: a RelativeLayout root, exposed again as
 * itemLayout, with a lock image, a ProgressBar, a Wi-Fi image and a name TextView. bind takes the
 * root first without any lookup, then resolves the four children in order. The first child it
 * cannot find ends in a NullPointerException naming its id.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemAddDeviceApWifiBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same view as rootView, obtained by casting in bind.
     */
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final ImageView ivLock;
    /**
     * Typed as a ProgressBar even though it sits among the ImageViews; bind casts the found view
     * to ProgressBar.
     */
    @NonNull
    public final ProgressBar ivProgress;
    @NonNull
    public final ImageView ivWifi;
    @NonNull
    public final TextView tvName;

    private ItemAddDeviceApWifiBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemLayout, @NonNull ImageView ivLock,
            @NonNull ProgressBar ivProgress, @NonNull ImageView ivWifi, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.ivLock = ivLock;
        this.ivProgress = ivProgress;
        this.ivWifi = ivWifi;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddDeviceApWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddDeviceApWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the explicit addView, which throws on a null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_add_device_ap_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddDeviceApWifiBinding bind(@NonNull View rootView) {
        // Left unassigned until the first lookup; every break follows an assignment, so id is
        // always set by the time the throw runs.
        int id;
        missingId: {
            // The root cast runs first, so a root of the wrong type throws ClassCastException
            // before any child is checked.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = R.id.iv_lock;
            // Searches the root's descendants; a null result jumps straight to the error with
            // iv_lock as the named id.
            ImageView ivLock = ViewBindings.findChildViewById(rootView, R.id.iv_lock);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_progress;
            // The generic lookup casts the found view to ProgressBar, so a view of another type
            // under this id throws ClassCastException.
            ProgressBar ivProgress = ViewBindings.findChildViewById(rootView, R.id.iv_progress);
            if (ivProgress == null) {
                break missingId;
            }

            id = R.id.iv_wifi;
            ImageView ivWifi = ViewBindings.findChildViewById(rootView, R.id.iv_wifi);
            if (ivWifi == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as itemLayout.
            return new ItemAddDeviceApWifiBinding((RelativeLayout) rootView, itemLayout, ivLock,
                    ivProgress, ivWifi, tvName);
        }
        // Resolves the last id tried into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
