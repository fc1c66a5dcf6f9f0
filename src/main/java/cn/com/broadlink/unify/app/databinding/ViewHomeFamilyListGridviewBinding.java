/*
 * Wraps a layout whose root is itself a GridView and has no children to resolve. inflate inflates
 * detached, adds the root to parent only when asked, and then calls bind.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.broadlink.unify.app.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewHomeFamilyListGridviewBinding {
    @NonNull
    private final GridView rootView;

    private ViewHomeFamilyListGridviewBinding(@NonNull GridView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public GridView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeFamilyListGridviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeFamilyListGridviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.view_home_family_list_gridview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeFamilyListGridviewBinding bind(@NonNull View rootView) {
        // There are no child views to look up, so the only check is that rootView is non-null, and
        // the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a GridView fails this cast with ClassCastException.
        return new ViewHomeFamilyListGridviewBinding((GridView) rootView);
    }
}
