/*
 * Abstract data-binding base for the title bar layout, exposing its eight views as final fields
 * that the constructor sets once. Every static inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with R.layout.title_bar_layout, and the library then
 * picks the concrete subclass for that layout. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The single-argument inflate always inflates detached,
 * with a null parent.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class TitleBarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftContainerLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView rightBtn;

    @NonNull
    public final LinearLayout rightContainerLayout;

    @NonNull
    public final TextView subTitleView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final LinearLayout titleNameLayout;

    @NonNull
    public final TextView titleView;

    // Receives views that the subclass has already resolved and passes the count of observable
    // local fields on to ViewDataBinding. The view arguments are positional, so their order must
    // match what the subclass supplies.
    public TitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout leftContainerLayout, ProgressBar progressBar, ImageView rightBtn,
            LinearLayout rightContainerLayout, TextView subTitleView, RelativeLayout titleLayout,
            LinearLayout titleNameLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainerLayout = leftContainerLayout;
        this.progressBar = progressBar;
        this.rightBtn = rightBtn;
        this.rightContainerLayout = rightContainerLayout;
        this.subTitleView = subTitleView;
        this.titleLayout = titleLayout;
        this.titleNameLayout = titleNameLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the root gets no layout params from any parent; use the
        // four-argument overload to supply one.
        return ViewDataBinding.<TitleBarLayoutBinding>inflateInternal(inflater, R.layout.title_bar_layout, null, false, component);
    }

    @NonNull
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must be non-null so that the inflated view can be added
        // to it.
        return ViewDataBinding.<TitleBarLayoutBinding>inflateInternal(inflater, R.layout.title_bar_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TitleBarLayoutBinding bind(@NonNull View view) {
        // Uses the default component, so the result matches inflating with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with this layout id. The cast holds only because
        // that layout id maps to a TitleBarLayoutBinding subclass.
        return (TitleBarLayoutBinding)bind(component, view, R.layout.title_bar_layout);
    }
}
