/*
 * Binds the view_entry_text layout: a left image, the content text, two right-hand texts inside a
 * container, a loading progress bar and two dividers. Its RelativeLayout root is also exposed as
 * llContent. inflate creates the layout and hands the root to bind. bind checks seven ids in a
 * fixed order and either returns an instance holding every view or throws, naming the first id not
 * found. The fields are final and are set once by the private constructor.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

import androidx.viewbinding.ViewBindings;

public final class ViewEntryTextBinding {
    private final RelativeLayout rootView;

    public final ImageView ivLeft;

    /**
     * Refers to the same RelativeLayout as rootView, not to a separate child.
     */
    public final RelativeLayout llContent;

    public final LinearLayout llRightContainer;

    public final ProgressBar pbLoading;

    public final TextView tvContent;

    public final TextView tvRight;

    public final TextView tvSecondRight;

    /**
     * Declared as a plain View, since bind stores the lookup result without a cast, so any view
     * type carrying this id is accepted.
     */
    public final View vDivider1;

    public final View vDivider2;

    private ViewEntryTextBinding(RelativeLayout rootView, ImageView ivLeft,
            RelativeLayout llContent, LinearLayout llRightContainer, ProgressBar pbLoading,
            TextView tvContent, TextView tvRight, TextView tvSecondRight, View vDivider1,
            View vDivider2) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.llContent = llContent;
        this.llRightContainer = llRightContainer;
        this.pbLoading = pbLoading;
        this.tvContent = tvContent;
        this.tvRight = tvRight;
        this.tvSecondRight = tvSecondRight;
        this.vDivider1 = vDivider1;
        this.vDivider2 = vDivider2;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }

    public static ViewEntryTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewEntryTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching with false keeps root as the layout root, while the parent still supplies
        // layout params; the parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_entry_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewEntryTextBinding bind(View rootView) {
        int id;
        // A break leaves id on the lookup that failed. For example, with pb_loading present but
        // tv_content absent, id is tv_content and the thrown message names it.
        missingId: {
            id = R.id.iv_left;
            ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            // Taken from the root with no lookup or null check, so a root that is not a
            // RelativeLayout throws ClassCastException here, before the remaining lookups run.
            RelativeLayout llContent = (RelativeLayout) rootView;

            id = R.id.ll_right_container;
            LinearLayout llRightContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRightContainer == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_second_right;
            TextView tvSecondRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSecondRight == null) {
                break missingId;
            }

            id = R.id.v_divider1;
            View vDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (vDivider1 == null) {
                break missingId;
            }

            id = R.id.v_divider_2;
            View vDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (vDivider2 == null) {
                break missingId;
            }

            return new ViewEntryTextBinding((RelativeLayout) rootView, ivLeft, llContent,
                    llRightContainer, pbLoading, tvContent, tvRight, tvSecondRight, vDivider1,
                    vDivider2);
        }
        // Builds the message from the resource name of the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
