/*
 * Gives typed access to the four named views of the country-search layout, whose root is a
 * LinearLayout. Both inflate overloads create the layout and pass its root to bind. bind looks up
 * every child by id and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivityAccountCountrySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final LinearLayout llSearchBar;

    @NonNull
    public final RecyclerView rcvSearchProduct;

    @NonNull
    public final TextView tvSerarchEmpty;

    private ActivityAccountCountrySearchBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancel, @NonNull LinearLayout llSearchBar,
            @NonNull RecyclerView rcvSearchProduct, @NonNull TextView tvSerarchEmpty) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.llSearchBar = llSearchBar;
        this.rcvSearchProduct = rcvSearchProduct;
        this.tvSerarchEmpty = tvSerarchEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountCountrySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached, so the caller must add getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountCountrySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching. The root takes the parent's layout
        // parameters but is added only in the next step, and only when attachToParent is true. A
        // true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_account_country_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child still throws even though the root may
        // already sit in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAccountCountrySearchBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // The labelled block lets each failed lookup skip the constructor call and jump to the
        // error path, with id still holding the id that failed. Lookups run in a fixed order:
        // btn_cancel, ll_search_bar, rcv_search_product, tv_serarch_empty.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.ll_search_bar;
            LinearLayout llSearchBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSearchBar == null) {
                break missingId;
            }

            id = R.id.rcv_search_product;
            RecyclerView rcvSearchProduct = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvSearchProduct == null) {
                break missingId;
            }

            id = R.id.tv_serarch_empty;
            TextView tvSerarchEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSerarchEmpty == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so a root of any other type throws
            // ClassCastException instead of the missing-view error.
            return new ActivityAccountCountrySearchBinding((LinearLayout) rootView, btnCancel,
                    llSearchBar, rcvSearchProduct, tvSerarchEmpty);
        }
        // This turns the numeric id left by the failed lookup into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
