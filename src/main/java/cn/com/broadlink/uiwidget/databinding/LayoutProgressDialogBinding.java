/*
 * Binds the progress dialog layout: a LinearLayout root with a message text, a ProgressBar and a
 * state icon image. Both inflate overloads end in bind, which finds the three children in order
 * and throws naming the first one it cannot find.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutProgressDialogBinding {

    private final LinearLayout rootView;

    public final TextView message;

    public final ProgressBar progressBar;

    public final ImageView stateIcon;

    /**
     * The parameter is named progressBar2 only to avoid shadowing the field; its value is stored
     * in progressBar.
     */
    private LayoutProgressDialogBinding(LinearLayout linearLayout, TextView textView, ProgressBar progressBar2, ImageView imageView) {
        this.rootView = linearLayout;
        this.message = textView;
        this.progressBar = progressBar2;
        this.stateIcon = imageView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutProgressDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static LayoutProgressDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so that bind receives the layout root; it is attached to
        // viewGroup only when z is true.
        View inflate = layoutInflater.inflate(R.layout.layout_progress_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Order of lookups is message, progress_bar, state_icon. i is reassigned just before each, so
     * a missing progress_bar yields a message naming progress_bar.
     */
    public static LayoutProgressDialogBinding bind(View view) {
        int i = R.id.message;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                i = R.id.state_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    // All three children were found; the root must be a LinearLayout or the cast
                    // throws.
                    return new LayoutProgressDialogBinding((LinearLayout) view, textView, progressBar, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
