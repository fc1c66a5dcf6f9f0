/*
 * Binds the list dialog layout: a LinearLayout root with a ListView for the entries and a cancel
 * text view. inflate hands the new view to bind, which requires both children and throws naming
 * the first one missing.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutListDialogBinding {

    private final LinearLayout rootView;

    public final TextView cancelText;

    public final ListView contentList;

    private LayoutListDialogBinding(LinearLayout linearLayout, TextView textView, ListView listView) {
        this.rootView = linearLayout;
        this.cancelText = textView;
        this.contentList = listView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutListDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static LayoutListDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated unattached and added to viewGroup only when z is true; viewGroup must be
        // non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.layout_list_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * cancel_text is checked before content_list. If both are missing, only cancel_text is
     * reported, because i still holds its id when the chain stops.
     */
    public static LayoutListDialogBinding bind(View view) {
        int i = R.id.cancel_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.content_list;
            ListView listView = (ListView) ViewBindings.findChildViewById(view, i);
            if (listView != null) {
                // The root cast assumes a LinearLayout.
                return new LayoutListDialogBinding((LinearLayout) view, textView, listView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
