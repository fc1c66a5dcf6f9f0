/*
 * Wraps a layout whose root view is itself a RecyclerView, so the binding's one public view and
 * its root are the same object. There is no child lookup, so bind can fail only on a null view or
 * on a root that is not a RecyclerView.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;

public final class FragmentSceneRecommendBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvRecommend;

    private FragmentSceneRecommendBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvRecommend) {
        this.rootView = rootView;
        this.rvRecommend = rvRecommend;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSceneRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment to the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSceneRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView that follows, which throws if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_scene_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSceneRecommendBinding bind(@NonNull View rootView) {
        // With no findChildViewById call to fail first, null input is rejected explicitly; the
        // exception message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast rather than searched, so rvRecommend and getRoot() return the same
        // view.
        RecyclerView rvRecommend = (RecyclerView) rootView;

        return new FragmentSceneRecommendBinding((RecyclerView) rootView, rvRecommend);
    }
}
