/*
 * Wraps the capture layout's views so callers reach the scan button, camera surface, hint text and
 * viewfinder through typed fields instead of repeated lookups. Callers get an instance in one of
 * two ways. One is inflate, which inflates the layout and hands the result to bind. The other is
 * to call bind directly on a view that is already inflated. Either way, bind checks each required
 * child and throws as soon as one is absent.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.activity.scans.activity.ViewfinderView;
import androidx.viewbinding.ViewBindings;

public final class ActivityCaptureBinding {
    public final Button btnInput;

    /**
     * Holds the same RelativeLayout as rootView, because bind passes the root for both arguments.
     */
    public final RelativeLayout captureContainer;

    public final SurfaceView captureView;

    private final RelativeLayout rootView;

    public final TextView tvScanHint;

    public final ViewfinderView viewfinderView;

    private ActivityCaptureBinding(RelativeLayout relativeLayout, Button button, RelativeLayout relativeLayout2, SurfaceView surfaceView, TextView textView, ViewfinderView viewfinderView) {
        this.rootView = relativeLayout;
        this.btnInput = button;
        this.captureContainer = relativeLayout2;
        this.captureView = surfaceView;
        this.tvScanHint = textView;
        this.viewfinderView = viewfinderView;
    }

    public static ActivityCaptureBinding bind(View view) {
        // i tracks the id being looked up so the exception below can name the first missing view.
        // For example, if capture_view is absent, i holds R.id.capture_view when the chain falls
        // through.
        int i = R.id.btn_input;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_input);
        if (button != null) {
            // The root itself must be a RelativeLayout; any other root type throws
            // ClassCastException here.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.capture_view;
            SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(view, R.id.capture_view);
            if (surfaceView != null) {
                i = R.id.tv_scan_hint;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_scan_hint);
                if (textView != null) {
                    i = R.id.viewfinder_view;
                    ViewfinderView viewfinderView = (ViewfinderView) ViewBindings.findChildViewById(view, R.id.viewfinder_view);
                    if (viewfinderView != null) {
                        return new ActivityCaptureBinding(relativeLayout, button, relativeLayout, surfaceView, textView, viewfinderView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityCaptureBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityCaptureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false means the parent only supplies layout params; attaching is done by hand
        // below, and a true z requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_capture, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
