/*
 * Gives typed access to the five required children of the app-info screen layout, whose root is a
 * LinearLayout. inflate builds R.layout.activity_about_app_info and passes the root to bind. bind
 * finds each child by id and returns a complete instance or throws, naming the first missing id.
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
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;

public final class ActivityAboutAppInfoBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flDeviceInfoCopy;

    @NonNull
    public final BLSingleItemView sivAapVersion;

    @NonNull
    public final BLSingleItemView sivAppCloud;

    @NonNull
    public final TextView tvAppinfoTips;

    @NonNull
    public final TextView tvCopy;

    /**
     * Private, so only bind creates instances, after checking that every view is present.
     */
    private ActivityAboutAppInfoBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flDeviceInfoCopy, @NonNull BLSingleItemView sivAapVersion,
            @NonNull BLSingleItemView sivAppCloud, @NonNull TextView tvAppinfoTips,
            @NonNull TextView tvCopy) {
        this.rootView = rootView;
        this.flDeviceInfoCopy = flDeviceInfoCopy;
        this.sivAapVersion = sivAapVersion;
        this.sivAppCloud = sivAppCloud;
        this.tvAppinfoTips = tvAppinfoTips;
        this.tvCopy = tvCopy;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutAppInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, is used only for layout params. Attaching is done separately so
        // that bind receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_about_app_info, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutAppInfoBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first one missing is reported below.
        int id;
        // Each null lookup leaves the block with id set to the missing view's id. For example, a
        // layout lacking tv_copy reaches the throw below with id equal to R.id.tv_copy.
        missingId: {
            id = R.id.fl_device_info_copy;
            FrameLayout flDeviceInfoCopy = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flDeviceInfoCopy == null) {
                break missingId;
            }

            id = R.id.siv_aap_version;
            // The cast assumes the view with this id is a BLSingleItemView. A different type
            // throws a ClassCastException instead of a missing-view error.
            BLSingleItemView sivAapVersion = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivAapVersion == null) {
                break missingId;
            }

            id = R.id.siv_app_cloud;
            BLSingleItemView sivAppCloud = (BLSingleItemView) ViewBindings.findChildViewById(rootView, id);
            if (sivAppCloud == null) {
                break missingId;
            }

            id = R.id.tv_appinfo_tips;
            TextView tvAppinfoTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAppinfoTips == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws.
            return new ActivityAboutAppInfoBinding((LinearLayout) rootView, flDeviceInfoCopy,
                    sivAapVersion, sivAppCloud, tvAppinfoTips, tvCopy);
        }
        // Turns the id into its resource name so the message says which view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
