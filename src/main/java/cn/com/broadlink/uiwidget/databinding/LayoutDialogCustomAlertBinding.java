/*
 * Binds the layout_dialog_custom_alert layout: a LinearLayout root containing a window layout, a
 * body layout, title and message texts, yes and no buttons, and a separator line. inflate feeds
 * bind, which checks the seven children in a fixed order and throws naming the first id it cannot
 * find. Unlike DialogCustomAlertBinding, the two actions here are Button instances.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDialogCustomAlertBinding {

    /**
     * Exposed only through getRoot(), separate from the lyDialogWindow and bodyView children.
     */
    private final LinearLayout rootView;

    public final LinearLayout bodyView;

    public final TextView dialogMsg;

    public final Button dialogNo;

    public final TextView dialogTitle;

    public final Button dialogYes;

    public final View lineView;

    public final LinearLayout lyDialogWindow;

    private LayoutDialogCustomAlertBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, Button button, TextView textView2, Button button2, View view, LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        this.bodyView = linearLayout2;
        this.dialogMsg = textView;
        this.dialogNo = button;
        this.dialogTitle = textView2;
        this.dialogYes = button2;
        this.lineView = view;
        this.lyDialogWindow = linearLayout3;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutDialogCustomAlertBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static LayoutDialogCustomAlertBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates detached and adds the view to viewGroup only when z is true, so the returned
        // root is always the layout itself.
        View inflate = layoutInflater.inflate(R.layout.layout_dialog_custom_alert, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in the order body_view, dialog_msg, dialog_no, dialog_title, dialog_yes,
     * line_view, ly_dialog_window. i is updated before each one, so it holds the first missing id
     * when the chain breaks. If dialog_yes were missing, the message would name it even if later
     * ids were also absent.
     */
    public static LayoutDialogCustomAlertBinding bind(View view) {
        int i = R.id.body_view;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.dialog_msg;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.dialog_no;
                Button button = (Button) ViewBindings.findChildViewById(view, i);
                if (button != null) {
                    i = R.id.dialog_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.dialog_yes;
                        Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                        if (button2 != null) {
                            i = R.id.line_view;
                            View line = ViewBindings.findChildViewById(view, i);
                            if (line != null) {
                                i = R.id.ly_dialog_window;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout2 != null) {
                                    // Requires every child to be non-null; the root is cast to
                                    // LinearLayout at this point.
                                    return new LayoutDialogCustomAlertBinding((LinearLayout) view, linearLayout, textView, button, textView2, button2, line, linearLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
