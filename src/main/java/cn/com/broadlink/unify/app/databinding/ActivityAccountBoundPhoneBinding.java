/*
 * Holds typed references to the five views of the bound-phone layout (a commit button, three text
 * views and one BLInputTextView) and offers static factories that either inflate that layout or
 * wrap an existing view. The non-deprecated inflate overloads and bind fill in the library's
 * default binding component and delegate to their deprecated counterparts. Those counterparts hand
 * the layout resource to ViewDataBinding, which creates the concrete binding. Subclasses supply
 * the views through the constructor.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

public abstract class ActivityAccountBoundPhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btCommit;
    @NonNull
    public final TextView tvInputErrorHint;
    @NonNull
    public final TextView tvTelPre;
    @NonNull
    public final TextView tvTop;
    @NonNull
    public final BLInputTextView vTelNumber;

    /**
     * Each view field is final and set only here. _localFieldCount is forwarded to ViewDataBinding
     * as the number of observed fields, and the subclass in this package passes 0.
     */
    public ActivityAccountBoundPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btCommit, TextView tvInputErrorHint, TextView tvTelPre, TextView tvTop,
            BLInputTextView vTelNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCommit = btCommit;
        this.tvInputErrorHint = tvInputErrorHint;
        this.tvTelPre = tvTelPre;
        this.tvTop = tvTop;
        this.vTelNumber = vTelNumber;
    }

    @NonNull
    public static ActivityAccountBoundPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up on each call rather than cached, so a change to the
        // library default applies to later inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountBoundPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Following LayoutInflater rules, a non-null root with attachToRoot false only supplies
        // layout parameters and the new view stays detached.
        return ViewDataBinding.<ActivityAccountBoundPhoneBinding>inflateInternal(inflater, R.layout.activity_account_bound_phone, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountBoundPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountBoundPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false mean the view is inflated detached, with no parent layout
        // parameters applied.
        return ViewDataBinding.<ActivityAccountBoundPhoneBinding>inflateInternal(inflater, R.layout.activity_account_bound_phone, null, false, component);
    }

    public static ActivityAccountBoundPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountBoundPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so the view passed in must come
        // from the bound-phone layout.
        return (ActivityAccountBoundPhoneBinding)bind(component, view, R.layout.activity_account_bound_phone);
    }
}
