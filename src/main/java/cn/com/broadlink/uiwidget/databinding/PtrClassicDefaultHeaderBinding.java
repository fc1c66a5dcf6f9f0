/*
 * Wraps the views of the ptr_classic_default_header layout so callers get a rotating image, its
 * container, the title and last-update texts, the text row and a progress bar as typed fields.
 * Either inflate builds the layout and hands its root to bind, or a caller with a root it already
 * has calls bind directly. bind resolves the six child ids in a fixed order and either returns one
 * instance holding them all or throws, naming the first id not found.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

import androidx.viewbinding.ViewBindings;

public final class PtrClassicDefaultHeaderBinding {
    /**
     * Root of the inflated layout, kept private so it is reached only through getRoot and
     * getRootLayout.
     */
    private final LinearLayout rootView;

    public final ImageView ptrClassicHeaderRotateView;

    public final FrameLayout ptrClassicHeaderRotateViewContainer;

    public final TextView ptrClassicHeaderRotateViewHeaderLastUpdate;

    public final LinearLayout ptrClassicHeaderRotateViewHeaderText;

    public final TextView ptrClassicHeaderRotateViewHeaderTitle;

    public final ProgressBar ptrClassicHeaderRotateViewProgressbar;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * non-null.
     */
    private PtrClassicDefaultHeaderBinding(LinearLayout rootView, ImageView ptrClassicHeaderRotateView,
            FrameLayout ptrClassicHeaderRotateViewContainer,
            TextView ptrClassicHeaderRotateViewHeaderLastUpdate,
            LinearLayout ptrClassicHeaderRotateViewHeaderText,
            TextView ptrClassicHeaderRotateViewHeaderTitle,
            ProgressBar ptrClassicHeaderRotateViewProgressbar) {
        this.rootView = rootView;
        this.ptrClassicHeaderRotateView = ptrClassicHeaderRotateView;
        this.ptrClassicHeaderRotateViewContainer = ptrClassicHeaderRotateViewContainer;
        this.ptrClassicHeaderRotateViewHeaderLastUpdate = ptrClassicHeaderRotateViewHeaderLastUpdate;
        this.ptrClassicHeaderRotateViewHeaderText = ptrClassicHeaderRotateViewHeaderText;
        this.ptrClassicHeaderRotateViewHeaderTitle = ptrClassicHeaderRotateViewHeaderTitle;
        this.ptrClassicHeaderRotateViewProgressbar = ptrClassicHeaderRotateViewProgressbar;
    }

    /**
     * Serves callers that expect a plain View, while getRootLayout keeps the LinearLayout type.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static PtrClassicDefaultHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PtrClassicDefaultHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand keeps the returned value the layout root,
        // because with true LayoutInflater would return the parent instead. The parent must be
        // non-null when attachToParent is true, or addView fails.
        View root = inflater.inflate(R.layout.ptr_classic_default_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PtrClassicDefaultHeaderBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so breaking out of this labelled block leaves
        // id set to the first missing view. For example, if the rotate view and container are
        // found but the last-update text is not, id is the last-update id and the error names it.
        missingId: {
            id = R.id.ptr_classic_header_rotate_view;
            ImageView ptrClassicHeaderRotateView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ptrClassicHeaderRotateView == null) {
                break missingId;
            }

            id = R.id.ptr_classic_header_rotate_view_container;
            FrameLayout ptrClassicHeaderRotateViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (ptrClassicHeaderRotateViewContainer == null) {
                break missingId;
            }

            id = R.id.ptr_classic_header_rotate_view_header_last_update;
            TextView ptrClassicHeaderRotateViewHeaderLastUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ptrClassicHeaderRotateViewHeaderLastUpdate == null) {
                break missingId;
            }

            id = R.id.ptr_classic_header_rotate_view_header_text;
            LinearLayout ptrClassicHeaderRotateViewHeaderText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ptrClassicHeaderRotateViewHeaderText == null) {
                break missingId;
            }

            id = R.id.ptr_classic_header_rotate_view_header_title;
            TextView ptrClassicHeaderRotateViewHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ptrClassicHeaderRotateViewHeaderTitle == null) {
                break missingId;
            }

            id = R.id.ptr_classic_header_rotate_view_progressbar;
            ProgressBar ptrClassicHeaderRotateViewProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (ptrClassicHeaderRotateViewProgressbar == null) {
                break missingId;
            }

            // The root is cast without a lookup, so a root that is not a LinearLayout fails here
            // with ClassCastException rather than the missing-id error.
            return new PtrClassicDefaultHeaderBinding((LinearLayout) rootView,
                    ptrClassicHeaderRotateView, ptrClassicHeaderRotateViewContainer,
                    ptrClassicHeaderRotateViewHeaderLastUpdate,
                    ptrClassicHeaderRotateViewHeaderText, ptrClassicHeaderRotateViewHeaderTitle,
                    ptrClassicHeaderRotateViewProgressbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
