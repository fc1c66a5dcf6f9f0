/*
 * Binds a list dialog item whose LinearLayout root doubles as the popup layout and holds one
 * required text view. inflate delegates to bind, which throws when that text view is absent.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

import androidx.viewbinding.ViewBindings;

public final class ItemListDialogListviewLayoutBinding {

    private final LinearLayout rootView;

    public final LinearLayout popupLayout;

    public final TextView popupText;

    private ItemListDialogListviewLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView) {
        this.rootView = linearLayout;
        this.popupLayout = linearLayout2;
        this.popupText = textView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemListDialogListviewLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemListDialogListviewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflated view, not viewGroup, becomes the root passed to bind.
        View inflate = layoutInflater.inflate(R.layout.item_list_dialog_listview_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemListDialogListviewLayoutBinding bind(View view) {
        // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException
        // before the id check.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.popup_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // The same LinearLayout fills both rootView and popupLayout.
            return new ItemListDialogListviewLayoutBinding(linearLayout, linearLayout, textView);
        }
        // Only popup_text can be missing here, so the message always names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
