/*
 * Gives typed access to a layout whose FrameLayout root holds a single ListView. inflate always
 * inflates detached and then calls bind, which finds the list by id and throws a
 * NullPointerException naming that id if it is absent, so an instance never holds a null list.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TitleBarMoreListviewLayoutBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView moreListView;

    private TitleBarMoreListviewLayoutBinding(@NonNull FrameLayout rootView, @NonNull ListView moreListView) {
        this.rootView = rootView;
        this.moreListView = moreListView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarMoreListviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarMoreListviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout params apply to the root, while the separate addView
        // below decides whether to attach. attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.title_bar_more_listview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarMoreListviewLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // With only one required view, the block either returns a binding or falls through to the
        // error with id set to more_list_view.
        missingId: {
            id = R.id.more_list_view;
            ListView moreListView = (ListView) ViewBindings.findChildViewById(rootView, R.id.more_list_view);
            if (moreListView == null) {
                break missingId;
            }

            // The root must be a FrameLayout; otherwise the cast throws ClassCastException rather
            // than the missing-view error.
            return new TitleBarMoreListviewLayoutBinding((FrameLayout) rootView, moreListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
