/*
 * Connects the inflated phone sign-up fragment layout to the four view fields of its base binding.
 * The constructor has mapBindings walk the root into a five-slot array and then casts each slot
 * into the base constructor. Slot 0 is the root, and slots 1 to 4 are the views listed in
 * sViewsWithIds. The layout binds no variables or observables, so the dirty-flag cycle only marks
 * and clears a single bit.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

public class FragmentAccountPhoneSignUpBindingImpl extends FragmentAccountPhoneSignUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot in the bindings array that the view with that id fills. The
        // casts in the private constructor rely on this order, so bt_commit must land in slot 1 as
        // a Button and v_tel_number in slot 4 as a BLInputTextView.
        sViewsWithIds.put(R.id.bt_commit, 1);
        sViewsWithIds.put(R.id.tv_error_phone, 2);
        sViewsWithIds.put(R.id.tv_tel_pre, 3);
        sViewsWithIds.put(R.id.v_tel_number, 4);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to bit 0. Any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAccountPhoneSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAccountPhoneSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (BLInputTextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
