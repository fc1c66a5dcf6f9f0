/*
 * Binds the activity_ap_config_connect_dev layout: a RelativeLayout root with six TextViews,
 * namely a go-setting view, three hints, a hint title and a Wi-Fi help link. bind resolves the six
 * views in order and throws on the first missing one. The two inflate overloads build the layout
 * and pass it to bind, so each instance they return has all six fields set.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityApConfigConnectDevBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
     */
    private final RelativeLayout rootView;
    /**
     * tvGoSetting and tvWifiHelpLink are plain TextViews in this class, and no click handling is
     * attached to them here.
     */
    public final TextView tvGoSetting;
    public final TextView tvHint1;
    public final TextView tvHint2;
    public final TextView tvHint3;
    public final TextView tvHintTitle;
    public final TextView tvWifiHelpLink;

    private ActivityApConfigConnectDevBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = relativeLayout;
        this.tvGoSetting = textView;
        this.tvHint1 = textView2;
        this.tvHint2 = textView3;
        this.tvHint3 = textView4;
        this.tvHintTitle = textView5;
        this.tvWifiHelpLink = textView6;
    }

    /**
     * Looks up tv_go_setting, tv_hint_1, tv_hint_2, tv_hint_3, tv_hint_title and tv_wifi_help_link
     * in that order. If tv_hint_2 is missing, the first two lookups succeed and the exception
     * names tv_hint_2.
     */
    public static ActivityApConfigConnectDevBinding bind(View view) {
        int i = R.id.tv_go_setting;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.tv_hint_1;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.tv_hint_2;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.tv_hint_3;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.tv_hint_title;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            i = R.id.tv_wifi_help_link;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView6 != null) {
                                // Reached only after all six checks pass, so none of the public
                                // fields is null, and the root cast requires a RelativeLayout.
                                return new ActivityApConfigConnectDevBinding((RelativeLayout) view, textView, textView2, textView3, textView4, textView5, textView6);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityApConfigConnectDevBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityApConfigConnectDevBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // When a parent is given, it supplies layout params during inflation, but attaching waits
        // for the addView below.
        View inflate = layoutInflater.inflate(R.layout.activity_ap_config_connect_dev, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
