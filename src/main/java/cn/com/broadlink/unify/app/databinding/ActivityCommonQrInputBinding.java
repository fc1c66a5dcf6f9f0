/*
 * Gives typed access to the QR text-entry layout, a content input view and an error hint under a
 * RelativeLayout root. inflate builds the layout without attaching it, optionally adds it to a
 * parent, then calls bind. bind looks up both children and throws if either is missing.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommonQrInputBinding {
    public final BLInputTextView itvContent;

    private final RelativeLayout rootView;

    public final TextView tvErrorHint;

    private ActivityCommonQrInputBinding(RelativeLayout relativeLayout, BLInputTextView bLInputTextView, TextView textView) {
        this.rootView = relativeLayout;
        this.itvContent = bLInputTextView;
        this.tvErrorHint = textView;
    }

    public static ActivityCommonQrInputBinding bind(View view) {
        // i records which lookup is in progress, so the thrown message names the first absent
        // child; if itv_content is found but tv_error_hint is not, i holds R.id.tv_error_hint.
        int i = R.id.itv_content;
        BLInputTextView bLInputTextView = (BLInputTextView) ViewBindings.findChildViewById(view, R.id.itv_content);
        if (bLInputTextView != null) {
            i = R.id.tv_error_hint;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error_hint);
            if (textView != null) {
                // The root must be a RelativeLayout, or this cast throws ClassCastException.
                return new ActivityCommonQrInputBinding((RelativeLayout) view, bLInputTextView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityCommonQrInputBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityCommonQrInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false keeps the inflater from attaching the view, while layout params still come
        // from viewGroup when it is non-null. Attaching with z true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_common_qr_input, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
