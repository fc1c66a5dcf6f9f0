/*
 * Data-binding base for the search screen. It holds the cancel text button, the search bar row,
 * the result RecyclerView, the empty-result text and the binding of an included search input
 * layout. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, keyed on activity_common_search, which build the concrete subclass.
 * Overloads without a component pass null.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;

public abstract class ActivityCommonSearchBinding extends ViewDataBinding {
    public final TextView btnCancel;

    public final LinearLayout llSearchBar;

    public final RecyclerView rcvSearchProduct;

    public final TextView tvSerarchEmpty;

    /**
     * This is a nested binding for the included layout rather than a view; the subclass passes
     * null when the include was not found.
     */
    public final ViewSearchBarInputBinding viewSearchBarInput;

    public ActivityCommonSearchBinding(Object obj, View view, int i, TextView textView, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView2, ViewSearchBarInputBinding viewSearchBarInputBinding) {
        super(obj, view, i);
        this.btnCancel = textView;
        this.llSearchBar = linearLayout;
        this.rcvSearchProduct = recyclerView;
        this.tvSerarchEmpty = textView2;
        this.viewSearchBarInput = viewSearchBarInputBinding;
    }

    public static ActivityCommonSearchBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityCommonSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // When z is true the root is added to viewGroup, so viewGroup must then be non-null; obj
        // is the component, or null.
        return (ActivityCommonSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_common_search, viewGroup, z, obj);
    }

    @Deprecated
    public static ActivityCommonSearchBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityCommonSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_common_search, null, false, obj);
    }

    public static ActivityCommonSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static ActivityCommonSearchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ActivityCommonSearchBinding bind(View view, Object obj) {
        // The layout id, not the view, chooses the binding class, so view must be the root of this
        // layout for the cast to hold.
        return (ActivityCommonSearchBinding) ViewDataBinding.bind(obj, view, R.layout.activity_common_search);
    }
}
