/*
 * Binds the device authorization-code screen, a ConstraintLayout root that contains a nested time
 * ConstraintLayout, a QR-code image and nine TextViews. bind looks up the eleven children by id
 * one after another. It constructs the binding once all of them are present and otherwise throws
 * with the first missing id. Both inflate overloads go through bind.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityDeviceAuthCodeBinding {
    /**
     * A nested ConstraintLayout found by cl_time, distinct from the private root even though both
     * have the same type.
     */
    public final ConstraintLayout clTime;
    public final ImageView ivQrcode;
    /**
     * The view passed to bind itself, not a looked-up child.
     */
    private final ConstraintLayout rootView;
    public final TextView tvAuthCode;
    public final TextView tvBindingPlatform;
    public final TextView tvBindingPlatformContent;
    public final TextView tvColon;
    /**
     * Bound from the tv_colon_1 id, kept separate from tvColon.
     */
    public final TextView tvColon1;
    public final TextView tvProtocolReview;
    public final TextView tvValidTime;
    public final TextView tvValidTimeUnit;
    public final TextView tvValidTip;

    /**
     * The two ConstraintLayouts come first, the root and then cl_time; the nine TextViews follow
     * in lookup order, from textView for tv_auth_code through textView9 for tv_valid_tip.
     */
    private ActivityDeviceAuthCodeBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        this.rootView = constraintLayout;
        this.clTime = constraintLayout2;
        this.ivQrcode = imageView;
        this.tvAuthCode = textView;
        this.tvBindingPlatform = textView2;
        this.tvBindingPlatformContent = textView3;
        this.tvColon = textView4;
        this.tvColon1 = textView5;
        this.tvProtocolReview = textView6;
        this.tvValidTime = textView7;
        this.tvValidTimeUnit = textView8;
        this.tvValidTip = textView9;
    }

    /**
     * i tracks the id being resolved. For example, if the first eight lookups succeed but
     * tv_valid_time is missing, i is R.id.tv_valid_time at the throw, and tv_valid_time_unit and
     * tv_valid_tip are never searched.
     */
    public static ActivityDeviceAuthCodeBinding bind(View view) {
        int i = R.id.cl_time;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.iv_qrcode;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.tv_auth_code;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tv_binding_platform;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.tv_binding_platform_content;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = R.id.tv_colon;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                i = R.id.tv_colon_1;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView5 != null) {
                                    i = R.id.tv_protocol_review;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView6 != null) {
                                        i = R.id.tv_valid_time;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView7 != null) {
                                            i = R.id.tv_valid_time_unit;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView8 != null) {
                                                i = R.id.tv_valid_tip;
                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView9 != null) {
                                                    // The view must itself be a ConstraintLayout for the
                                                    // root cast; the cl_time child found above is passed
                                                    // separately as clTime.
                                                    return new ActivityDeviceAuthCodeBinding((ConstraintLayout) view, constraintLayout, imageView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path for every null check above; the message carries the resource name of
        // the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityDeviceAuthCodeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityDeviceAuthCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout parameters during inflation; attaching happens
        // afterwards when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_device_auth_code, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the root ConstraintLayout typed as View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
