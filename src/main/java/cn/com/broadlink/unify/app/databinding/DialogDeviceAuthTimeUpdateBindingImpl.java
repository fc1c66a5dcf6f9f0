/*
 * Builds the dialog_device_auth_time_update binding from a root view. mapBindings uses the
 * seven-entry id table to fill an eight-slot array, and the private constructor casts slots 1 to 7
 * into the base fields, tags the root with this binding and marks it dirty. With no variables or
 * expressions in the layout, the rebind cycle never writes to a view and only clears the flag.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public class DialogDeviceAuthTimeUpdateBindingImpl extends DialogDeviceAuthTimeUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // For example, tv_confirm is put at slot 5, so bindings[5] is cast to TextView and becomes
        // tvConfirm. Slot numbers must match the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_amount, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_unit_arrow, 3);
        sViewsWithIds.put(R.id.ll_unit_click_area, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
        sViewsWithIds.put(R.id.tv_device_auth_title, 6);
        sViewsWithIds.put(R.id.tv_unit_selector, 7);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogDeviceAuthTimeUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogDeviceAuthTimeUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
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
            // Any non-zero flag counts as pending, including the initial all-ones value.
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
        // Only clears the flag, under the same lock that invalidateAll and hasPendingBindings use,
        // so the 64-bit value is always read and written whole. There is nothing to write into the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
