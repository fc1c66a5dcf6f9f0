/*
 * Declares a binding for the captcha alert dialog layout. It exposes eleven child views of
 * R.layout.dialog_captcha_alert as public final fields and offers static factories that either
 * inflate that layout or attach to a view already inflated from it. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated twin. The twin hands the layout id to ViewDataBinding, which returns the concrete
 * binding. The class is abstract; the subclass in DialogCaptchaAlertBindingImpl looks the views up
 * and passes them to the constructor.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.ClearEditText;
import cn.com.broadlink.uiwidget.R;

public abstract class DialogCaptchaAlertBinding extends ViewDataBinding {

    public final ConstraintLayout clChange;

    public final ConstraintLayout clContent;

    public final ClearEditText etContent;

    public final ImageView ivAuth;

    public final ImageView ivClose;

    public final AppCompatImageView ivRetry;

    public final AppCompatTextView tvGeneralChangeOne;

    public final TextView tvPositive;

    public final TextView tvTitle;

    public final View verticalLine;

    public final View viewLine;

    /**
     * obj is the binding component, view is the layout root and i is the count of observed fields,
     * which the subclass passes as 0. The views are stored exactly as given, with no null checks,
     * so arguments must follow the field order.
     */
    public DialogCaptchaAlertBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ClearEditText clearEditText, ImageView imageView, ImageView imageView2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, TextView textView, TextView textView2, View view2, View view3) {
        super(obj, view, i);
        this.clChange = constraintLayout;
        this.clContent = constraintLayout2;
        this.etContent = clearEditText;
        this.ivAuth = imageView;
        this.ivClose = imageView2;
        this.ivRetry = appCompatImageView;
        this.tvGeneralChangeOne = appCompatTextView;
        this.tvPositive = textView;
        this.tvTitle = textView2;
        this.verticalLine = view2;
        this.viewLine = view3;
    }

    /**
     * Attaches to an existing view rather than inflating; the view must come from
     * dialog_captcha_alert for the result to be this type.
     */
    public static DialogCaptchaAlertBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCaptchaAlertBinding bind(View view, Object obj) {
        // The cast relies on ViewDataBinding resolving the layout id to a
        // DialogCaptchaAlertBinding subclass.
        return (DialogCaptchaAlertBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_captcha_alert);
    }

    public static DialogCaptchaAlertBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCaptchaAlertBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return (DialogCaptchaAlertBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_captcha_alert, null, false, obj);
    }

    public static DialogCaptchaAlertBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCaptchaAlertBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // viewGroup supplies the parent used for layout parameters, and z decides whether the
        // inflated root is added to it.
        return (DialogCaptchaAlertBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_captcha_alert, viewGroup, z, obj);
    }
}
