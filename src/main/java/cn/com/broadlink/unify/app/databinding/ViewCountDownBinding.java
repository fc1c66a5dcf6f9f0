/*
 * Binds a LinearLayout-rooted layout that holds a password EditText, an ImageButton and a
 * TextView. bind looks up three children by id in the order et_pwd, iv_eye, tv_right and stops at
 * the first missing one with a NullPointerException naming it. llContent is not looked up, because
 * it is the root itself, so rootView and llContent refer to the same view.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.com.broadlink.unify.app.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewCountDownBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final ImageButton ivEye;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvRight;

    private ViewCountDownBinding(@NonNull LinearLayout rootView, @NonNull EditText etPwd, @NonNull ImageButton ivEye,
            @NonNull LinearLayout llContent, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.etPwd = etPwd;
        this.ivEye = ivEye;
        this.llContent = llContent;
        this.tvRight = tvRight;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that parent only provides layout params; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_count_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCountDownBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.et_pwd;
            EditText etPwd = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_pwd);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.iv_eye;
            ImageButton ivEye = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.iv_eye);
            if (ivEye == null) {
                break missingId;
            }

            // The root cannot be missing, so id is not updated here. The same object ends up in
            // both rootView and llContent.
            LinearLayout llContent = (LinearLayout) rootView;

            // id is reassigned before each lookup that can fail, so a missing tv_right is reported
            // as tv_right and not as iv_eye.
            id = R.id.tv_right;
            TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_right);
            if (tvRight == null) {
                break missingId;
            }

            // Casts the root to LinearLayout twice; a root of another type throws
            // ClassCastException.
            return new ViewCountDownBinding((LinearLayout) rootView, etPwd, ivEye, llContent, tvRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
