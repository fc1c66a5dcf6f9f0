/*
 * Binds the activity_scene_select_device layout: a list, plus an empty-state group holding an
 * image and a description text, all under a ConstraintLayout root. Inflating or binding an
 * existing view both lead to bind. bind checks four required ids in order and either constructs
 * the instance or throws a NullPointerException naming the first one it could not find. Callers
 * then toggle or fill these fixed view references, while getRoot supplies the tree itself.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ActivitySceneSelectDeviceBinding {

    /**
     * Reached only through getRoot; it is the same view object bind was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final AppCompatImageView ivEmpty;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvEmptyDsc;

    private ActivitySceneSelectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull AppCompatImageView ivEmpty,
      @NonNull RecyclerView rvContent, @NonNull TextView tvEmptyDsc) {
        this.rootView = rootView;
        this.clEmpty = clEmpty;
        this.ivEmpty = ivEmpty;
        this.rvContent = rvContent;
        this.tvEmptyDsc = tvEmptyDsc;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySceneSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySceneSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; the root is never attached during
        // inflation itself.
        View root = inflater.inflate(R.layout.activity_scene_select_device, parent, false);
        // Attaching with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySceneSelectDeviceBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The empty-state container is checked first, then its image, the list and the
        // description. If, say, iv_empty and tv_empty_dsc are both absent, the error reports
        // iv_empty.
        missingId: {
            id = R.id.cl_empty;
            ConstraintLayout clEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            AppCompatImageView ivEmpty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            // The rv_content id also appears in other layouts; the lookup is scoped to rootView,
            // so only this tree's view is found.
            id = R.id.rv_content;
            RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_empty_dsc;
            TextView tvEmptyDsc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDsc == null) {
                break missingId;
            }

            // Each reference is final, so a view re-created in the tree is not reflected here
            // without calling bind again.
            return new ActivitySceneSelectDeviceBinding((ConstraintLayout) rootView, clEmpty, ivEmpty,
                rvContent, tvEmptyDsc);
        }
        // Converts the failing id into its full resource name so the exception message identifies
        // the view directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
