/*
 * Binds one row of the fast slide list: a LinearLayout root with a name text, a code text, an
 * arrow image and a divider view. The inflate overloads route to bind, which resolves all four
 * children or throws naming the first one missing.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

import androidx.viewbinding.ViewBindings;

public final class ItemFastSlideListItemBinding {

    private final LinearLayout rootView;

    public final ImageView imgArrow;

    public final TextView tvCode;

    public final TextView tvName;

    public final View vDivider;

    private ItemFastSlideListItemBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2, View view) {
        this.rootView = linearLayout;
        this.imgArrow = imageView;
        this.tvCode = textView;
        this.tvName = textView2;
        this.vDivider = view;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemFastSlideListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemFastSlideListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so the row's own root is returned; it is added to viewGroup
        // only when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_fast_slide_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is reassigned to each id just before its lookup, so when a lookup fails, i already holds
     * the missing id for the exception. For example, a missing tv_name leaves i at R.id.tv_name.
     */
    public static ItemFastSlideListItemBinding bind(View view) {
        int i = R.id.img_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_code;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tv_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.v_divider;
                    View divider = ViewBindings.findChildViewById(view, i);
                    if (divider != null) {
                        // The root cast assumes a LinearLayout; a different root type throws
                        // ClassCastException.
                        return new ItemFastSlideListItemBinding((LinearLayout) view, imageView, textView, textView2, divider);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
