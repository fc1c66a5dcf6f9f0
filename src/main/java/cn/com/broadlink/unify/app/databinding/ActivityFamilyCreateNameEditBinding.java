/*
 * Binds the family-name entry layout, a next button, a name input and an error hint text, to typed
 * fields. inflate inflates the layout and passes the root to bind. bind searches each id and
 * returns a binding only when all three views are present; otherwise it throws, naming the first
 * one missing.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityFamilyCreateNameEditBinding {
    private final LinearLayout rootView;
    public final Button btnNext;
    public final BLInputTextView itvFamilyName;
    public final TextView tvErrorHint;

    /**
     * Private; reached only from bind once btnNext, itvFamilyName and tvErrorHint are all
     * non-null.
     */
    private ActivityFamilyCreateNameEditBinding(LinearLayout rootView,
                                                Button btnNext,
                                                BLInputTextView itvFamilyName,
                                                TextView tvErrorHint) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.itvFamilyName = itvFamilyName;
        this.tvErrorHint = tvErrorHint;
    }

    /**
     * Returns the same LinearLayout as getRootLayout, typed as View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static ActivityFamilyCreateNameEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFamilyCreateNameEditBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; with attachToParent true the root is added by addView
        // afterwards, which throws NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.activity_family_create_name_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFamilyCreateNameEditBinding bind(View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // The checks run in the order btn_next, itv_family_name, tv_error_hint; if btn_next is
        // missing the block exits at once with id still R.id.btn_next.
        missingId: {
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.itv_family_name;
            BLInputTextView itvFamilyName = ViewBindings.findChildViewById(rootView, id);
            if (itvFamilyName == null) {
                break missingId;
            }

            id = R.id.tv_error_hint;
            TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorHint == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new ActivityFamilyCreateNameEditBinding((LinearLayout) rootView, btnNext,
                    itvFamilyName, tvErrorHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
