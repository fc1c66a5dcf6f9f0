/*
 * Binds the activity_add_device_guide2 layout: a FrameLayout root with a next button, a check row
 * made of a LinearLayout, an ImageView and a TextView, and a divider view. bind resolves the five
 * children in a fixed order and throws on the first one it cannot find. Both inflate overloads
 * funnel into bind, so every returned instance has passed the same checks.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddDeviceGuide2Binding {
    public final TextView btnNext;
    public final LinearLayout checkLayout;
    /**
     * Typed as View, so bind skips any cast for it and the divider may be any View subclass.
     */
    public final View divideView;
    public final ImageView imgCheck;
    private final FrameLayout rootView;
    public final TextView txtCheck;

    private ActivityAddDeviceGuide2Binding(FrameLayout frameLayout, TextView textView, LinearLayout linearLayout, View view, ImageView imageView, TextView textView2) {
        this.rootView = frameLayout;
        this.btnNext = textView;
        this.checkLayout = linearLayout;
        this.divideView = view;
        this.imgCheck = imageView;
        this.txtCheck = textView2;
    }

    /**
     * Each cast happens right after its lookup, so a view with the right ID but the wrong type
     * throws ClassCastException at that step instead of reaching the final exception.
     */
    public static ActivityAddDeviceGuide2Binding bind(View view) {
        int i = R.id.btn_next;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.check_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.divide_view;
                View divider = ViewBindings.findChildViewById(view, i);
                if (divider != null) {
                    i = R.id.img_check;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.txt_check;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            return new ActivityAddDeviceGuide2Binding((FrameLayout) view, textView, linearLayout, divider, imageView, textView2);
                        }
                    }
                }
            }
        }
        // The resource name in the message comes from i, which was set just before the failing
        // lookup; for a missing img_check it names img_check.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityAddDeviceGuide2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAddDeviceGuide2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the inflater only uses viewGroup for layout params; attaching
        // is left to the addView below.
        View inflate = layoutInflater.inflate(R.layout.activity_add_device_guide2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
