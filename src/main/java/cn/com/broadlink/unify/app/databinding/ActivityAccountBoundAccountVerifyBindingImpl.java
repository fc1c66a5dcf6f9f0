/*
 * Implements the bound-account verify binding for a layout with no variables and no observed
 * fields. A static table maps four view ids to slots in the array that mapBindings fills from the
 * root. The private constructor takes the views from those slots, hands them to the parent class
 * and schedules a rebind. One dirty flag records pending work, and executeBindings only clears it
 * because there are no values to write.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public class ActivityAccountBoundAccountVerifyBindingImpl extends ActivityAccountBoundAccountVerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and slot 0 is the root. That gives the
        // total of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_tel_number, 1);
        sViewsWithIds.put(R.id.v_verify_code, 2);
        sViewsWithIds.put(R.id.tv_error, 3);
        sViewsWithIds.put(R.id.bt_commit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountBoundAccountVerifyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBoundAccountVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must match the table above: 4 is bt_commit, 3 is tv_error, 1 is tv_tel_number
        // and 2 is v_verify_code. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag set on the root layout view, now that the mapping step has run.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so all fields are assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because this binding has a single kind of pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing needs writing to the views, so clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
