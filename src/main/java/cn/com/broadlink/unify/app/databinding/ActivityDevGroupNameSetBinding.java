/*
 * Binds the device-group name layout, a RelativeLayout root that holds a BLInputTextView and a
 * duplicate-name hint TextView, by looking up each child by id. Both inflate overloads end in
 * bind, which throws if either child is absent rather than returning a partial binding.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityDevGroupNameSetBinding {
    private final RelativeLayout rootView;
    public final BLInputTextView nameView;
    public final TextView tvDuplicateNameHint;

    private ActivityDevGroupNameSetBinding(RelativeLayout relativeLayout, BLInputTextView bLInputTextView, TextView textView) {
        this.rootView = relativeLayout;
        this.nameView = bLInputTextView;
        this.tvDuplicateNameHint = textView;
    }

    public static ActivityDevGroupNameSetBinding bind(View view) {
        // i always holds the id last looked up, so a failed lookup reports that id; for example,
        // if name_view is found but tv_duplicate_name_hint is not, the message names
        // tv_duplicate_name_hint.
        int i = R.id.name_view;
        BLInputTextView bLInputTextView = (BLInputTextView) ViewBindings.findChildViewById(view, i);
        if (bLInputTextView != null) {
            i = R.id.tv_duplicate_name_hint;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The cast requires the passed view to be a RelativeLayout, otherwise a
                // ClassCastException is thrown.
                return new ActivityDevGroupNameSetBinding((RelativeLayout) view, bLInputTextView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityDevGroupNameSetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityDevGroupNameSetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters; the view
        // is added by hand when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_dev_group_name_set, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same RelativeLayout as getRootLayout, typed as View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
