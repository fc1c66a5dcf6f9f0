/*
 * Exposes the privacy settings layout's two checkboxes, their labels, the share row and a divider
 * as typed fields on a data-binding object. The static inflate and bind overloads all lead to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, called with the
 * activity_common_privacy_setting layout id. Those calls return the concrete subclass that fills
 * these fields. Overloads without a component argument pass null.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public abstract class ActivityCommonPrivacySettingBinding extends ViewDataBinding {
    public final CheckBox checkLimit;

    public final CheckBox checkShare;

    public final LinearLayout llShare;

    public final TextView tvLimit;

    public final TextView tvShare;

    public final View vDivider;

    /**
     * The view arguments arrive already resolved by the subclass; i goes to ViewDataBinding as the
     * number of observable fields the layout tracks.
     */
    public ActivityCommonPrivacySettingBinding(Object obj, View view, int i, CheckBox checkBox, CheckBox checkBox2, LinearLayout linearLayout, TextView textView, TextView textView2, View view2) {
        super(obj, view, i);
        this.checkLimit = checkBox;
        this.checkShare = checkBox2;
        this.llShare = linearLayout;
        this.tvLimit = textView;
        this.tvShare = textView2;
        this.vDivider = view2;
    }

    public static ActivityCommonPrivacySettingBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityCommonPrivacySettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // When z is true the inflated root is added to viewGroup, so viewGroup must then be
        // non-null; obj is the DataBindingComponent, or null.
        return (ActivityCommonPrivacySettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_common_privacy_setting, viewGroup, z, obj);
    }

    @Deprecated
    public static ActivityCommonPrivacySettingBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityCommonPrivacySettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_common_privacy_setting, null, false, obj);
    }

    public static ActivityCommonPrivacySettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static ActivityCommonPrivacySettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ActivityCommonPrivacySettingBinding bind(View view, Object obj) {
        // The layout id, not the view, decides which binding class is created, so view must be the
        // root of this layout for the cast to hold.
        return (ActivityCommonPrivacySettingBinding) ViewDataBinding.bind(obj, view, R.layout.activity_common_privacy_setting);
    }
}
