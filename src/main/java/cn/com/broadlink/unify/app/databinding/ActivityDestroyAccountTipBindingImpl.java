/*
 * Concrete binding for the account-destruction tip layout; it locates the views by id and tracks
 * whether a rebind is pending. The static table maps each view id to a slot in the array built by
 * mapBindings. The private constructor reads slots 1 to 11 into the parent's fields and slot 0 as
 * the root LinearLayout. No variables or expressions are bound here, so executeBindings only
 * clears the dirty flag that invalidateAll sets.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.com.broadlink.unify.app.R;

public class ActivityDestroyAccountTipBindingImpl extends ActivityDestroyAccountTipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot numbers here must match the indices the private constructor reads, for example
        // btn_email_auth at slot 11 becomes btnEmailAuth.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_title, 1);
        sViewsWithIds.put(R.id.tip_title_one, 2);
        sViewsWithIds.put(R.id.tv_content_one, 3);
        sViewsWithIds.put(R.id.tv_title_two, 4);
        sViewsWithIds.put(R.id.tv_content_two, 5);
        sViewsWithIds.put(R.id.tv_title_three, 6);
        sViewsWithIds.put(R.id.tv_content_three, 7);
        sViewsWithIds.put(R.id.tv_content_four, 8);
        sViewsWithIds.put(R.id.tv_content_five, 9);
        sViewsWithIds.put(R.id.btn_msg_auth, 10);
        sViewsWithIds.put(R.id.btn_email_auth, 11);
    }

    public ActivityDestroyAccountTipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: index 0 for the root view plus the eleven ids listed in the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityDestroyAccountTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[11], (Button) bindings[10], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4]);
        // Set to all bits first; invalidateAll below then replaces it with 1 and schedules a
        // rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings so reads and writes of the
        // flag stay consistent.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores both the id and the value and reports true.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to push into views, so binding only marks the state clean and
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
