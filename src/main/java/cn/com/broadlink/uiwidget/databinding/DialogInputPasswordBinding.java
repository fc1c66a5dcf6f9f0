/*
 * Data binding base for the dialog_input_password layout, exposing its six views as final fields
 * plus static factory methods. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and bind wraps a view that has already been inflated. The generated subclass
 * looks up the views and passes them to the constructor, and it handles the rebinding cycle.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.BlPasswordInputView;
import cn.com.broadlink.uiwidget.R;

public abstract class DialogInputPasswordBinding extends ViewDataBinding {

    @NonNull
    public final BlPasswordInputView etPassword;

    @NonNull
    public final View horizontalLine;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;


    /**
     * Receives views that the subclass has already found by id; _localFieldCount is the number of
     * observable fields the binding tracks.
     */
    public DialogInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BlPasswordInputView etPassword, View horizontalLine, TextView title, TextView tvContent
        , TextView tvNegative, TextView tvPositive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.horizontalLine = horizontalLine;
        this.title = title;
        this.tvContent = tvContent;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @NonNull
    public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null component selects the default binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and no parent layout params are applied to it.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, attaching to
        // root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input_password, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input_password, null, false, component);
    }

    public static DialogInputPasswordBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static DialogInputPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_input_password, whose binding is a
        // DialogInputPasswordBinding.
        return (DialogInputPasswordBinding) bind(component, view, R.layout.dialog_input_password);
    }
}
