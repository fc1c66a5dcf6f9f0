/*
 * Binds a ConstraintLayout-rooted footer made of a ProgressBar, a TextView and two plain Views for
 * the left and right pieces. Both inflate overloads end in bind, which looks up the four children
 * in a fixed order and throws a NullPointerException naming the first absent id, so every field of
 * a returned instance is non-null. The class keeps no state beyond these view references and the
 * root returned by getRoot.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewCustomLoadmoreFooterBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar pbLoadMoreFooter;

    @NonNull
    public final TextView tvLoadMoreFooter;

    @NonNull
    public final View vLoadNoMoreLeft;

    @NonNull
    public final View vLoadNoMoreRight;

    private ViewCustomLoadmoreFooterBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbLoadMoreFooter,
            @NonNull TextView tvLoadMoreFooter, @NonNull View vLoadNoMoreLeft, @NonNull View vLoadNoMoreRight) {
        this.rootView = rootView;
        this.pbLoadMoreFooter = pbLoadMoreFooter;
        this.tvLoadMoreFooter = tvLoadMoreFooter;
        this.vLoadNoMoreLeft = vLoadNoMoreLeft;
        this.vLoadNoMoreRight = vLoadNoMoreRight;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomLoadmoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomLoadmoreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only for layout params; attaching is done by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_custom_loadmore_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomLoadmoreFooterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookup order only affects the error message: if pb_load_more_footer and
        // v_load_no_more_right are both absent, the exception names pb_load_more_footer, because
        // it is checked first.
        missingId: {
            id = R.id.pb_load_more_footer;
            ProgressBar pbLoadMoreFooter = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_load_more_footer);
            if (pbLoadMoreFooter == null) {
                break missingId;
            }

            id = R.id.tv_load_more_footer;
            TextView tvLoadMoreFooter = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_load_more_footer);
            if (tvLoadMoreFooter == null) {
                break missingId;
            }

            id = R.id.v_load_no_more_left;
            // Kept as a plain View with no cast, so any view type carrying this id is accepted;
            // the same holds for the right-hand view.
            View vLoadNoMoreLeft = ViewBindings.findChildViewById(rootView, R.id.v_load_no_more_left);
            if (vLoadNoMoreLeft == null) {
                break missingId;
            }

            id = R.id.v_load_no_more_right;
            View vLoadNoMoreRight = ViewBindings.findChildViewById(rootView, R.id.v_load_no_more_right);
            if (vLoadNoMoreRight == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all four lookups have succeeded.
            return new ViewCustomLoadmoreFooterBinding((ConstraintLayout) rootView, pbLoadMoreFooter, tvLoadMoreFooter,
                    vLoadNoMoreLeft, vLoadNoMoreRight);
        }
        // getResourceName returns the full name, including package and type, rather than only the
        // entry, so the message points to the exact resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
