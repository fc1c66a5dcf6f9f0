/*
 * Declares a data-binding class for the account-destruction tip layout. It exposes the layout's
 * two buttons and nine text views as public final fields and offers static factories that either
 * inflate the layout or bind it to an existing view. The overloads without a binding component
 * pass null and forward to the deprecated overloads. Those call the ViewDataBinding helpers with
 * R.layout.activity_destroy_account_tip, and the casts there assume the helper returns an instance
 * of this class for that layout.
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

public abstract class ActivityDestroyAccountTipBinding extends ViewDataBinding {

    public final Button btnEmailAuth;

    public final Button btnMsgAuth;

    public final TextView tipTitle;

    public final TextView tipTitleOne;

    public final TextView tvContentFive;

    public final TextView tvContentFour;

    public final TextView tvContentOne;

    public final TextView tvContentThree;

    public final TextView tvContentTwo;

    public final TextView tvTitleThree;

    public final TextView tvTitleTwo;

    /**
     * Stores each view reference once so callers can reach views without searching by id;
     * localFieldCount goes to ViewDataBinding, and the concrete subclass passes zero for it.
     */
    public ActivityDestroyAccountTipBinding(Object bindingComponent, View root, int localFieldCount, Button btnEmailAuth, Button btnMsgAuth, TextView tipTitle, TextView tipTitleOne, TextView tvContentFive, TextView tvContentFour, TextView tvContentOne, TextView tvContentThree, TextView tvContentTwo, TextView tvTitleThree, TextView tvTitleTwo) {
        super(bindingComponent, root, localFieldCount);
        this.btnEmailAuth = btnEmailAuth;
        this.btnMsgAuth = btnMsgAuth;
        this.tipTitle = tipTitle;
        this.tipTitleOne = tipTitleOne;
        this.tvContentFive = tvContentFive;
        this.tvContentFour = tvContentFour;
        this.tvContentOne = tvContentOne;
        this.tvContentThree = tvContentThree;
        this.tvContentTwo = tvContentTwo;
        this.tvTitleThree = tvTitleThree;
        this.tvTitleTwo = tvTitleTwo;
    }

    /**
     * root supplies the inflated view's layout parameters and, when attachToRoot is true, becomes
     * its parent.
     */
    public static ActivityDestroyAccountTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityDestroyAccountTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityDestroyAccountTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_destroy_account_tip, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    public static ActivityDestroyAccountTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityDestroyAccountTipBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityDestroyAccountTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_destroy_account_tip, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityDestroyAccountTipBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityDestroyAccountTipBinding bind(View view, Object bindingComponent) {
        // The layout id is checked against the view so the matching binding implementation is
        // produced.
        return (ActivityDestroyAccountTipBinding) bind(bindingComponent, view, R.layout.activity_destroy_account_tip);
    }
}
