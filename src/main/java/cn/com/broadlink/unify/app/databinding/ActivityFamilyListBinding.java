/*
 * Binds the family list layout, a pull-to-refresh container and a RecyclerView, to typed fields.
 * inflate creates the FrameLayout root and passes it to bind, which finds both children and builds
 * the binding only when neither is missing.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.unify.app.R;

public final class ActivityFamilyListBinding {
    private final FrameLayout rootView;
    public final PtrClassicRefreshLayout pullRefreshView;
    public final RecyclerView rcvFamilyList;

    /**
     * Only bind calls this, after both lookups return non-null.
     */
    private ActivityFamilyListBinding(FrameLayout rootView,
                                      PtrClassicRefreshLayout pullRefreshView,
                                      RecyclerView rcvFamilyList) {
        this.rootView = rootView;
        this.pullRefreshView = pullRefreshView;
        this.rcvFamilyList = rcvFamilyList;
    }

    /**
     * Returns the FrameLayout root as View; getRootLayout returns the same object with its layout
     * type.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public FrameLayout getRootLayout() {
        return rootView;
    }

    /**
     * Null parent and no attach: the root comes back detached, with no parent layout params.
     */
    public static ActivityFamilyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFamilyListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Attaching is never left to the inflater; when attachToParent is true the root is added
        // here, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_family_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFamilyListBinding bind(View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // If pull_refresh_view is found and rcv_family_list is not, the break leaves id at
        // R.id.rcv_family_list and the exception names it.
        missingId: {
            id = R.id.pull_refresh_view;
            PtrClassicRefreshLayout pullRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshView == null) {
                break missingId;
            }

            id = R.id.rcv_family_list;
            RecyclerView rcvFamilyList = ViewBindings.findChildViewById(rootView, id);
            if (rcvFamilyList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ActivityFamilyListBinding((FrameLayout) rootView, pullRefreshView,
                    rcvFamilyList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
