/*
 * Binds the device-add usage description layout, a LinearLayout root with tip and title TextViews,
 * by looking them up by id. Inflation always goes through bind, so a layout missing either view
 * throws instead of yielding a binding with null fields.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeviceAddUsageDescriptionBinding {

    private final LinearLayout rootView;

    public final TextView tvTip;

    public final TextView tvTitle;

    private ActivityDeviceAddUsageDescriptionBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.tvTip = textView;
        this.tvTitle = textView2;
    }

    public static ActivityDeviceAddUsageDescriptionBinding bind(View view) {
        // Lookup order is tv_tip, then tv_title; i keeps the id being checked so the exception
        // names the first one missing.
        int i = R.id.tv_tip;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.tv_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // The cast requires the view to be a LinearLayout.
                return new ActivityDeviceAddUsageDescriptionBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityDeviceAddUsageDescriptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityDeviceAddUsageDescriptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates detached and adds the view only when z is true; viewGroup must not be null in
        // that case.
        View inflate = layoutInflater.inflate(R.layout.activity_device_add_usage_description, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Delegates to getRootLayout, so both return the stored root.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
