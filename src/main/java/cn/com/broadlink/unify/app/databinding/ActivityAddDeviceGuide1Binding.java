/*
 * Binds a guide screen whose FrameLayout root holds a next button, a check row with an image and
 * text, and a divider. bind resolves the five children by ID, and the inflate overloads create the
 * activity_add_device_guide1 layout and delegate to bind. getRoot returns the root that was cast
 * in bind.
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

public final class ActivityAddDeviceGuide1Binding {
    public final TextView btnNext;
    public final LinearLayout checkLayout;
    /**
     * Declared as a plain View because bind looks it up without a cast, so any widget type with
     * the divide_view ID is accepted.
     */
    public final View divideView;
    public final ImageView imgCheck;
    private final FrameLayout rootView;
    public final TextView txtCheck;

    private ActivityAddDeviceGuide1Binding(FrameLayout frameLayout, TextView textView, LinearLayout linearLayout, View view, ImageView imageView, TextView textView2) {
        this.rootView = frameLayout;
        this.btnNext = textView;
        this.checkLayout = linearLayout;
        this.divideView = view;
        this.imgCheck = imageView;
        this.txtCheck = textView2;
    }

    /**
     * Lookup order is btn_next, check_layout, divide_view, img_check, txt_check, and the exception
     * message names the first of these that returns null.
     */
    public static ActivityAddDeviceGuide1Binding bind(View view) {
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
                            return new ActivityAddDeviceGuide1Binding((FrameLayout) view, textView, linearLayout, divider, imageView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityAddDeviceGuide1Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is false the caller gets a detached root and must add it to a parent itself. When z
     * is true, viewGroup.addView runs before bind, so a failed bind still leaves the inflated view
     * attached to viewGroup.
     */
    public static ActivityAddDeviceGuide1Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_add_device_guide1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
