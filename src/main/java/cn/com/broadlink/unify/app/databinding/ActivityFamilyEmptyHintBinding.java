/*
 * Binds the layout shown when there is no family: a create button, a hint text and a title text. A
 * caller inflates through inflate or passes an existing root to bind. bind checks the three ids in
 * order and either builds the binding or throws with the name of the first id not found.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityFamilyEmptyHintBinding {
    /**
     * Private root; getRoot and getRootLayout return it as View and as LinearLayout.
     */
    private final LinearLayout rootView;
    public final Button btnCreateFamily;
    public final TextView tvCreateFamilyHint;
    public final TextView tvCreateFamilyTitle;

    /**
     * Only bind constructs instances, so each public field is non-null.
     */
    private ActivityFamilyEmptyHintBinding(LinearLayout rootView,
                                           Button btnCreateFamily,
                                           TextView tvCreateFamilyHint,
                                           TextView tvCreateFamilyTitle) {
        this.rootView = rootView;
        this.btnCreateFamily = btnCreateFamily;
        this.tvCreateFamilyHint = tvCreateFamilyHint;
        this.tvCreateFamilyTitle = tvCreateFamilyTitle;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Null parent and no attach: the root is returned detached.
     */
    public static ActivityFamilyEmptyHintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFamilyEmptyHintBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; attaching happens through addView
        // afterwards, and bind receives the same root either way.
        View root = inflater.inflate(R.layout.activity_family_empty_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFamilyEmptyHintBinding bind(View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Leaving the block by break skips the constructor. id then holds the failed id, for
        // example R.id.tv_create_family_hint when only the hint is absent, and the title is not
        // searched.
        missingId: {
            id = R.id.btn_create_family;
            Button btnCreateFamily = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateFamily == null) {
                break missingId;
            }

            id = R.id.tv_create_family_hint;
            TextView tvCreateFamilyHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateFamilyHint == null) {
                break missingId;
            }

            id = R.id.tv_create_family_title;
            TextView tvCreateFamilyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateFamilyTitle == null) {
                break missingId;
            }

            // Casting fails with ClassCastException when the root is a different view type.
            return new ActivityFamilyEmptyHintBinding((LinearLayout) rootView, btnCreateFamily,
                    tvCreateFamilyHint, tvCreateFamilyTitle);
        }
        // The message is built from the resource entry name, so it reads Missing required view
        // with ID: followed by a name of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
