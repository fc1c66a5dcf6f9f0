/*
 * Binds a home family list row, a FrameLayout with the family icon, a selection mark and the
 * family name. inflate builds the row and bind resolves the three children by ID. bind throws on
 * the first missing child, naming it by resource name. Otherwise it keeps them in final fields
 * next to the root returned by getRoot.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemHomeFamilyListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivFamilyIcon;

    @NonNull
    public final ImageView ivFamilySelected;

    @NonNull
    public final TextView tvFamilyName;

    /**
     * Reached only from bind with three verified children.
     */
    private ItemHomeFamilyListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFamilyIcon,
            @NonNull ImageView ivFamilySelected, @NonNull TextView tvFamilyName) {
        this.rootView = rootView;
        this.ivFamilyIcon = ivFamilyIcon;
        this.ivFamilySelected = ivFamilySelected;
        this.tvFamilyName = tvFamilyName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeFamilyListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot apply the root's layout attributes, and the caller
        // attaches the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeFamilyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the row root is returned for bind to search.
        View root = inflater.inflate(R.layout.item_home_family_list_item, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeFamilyListItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the failure branch reports the right view.
        int id;
        missingId: {
            // Lookup order is icon, selected mark, then name; only the first missing one is
            // reported.
            id = R.id.iv_family_icon;
            ImageView ivFamilyIcon = ViewBindings.findChildViewById(rootView, R.id.iv_family_icon);
            if (ivFamilyIcon == null) {
                break missingId;
            }

            id = R.id.iv_family_selected;
            ImageView ivFamilySelected = ViewBindings.findChildViewById(rootView, R.id.iv_family_selected);
            if (ivFamilySelected == null) {
                break missingId;
            }

            id = R.id.tv_family_name;
            TextView tvFamilyName = ViewBindings.findChildViewById(rootView, R.id.tv_family_name);
            if (tvFamilyName == null) {
                break missingId;
            }

            // The cast to FrameLayout throws if the layout's root has a different type.
            return new ItemHomeFamilyListItemBinding((FrameLayout) rootView, ivFamilyIcon, ivFamilySelected,
                    tvFamilyName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
