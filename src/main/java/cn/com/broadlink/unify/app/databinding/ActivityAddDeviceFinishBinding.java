/*
 * Binds the add-device finish layout. bind resolves six child views by ID in a fixed order and
 * hands them, with the LinearLayout root, to the private constructor. Both inflate overloads build
 * the layout and then call bind. Binding either yields an object whose public view fields are all
 * non-null or throws, and the object keeps no other state.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddDeviceFinishBinding {
    public final LinearLayout allDoneLayout;
    public final TextView btnContinueAdd;
    public final TextView btnDevicePage;
    public final TextView btnHomePage;
    private final LinearLayout rootView;
    public final TextView tvNoVoiceTitle;
    public final LinearLayout voiceTipLayout;

    private ActivityAddDeviceFinishBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        this.allDoneLayout = linearLayout2;
        this.btnContinueAdd = textView;
        this.btnDevicePage = textView2;
        this.btnHomePage = textView3;
        this.tvNoVoiceTitle = textView4;
        this.voiceTipLayout = linearLayout3;
    }

    /**
     * Each lookup is nested inside the previous null check, so the first ID that cannot be found
     * ends the chain, and i still holds that ID when the exception is built. For example, if only
     * voice_tip_layout is absent, the five earlier lookups succeed and the message reports
     * voice_tip_layout.
     */
    public static ActivityAddDeviceFinishBinding bind(View view) {
        int i = R.id.all_done_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.btn_continue_add;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.btn_device_page;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.btn_home_page;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.tv_no_voice_title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            i = R.id.voice_tip_layout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout2 != null) {
                                // The root is cast to LinearLayout, so a root of another type
                                // raises ClassCastException here even after every child was found.
                                return new ActivityAddDeviceFinishBinding((LinearLayout) view, linearLayout, textView, textView2, textView3, textView4, linearLayout2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityAddDeviceFinishBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent means the inflated root gets no layout params from a parent and is
        // never attached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAddDeviceFinishBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_add_device_finish, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
