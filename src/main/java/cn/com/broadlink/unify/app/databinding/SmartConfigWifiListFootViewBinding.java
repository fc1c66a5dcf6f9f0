/*
 * Wraps the inflated Wi-Fi list footer layout and gives typed references to its LinearLayout root,
 * two TextViews and a divider view. Callers either call inflate, which always ends in bind, or
 * pass an already inflated view straight to bind. bind looks up each required child by id in a
 * fixed order and throws on the first one it cannot find, so a returned instance never holds a
 * null view.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SmartConfigWifiListFootViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView noWifiHint;

    @NonNull
    public final TextView noWifiSsid;

    @NonNull
    public final View vDivider;

    private SmartConfigWifiListFootViewBinding(@NonNull LinearLayout rootView, @NonNull TextView noWifiHint,
            @NonNull TextView noWifiSsid, @NonNull View vDivider) {
        this.rootView = rootView;
        this.noWifiHint = noWifiHint;
        this.noWifiSsid = noWifiSsid;
        this.vDivider = vDivider;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartConfigWifiListFootViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartConfigWifiListFootViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when attachToParent is true, so
        // parent only supplies layout params for the root and the attach happens separately below.
        // If attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.smart_config_wifi_list_foot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartConfigWifiListFootViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Labeled block: any failed lookup breaks out to the error path with id still naming that
        // view, and only a full set of matches reaches the return inside.
        missingId: {
            id = R.id.no_wifi_hint;
            TextView noWifiHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.no_wifi_hint);
            if (noWifiHint == null) {
                break missingId;
            }

            id = R.id.no_wifi_ssid;
            TextView noWifiSsid = (TextView) ViewBindings.findChildViewById(rootView, R.id.no_wifi_ssid);
            if (noWifiSsid == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, R.id.v_divider);
            if (vDivider == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new SmartConfigWifiListFootViewBinding((LinearLayout) rootView, noWifiHint, noWifiSsid, vDivider);
        }
        // Example: if no_wifi_ssid is absent, id was last set to R.id.no_wifi_ssid, so the
        // exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
