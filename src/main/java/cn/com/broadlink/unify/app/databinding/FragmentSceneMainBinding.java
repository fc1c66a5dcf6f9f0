/*
 * Wraps the scene main layout, whose root is a LinearLayout holding a BLTabLayout and a
 * CustomViewPager. Both inflate overloads end in bind, which looks up each view by id and throws
 * if one is absent, so a successful result holds non-null references to both views.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.tablayout.BLTabLayout;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.ui.widget.CustomViewPager;

public final class FragmentSceneMainBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BLTabLayout tabGroup;
    @NonNull
    public final CustomViewPager vpContent;

    private FragmentSceneMainBinding(@NonNull LinearLayout rootView,
            @NonNull BLTabLayout tabGroup, @NonNull CustomViewPager vpContent) {
        this.rootView = rootView;
        this.tabGroup = tabGroup;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSceneMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSceneMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent still supplies layout params, then
        // attaches by hand; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_scene_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSceneMainBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so the error names the first view that was not
        // found.
        int id;
        // Any break leaves this block and falls through to the throw below; a successful lookup
        // returns from inside it.
        missingId: {
            id = R.id.tab_group;
            // findChildViewById searches the root's descendants but never matches the root view
            // itself.
            BLTabLayout tabGroup = ViewBindings.findChildViewById(rootView, R.id.tab_group);
            if (tabGroup == null) {
                break missingId;
            }

            id = R.id.vp_content;
            CustomViewPager vpContent = ViewBindings.findChildViewById(rootView, R.id.vp_content);
            if (vpContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here
            // rather than the missing-view error.
            return new FragmentSceneMainBinding((LinearLayout) rootView, tabGroup,
                    vpContent);
        }
        // getResourceName gives the full name in package:type/entry form, so a missing pager
        // yields a message ending in id/vp_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
