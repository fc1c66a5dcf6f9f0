/*
 * Gives typed access to the single text view of the ptr_load_more_default_footer layout, under a
 * RelativeLayout root. inflate creates the layout and hands the root to bind. bind finds the text
 * view by id and either returns an instance holding it and the root, or throws naming the id it
 * could not find.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.R;

import androidx.viewbinding.ViewBindings;

public final class PtrLoadMoreDefaultFooterBinding {
    private final RelativeLayout rootView;

    public final TextView cubeViewsLoadMoreDefaultFooterTextView;

    private PtrLoadMoreDefaultFooterBinding(RelativeLayout rootView,
            TextView cubeViewsLoadMoreDefaultFooterTextView) {
        this.rootView = rootView;
        this.cubeViewsLoadMoreDefaultFooterTextView = cubeViewsLoadMoreDefaultFooterTextView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }

    public static PtrLoadMoreDefaultFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PtrLoadMoreDefaultFooterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root rather than the parent; the
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ptr_load_more_default_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PtrLoadMoreDefaultFooterBinding bind(View rootView) {
        int id;
        // With only one required view, a break can only mean
        // cube_views_load_more_default_footer_text_view is absent, and id still holds it for the
        // message.
        missingId: {
            id = R.id.cube_views_load_more_default_footer_text_view;
            TextView cubeViewsLoadMoreDefaultFooterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cubeViewsLoadMoreDefaultFooterTextView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new PtrLoadMoreDefaultFooterBinding((RelativeLayout) rootView,
                    cubeViewsLoadMoreDefaultFooterTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
