/*
 * Binds the family member management layout to typed fields: an add-member image, an invite row, a
 * pull-to-refresh container, the member RecyclerView and three text views. inflate builds the
 * layout and hands the root to bind, which searches the seven ids in a fixed order and returns a
 * binding only when all are found. The binding holds these references and nothing else.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout;
import cn.com.broadlink.unify.app.R;

public final class ActivityFamilyMemberManagentBinding {
    private final LinearLayout rootView;
    public final ImageView ivPhotoAddMember;
    public final RelativeLayout llInviteMember;
    public final PtrClassicRefreshLayout pullRefreshView;
    public final RecyclerView rcwMemberList;
    public final TextView tvAllMember;
    public final TextView tvInviteMember;
    public final TextView tvInviteMemberHint;

    /**
     * Private constructor called only from bind after every lookup has succeeded, so all seven
     * fields are non-null.
     */
    private ActivityFamilyMemberManagentBinding(LinearLayout rootView,
                                                ImageView ivPhotoAddMember,
                                                RelativeLayout llInviteMember,
                                                PtrClassicRefreshLayout pullRefreshView,
                                                RecyclerView rcwMemberList,
                                                TextView tvAllMember,
                                                TextView tvInviteMember,
                                                TextView tvInviteMemberHint) {
        this.rootView = rootView;
        this.ivPhotoAddMember = ivPhotoAddMember;
        this.llInviteMember = llInviteMember;
        this.pullRefreshView = pullRefreshView;
        this.rcwMemberList = rcwMemberList;
        this.tvAllMember = tvAllMember;
        this.tvInviteMember = tvInviteMember;
        this.tvInviteMemberHint = tvInviteMemberHint;
    }

    /**
     * Same root as getRootLayout, returned as View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Equivalent to inflating into a null parent without attaching.
     */
    public static ActivityFamilyMemberManagentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFamilyMemberManagentBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent, boolean attachToParent) {
        // Attach is always false on inflation; with attachToParent true the root is then added
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_family_member_managent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFamilyMemberManagentBinding bind(View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Lookups stop at the first null: if rcw_member_list is missing, id is
        // R.id.rcw_member_list at the break and the three text views are never searched.
        missingId: {
            id = R.id.iv_photo_add_member;
            ImageView ivPhotoAddMember = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoAddMember == null) {
                break missingId;
            }

            id = R.id.ll_invite_member;
            // The generic lookup result is cast to the declared type on assignment, so a view with
            // this id that is not a RelativeLayout throws ClassCastException instead of breaking.
            RelativeLayout llInviteMember = ViewBindings.findChildViewById(rootView, id);
            if (llInviteMember == null) {
                break missingId;
            }

            id = R.id.pull_refresh_view;
            PtrClassicRefreshLayout pullRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshView == null) {
                break missingId;
            }

            id = R.id.rcw_member_list;
            RecyclerView rcwMemberList = ViewBindings.findChildViewById(rootView, id);
            if (rcwMemberList == null) {
                break missingId;
            }

            id = R.id.tv_all_member;
            TextView tvAllMember = ViewBindings.findChildViewById(rootView, id);
            if (tvAllMember == null) {
                break missingId;
            }

            id = R.id.tv_invite_member;
            TextView tvInviteMember = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteMember == null) {
                break missingId;
            }

            id = R.id.tv_invite_member_hint;
            TextView tvInviteMemberHint = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteMemberHint == null) {
                break missingId;
            }

            // Reached only after all seven lookups; a root that is not a LinearLayout fails the
            // cast with ClassCastException.
            return new ActivityFamilyMemberManagentBinding((LinearLayout) rootView,
                    ivPhotoAddMember, llInviteMember, pullRefreshView, rcwMemberList, tvAllMember,
                    tvInviteMember, tvInviteMemberHint);
        }
        // The message uses the resource name, in package:id/entry form, of the id left by the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
