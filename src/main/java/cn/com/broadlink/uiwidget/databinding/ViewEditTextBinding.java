/*
 * Binds the view_edit_text layout, which holds an EditText and an ImageButton looked up by id, and
 * exposes the LinearLayout root a second time as llContent. inflate creates the layout and passes
 * the root to bind, which returns an instance or throws naming the first missing id.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.com.broadlink.uiwidget.R;

import androidx.viewbinding.ViewBindings;

public final class ViewEditTextBinding {
    private final LinearLayout rootView;

    public final EditText etPwd;

    public final ImageButton ivEye;

    /**
     * The same object as rootView, since bind assigns the root itself to this field.
     */
    public final LinearLayout llContent;

    private ViewEditTextBinding(LinearLayout rootView, EditText etPwd, ImageButton ivEye,
            LinearLayout llContent) {
        this.rootView = rootView;
        this.etPwd = etPwd;
        this.ivEye = ivEye;
        this.llContent = llContent;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static ViewEditTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching with false keeps root as the layout root; the parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewEditTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.et_pwd;
            EditText etPwd = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.iv_eye;
            ImageButton ivEye = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ivEye == null) {
                break missingId;
            }

            // The root is reused rather than looked up, so llContent can never be missing and
            // needs no id check; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout llContent = (LinearLayout) rootView;

            return new ViewEditTextBinding((LinearLayout) rootView, etPwd, ivEye, llContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
