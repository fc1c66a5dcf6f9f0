/*
 * Data-binding base for the account deletion verification screen, exposing a next button, error
 * and tip texts, and a countdown code input. Its inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_destory_account_verify_code layout id. Those calls return the concrete subclass that
 * supplies the views. Overloads without a component argument pass null.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;

public abstract class ActivityDestoryAccountVerifyCodeBinding extends ViewDataBinding {
    public final Button btNext;

    public final TextView tvError;

    public final TextView tvTip;

    public final BLInputCountdownView vVerifyCode;

    /**
     * The views arrive already resolved; i is passed to ViewDataBinding as the number of
     * observable fields the layout tracks.
     */
    public ActivityDestoryAccountVerifyCodeBinding(Object obj, View view, int i, Button button, TextView textView, TextView textView2, BLInputCountdownView bLInputCountdownView) {
        super(obj, view, i);
        this.btNext = button;
        this.tvError = textView;
        this.tvTip = textView2;
        this.vVerifyCode = bLInputCountdownView;
    }

    public static ActivityDestoryAccountVerifyCodeBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityDestoryAccountVerifyCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // With z true the inflated root is added to viewGroup, so viewGroup must then be non-null;
        // obj is the component, or null.
        return (ActivityDestoryAccountVerifyCodeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_destory_account_verify_code, viewGroup, z, obj);
    }

    @Deprecated
    public static ActivityDestoryAccountVerifyCodeBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityDestoryAccountVerifyCodeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_destory_account_verify_code, null, false, obj);
    }

    public static ActivityDestoryAccountVerifyCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static ActivityDestoryAccountVerifyCodeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ActivityDestoryAccountVerifyCodeBinding bind(View view, Object obj) {
        // Because the layout id selects the class, view must be the root of this layout for the
        // cast to hold.
        return (ActivityDestoryAccountVerifyCodeBinding) ViewDataBinding.bind(obj, view, R.layout.activity_destory_account_verify_code);
    }
}
