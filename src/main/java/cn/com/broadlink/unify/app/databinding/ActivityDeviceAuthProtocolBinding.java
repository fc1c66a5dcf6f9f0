/*
 * Binds the device authorization protocol screen, a ConstraintLayout root that holds an action
 * LinearLayout, agree and disagree TextViews and a WebView. bind finds the four children by id in
 * order and throws with the first missing id. The inflate overloads call bind on the freshly
 * inflated view.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityDeviceAuthProtocolBinding {
    public final LinearLayout actionContainer;
    public final TextView agree;
    public final TextView disagree;
    private final ConstraintLayout rootView;
    public final WebView webView;

    /**
     * The root comes first, then the children in the order bind finds them.
     */
    private ActivityDeviceAuthProtocolBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, TextView textView2, WebView webView) {
        this.rootView = constraintLayout;
        this.actionContainer = linearLayout;
        this.agree = textView;
        this.disagree = textView2;
        this.webView = webView;
    }

    public static ActivityDeviceAuthProtocolBinding bind(View view) {
        // i is updated before each lookup, so the exception below names whichever id returned null
        // first.
        int i = R.id.action_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.agree;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.disagree;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.web_view;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
                    if (webView != null) {
                        // The root cast requires the view to be a ConstraintLayout.
                        return new ActivityDeviceAuthProtocolBinding((ConstraintLayout) view, linearLayout, textView, textView2, webView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityDeviceAuthProtocolBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityDeviceAuthProtocolBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates detached; the view is attached to viewGroup only when z is true, which then
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_device_auth_protocol, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the stored ConstraintLayout root typed as View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
