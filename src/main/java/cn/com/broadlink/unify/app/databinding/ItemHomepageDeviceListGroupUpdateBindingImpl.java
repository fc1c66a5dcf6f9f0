/*
 * Binds the homepage device-group row layout to a binding object. The public constructor collects
 * the row's views into an array indexed by the sViewsWithIds table and passes them to the
 * superclass, which keeps them as fields. No data is written into the views. mDirtyFlags only
 * records whether a rebind is pending: invalidateAll sets it and executeBindings clears it, both
 * under the object's lock.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.CustomEllipsizeTextView;
import cn.com.broadlink.unify.app.R;

public class ItemHomepageDeviceListGroupUpdateBindingImpl extends ItemHomepageDeviceListGroupUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, so these ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tv_room_name, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.tv_group_name, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_online_state, 5);
        sViewsWithIds.put(R.id.tv_total_device, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.tv_online_device_num, 8);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll call narrows it to 0x1, and any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ItemHomepageDeviceListGroupUpdateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is one root slot plus the eight mapped ids, so indexes 0 to 8 are valid in
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemHomepageDeviceListGroupUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not index order. For example,
        // bindings[2] (divider) goes second and bindings[1] goes next to last.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (CustomEllipsizeTextView) bindings[1]
                , (TextView) bindings[6]
                );
        // Clears the root's lookup tag, then stores this binding on the root view so it can be
        // found from that view later.
        this.clDevice.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the pending flag, because there are no expressions to write into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
