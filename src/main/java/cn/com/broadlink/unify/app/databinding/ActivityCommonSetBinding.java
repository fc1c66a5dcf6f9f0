/*
 * Typed holder for the common settings layout, whose LinearLayout root contains two single-item
 * rows, one for i18n and one for privacy settings. inflate creates the view unattached and adds it
 * to the parent only when asked. It then passes the view to bind, which looks up both rows and
 * throws NullPointerException naming the first one missing.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.broadlink.uiwidget.BLSingleItemView;
import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommonSetBinding {
    private final LinearLayout rootView;

    public final BLSingleItemView sivI18n;

    public final BLSingleItemView sivPrivacySetting;

    private ActivityCommonSetBinding(LinearLayout linearLayout, BLSingleItemView bLSingleItemView, BLSingleItemView bLSingleItemView2) {
        this.rootView = linearLayout;
        this.sivI18n = bLSingleItemView;
        this.sivPrivacySetting = bLSingleItemView2;
    }

    public static ActivityCommonSetBinding bind(View view) {
        // The id being searched is kept in i so the failure message can name it; if siv_i18n is
        // found but siv_privacy_setting is not, i is R.id.siv_privacy_setting.
        int i = R.id.siv_i18n;
        BLSingleItemView bLSingleItemView = (BLSingleItemView) ViewBindings.findChildViewById(view, R.id.siv_i18n);
        if (bLSingleItemView != null) {
            i = R.id.siv_privacy_setting;
            BLSingleItemView bLSingleItemView2 = (BLSingleItemView) ViewBindings.findChildViewById(view, R.id.siv_privacy_setting);
            if (bLSingleItemView2 != null) {
                // The root is cast to LinearLayout, so a different root type throws
                // ClassCastException.
                return new ActivityCommonSetBinding((LinearLayout) view, bLSingleItemView, bLSingleItemView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityCommonSetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityCommonSetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches the layout itself; with z true it is added to viewGroup
        // here, which must not be null.
        View inflate = layoutInflater.inflate(R.layout.activity_common_set, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
