/*
 * Provides the concrete binding for the email sign-up layout, turning a tagged view tree into the
 * typed fields of its abstract parent. The constructor calls mapBindings to collect the root and
 * the three id'd views into an array, passes them up by index, tags the root, and marks everything
 * dirty. The layout declares no variables and no observed fields. Rebinding therefore only clears
 * mDirtyFlags, which is read and written under this object's lock.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

public class FragmentAccountEmailSignUpBindingImpl extends FragmentAccountEmailSignUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so
        // v_email, tv_error_eamil and bt_commit occupy slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_email, 1);
        sViewsWithIds.put(R.id.tv_error_eamil, 2);
        sViewsWithIds.put(R.id.bt_commit, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAccountEmailSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root plus the three id'd views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAccountEmailSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must match the map above: slot 3 is bt_commit as a Button, slot 2 is
        // tv_error_eamil as a TextView, and slot 1 is v_email. A local field count of 0 means
        // nothing observable is tracked.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (BLInputTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout carried on the root before the binding attaches its own.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so the library can return the same binding
        // later for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit marks the binding as needing a pass; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is not stored and the call reports true
        // for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only resets the flags, so
            // hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
