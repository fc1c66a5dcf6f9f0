/*
 * Binds the dialog_custom_alert layout, a ConstraintLayout root holding a title, a content text,
 * negative and positive buttons as TextViews, and a horizontal divider. Both inflate overloads end
 * in bind. bind looks up each required child in turn and throws on the first one missing.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.broadlink.uiwidget.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCustomAlertBinding {

    /**
     * Held privately and exposed only through getRoot().
     */
    private final ConstraintLayout rootView;

    public final View horizontalLine;

    public final TextView title;

    public final TextView tvContent;

    public final TextView tvNegative;

    public final TextView tvPositive;

    private DialogCustomAlertBinding(ConstraintLayout constraintLayout, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.horizontalLine = view;
        this.title = textView;
        this.tvContent = textView2;
        this.tvNegative = textView3;
        this.tvPositive = textView4;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogCustomAlertBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached; the caller must add getRoot() to a container.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static DialogCustomAlertBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false and adds the view manually when z is true. The
        // returned root is then the inflated view, not the parent, so bind can search it.
        View inflate = layoutInflater.inflate(R.layout.dialog_custom_alert, viewGroup, false);
        if (z) {
            // viewGroup must be non-null whenever z is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup is nested in the previous one's success. On a failure, i is set to the id that
     * was not found, so the exception names it. For example, if tv_content is absent, i becomes
     * R.id.tv_content.
     */
    public static DialogCustomAlertBinding bind(View view) {
        int i = R.id.horizontal_line;
        View lineView = ViewBindings.findChildViewById(view, i);
        if (lineView != null) {
            int i2 = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                int i3 = R.id.tv_content;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i3);
                if (textView2 != null) {
                    int i4 = R.id.tv_negative;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i4);
                    if (textView3 != null) {
                        int i5 = R.id.tv_positive;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i5);
                        if (textView4 != null) {
                            // The cast assumes the root is a ConstraintLayout; any other root
                            // fails with ClassCastException after all children are found.
                            return new DialogCustomAlertBinding((ConstraintLayout) view, lineView, textView, textView2, textView3, textView4);
                        }
                        i = i5;
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
