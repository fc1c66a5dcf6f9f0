/*
 * Binds the search bar layout: a LinearLayout root containing a BLInputTextView and an
 * ImageButton. inflate builds the view tree detached from parent, attaches it only on request, and
 * passes it to bind. bind finds et_search_content and then ib_search_content, throwing a
 * NullPointerException that names the first one missing.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewSearchBarInputBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BLInputTextView etSearchContent;

    @NonNull
    public final ImageButton ibSearchContent;

    private ViewSearchBarInputBinding(@NonNull LinearLayout rootView, @NonNull BLInputTextView etSearchContent,
            @NonNull ImageButton ibSearchContent) {
        this.rootView = rootView;
        this.etSearchContent = etSearchContent;
        this.ibSearchContent = ibSearchContent;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchBarInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchBarInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that parent only contributes layout params; addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_search_bar_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchBarInputBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.et_search_content;
            // The view found under this id must be a BLInputTextView or a subclass of it; any
            // other type throws ClassCastException, not the missing-view error.
            BLInputTextView etSearchContent = (BLInputTextView) ViewBindings.findChildViewById(rootView, R.id.et_search_content);
            if (etSearchContent == null) {
                break missingId;
            }

            id = R.id.ib_search_content;
            // Checked second, so if both views are absent the error names et_search_content.
            ImageButton ibSearchContent = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.ib_search_content);
            if (ibSearchContent == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, or the cast fails after both lookups have
            // succeeded.
            return new ViewSearchBarInputBinding((LinearLayout) rootView, etSearchContent, ibSearchContent);
        }
        // Example: if only ib_search_content is absent, id holds R.id.ib_search_content and its
        // full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
