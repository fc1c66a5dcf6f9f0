/*
 * Binds the footer layout, whose root doubles as the add-device container, and its single text
 * view. inflate creates the layout and passes the root to bind. bind checks for tv_add and either
 * builds the binding or throws naming that ID.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

public final class ItemFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind takes the root view itself for this
     * field.
     */
    @NonNull
    public final ConstraintLayout clAddDevice;

    @NonNull
    public final TextView tvAdd;

    private ItemFooterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAddDevice,
            @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.clAddDevice = clAddDevice;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment stays off so the footer root is returned and can be bound; a parent, if
        // given, only sets its layout parameters.
        View root = inflater.inflate(R.layout.item_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFooterBinding bind(@NonNull View rootView) {
        // tv_add is the only ID ever assigned, so it is the only name the failure message can
        // report.
        int id;
        missingId: {
            // Taken from the root by a cast rather than a lookup, because the child search covers
            // only descendants and the root itself carries this ID.
            ConstraintLayout clAddDevice = (ConstraintLayout) rootView;

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, R.id.tv_add);
            if (tvAdd == null) {
                break missingId;
            }

            return new ItemFooterBinding((ConstraintLayout) rootView, clAddDevice, tvAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
