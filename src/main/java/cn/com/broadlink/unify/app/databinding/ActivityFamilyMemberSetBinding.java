/*
 * Binds the member settings layout to typed fields: delete and set-admin buttons, the user icon,
 * an admin-settings container and four text views. Callers either use inflate, which creates the
 * layout and calls bind, or call bind on an existing root. bind looks up the eight ids in order
 * and builds the binding only when each is present; otherwise it throws with the name of the first
 * missing id.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityFamilyMemberSetBinding {
    private final LinearLayout rootView;
    public final Button btnDelete;
    public final Button btnSetAdmin;
    public final ImageView ivUserIcon;
    /**
     * A LinearLayout child of the root, distinct from rootView although both have the same type.
     */
    public final LinearLayout llAdminSet;
    public final TextView tvPermissionIllustrate;
    public final TextView tvPermissionIllustrateContent;
    public final TextView tvUserName;
    public final TextView tvUserType;

    /**
     * Private and called from bind alone, after eight successful lookups, so no public field is
     * null.
     */
    private ActivityFamilyMemberSetBinding(LinearLayout rootView, Button btnDelete,
                                           Button btnSetAdmin, ImageView ivUserIcon,
                                           LinearLayout llAdminSet,
                                           TextView tvPermissionIllustrate,
                                           TextView tvPermissionIllustrateContent,
                                           TextView tvUserName, TextView tvUserType) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnSetAdmin = btnSetAdmin;
        this.ivUserIcon = ivUserIcon;
        this.llAdminSet = llAdminSet;
        this.tvPermissionIllustrate = tvPermissionIllustrate;
        this.tvPermissionIllustrateContent = tvPermissionIllustrateContent;
        this.tvUserName = tvUserName;
        this.tvUserType = tvUserType;
    }

    /**
     * Returns rootView as View; getRootLayout gives the same object as a LinearLayout.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach, so the returned root is detached.
     */
    public static ActivityFamilyMemberSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFamilyMemberSetBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true, addView does it afterwards,
        // and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_family_member_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFamilyMemberSetBinding bind(View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Every id is set just before its lookup, so at a break it names the missing view. With
        // the first three found and ll_admin_set absent, id is R.id.ll_admin_set and the four text
        // views are skipped.
        missingId: {
            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_set_admin;
            Button btnSetAdmin = ViewBindings.findChildViewById(rootView, id);
            if (btnSetAdmin == null) {
                break missingId;
            }

            id = R.id.iv_user_icon;
            ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.ll_admin_set;
            // The lookup is generic, so the assignment casts to LinearLayout; a view with this id
            // of another type throws ClassCastException instead of reaching the break.
            LinearLayout llAdminSet = ViewBindings.findChildViewById(rootView, id);
            if (llAdminSet == null) {
                break missingId;
            }

            id = R.id.tv_permission_illustrate;
            TextView tvPermissionIllustrate = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionIllustrate == null) {
                break missingId;
            }

            id = R.id.tv_permission_illustrate_content;
            TextView tvPermissionIllustrateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionIllustrateContent == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_type;
            TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
            if (tvUserType == null) {
                break missingId;
            }

            // Runs only when all eight views were found; the root cast throws ClassCastException
            // for a root that is not a LinearLayout.
            return new ActivityFamilyMemberSetBinding((LinearLayout) rootView, btnDelete,
                    btnSetAdmin, ivUserIcon, llAdminSet, tvPermissionIllustrate,
                    tvPermissionIllustrateContent, tvUserName, tvUserType);
        }
        // getResourceName needs a defined resource id and yields a name of the form
        // package:id/entry, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
