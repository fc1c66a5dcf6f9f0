/*
 * Wraps the scene list layout, which has a FrameLayout root and nine child views: an add button,
 * three container groups, an empty-state image and text, a ProgressBar, a pull-to-refresh
 * container and a RecyclerView. Inflation always goes through bind, which checks the views one by
 * one in a fixed order. The first one it cannot find stops the search and ends in a
 * NullPointerException naming its id. A binding that is returned therefore holds all nine views.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.unify.app.R;

public final class FragmentSceneMeUpdateBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Kept separate from the public fields and exposed through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnAdd;
    @NonNull
    public final FrameLayout groupContent;
    @NonNull
    public final ConstraintLayout groupEmpty;
    @NonNull
    public final FrameLayout groupInitQuery;
    @NonNull
    public final AppCompatImageView ivEmpty;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final PtrClassicRefreshLayout pullRefreshView;
    @NonNull
    public final RecyclerView rcvSceneList;
    @NonNull
    public final TextView tvEmptyDsc;

    private FragmentSceneMeUpdateBinding(@NonNull FrameLayout rootView, @NonNull Button btnAdd,
            @NonNull FrameLayout groupContent, @NonNull ConstraintLayout groupEmpty,
            @NonNull FrameLayout groupInitQuery, @NonNull AppCompatImageView ivEmpty,
            @NonNull ProgressBar pbLoading, @NonNull PtrClassicRefreshLayout pullRefreshView,
            @NonNull RecyclerView rcvSceneList, @NonNull TextView tvEmptyDsc) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.groupContent = groupContent;
        this.groupEmpty = groupEmpty;
        this.groupInitQuery = groupInitQuery;
        this.ivEmpty = ivEmpty;
        this.pbLoading = pbLoading;
        this.pullRefreshView = pullRefreshView;
        this.rcvSceneList = rcvSceneList;
        this.tvEmptyDsc = tvEmptyDsc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSceneMeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSceneMeUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false whatever attachToParent is, so the parent is used only for
        // layout params until the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_scene_me_update, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here with
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSceneMeUpdateBinding bind(@NonNull View rootView) {
        // Updated before each lookup; every break comes after an assignment, which keeps id
        // definitely assigned at the throw.
        int id;
        missingId: {
            // The lookups run in a fixed order starting with btn_add; if both btn_add and
            // pb_loading are absent, only btn_add is reported.
            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, R.id.btn_add);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.group_content;
            FrameLayout groupContent = ViewBindings.findChildViewById(rootView, R.id.group_content);
            if (groupContent == null) {
                break missingId;
            }

            id = R.id.group_empty;
            // The generic result is cast at the assignment, so a view with this id but of another
            // type throws ClassCastException instead of failing the null check.
            ConstraintLayout groupEmpty = ViewBindings.findChildViewById(rootView, R.id.group_empty);
            if (groupEmpty == null) {
                break missingId;
            }

            id = R.id.group_init_query;
            // groupInitQuery and groupContent are both FrameLayouts but are looked up under
            // distinct ids.
            FrameLayout groupInitQuery = ViewBindings.findChildViewById(rootView, R.id.group_init_query);
            if (groupInitQuery == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.iv_empty);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.pull_refresh_view;
            // The refresh container comes from the uiwidget library and is found like any other
            // descendant.
            PtrClassicRefreshLayout pullRefreshView = ViewBindings.findChildViewById(rootView, R.id.pull_refresh_view);
            if (pullRefreshView == null) {
                break missingId;
            }

            id = R.id.rcv_scene_list;
            // The list is a descendant of the root, not the root itself, unlike the recommend
            // binding where the RecyclerView is the root.
            RecyclerView rcvSceneList = ViewBindings.findChildViewById(rootView, R.id.rcv_scene_list);
            if (rcvSceneList == null) {
                break missingId;
            }

            id = R.id.tv_empty_dsc;
            TextView tvEmptyDsc = ViewBindings.findChildViewById(rootView, R.id.tv_empty_dsc);
            if (tvEmptyDsc == null) {
                break missingId;
            }

            // The root has to be a FrameLayout; any other type throws ClassCastException here.
            return new FragmentSceneMeUpdateBinding((FrameLayout) rootView, btnAdd, groupContent,
                    groupEmpty, groupInitQuery, ivEmpty, pbLoading, pullRefreshView, rcvSceneList,
                    tvEmptyDsc);
        }
        // Converts the last id tried into a readable resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
