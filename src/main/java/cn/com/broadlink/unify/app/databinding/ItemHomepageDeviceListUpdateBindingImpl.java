/*
 * Concrete binding for the homepage device-list row. The public constructor collects the row's
 * seventeen views into an array indexed by sViewsWithIds. It then passes them to
 * ItemHomepageDeviceListUpdateBinding's constructor, which stores them as fields. Nothing is bound
 * from data. mDirtyFlags only tracks whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it, both under the object's lock.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.CustomEllipsizeTextView;
import cn.com.broadlink.unify.app.R;

public class ItemHomepageDeviceListUpdateBindingImpl extends ItemHomepageDeviceListUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root ConstraintLayout, so the sixteen ids fill slots 1 to 16.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tv_room_name, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.tv_device_name, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_online_state, 5);
        sViewsWithIds.put(R.id.fl_decrease_temperature, 6);
        sViewsWithIds.put(R.id.iv_decrease_temperature, 7);
        sViewsWithIds.put(R.id.tv_temperature, 8);
        sViewsWithIds.put(R.id.tv_temperature_unit, 9);
        sViewsWithIds.put(R.id.fl_add_temperature, 10);
        sViewsWithIds.put(R.id.iv_add_temperature, 11);
        sViewsWithIds.put(R.id.iv_oval, 12);
        sViewsWithIds.put(R.id.tv_temperature_state, 13);
        sViewsWithIds.put(R.id.fl_device_state_icon, 14);
        sViewsWithIds.put(R.id.iv_device_state_icon, 15);
        sViewsWithIds.put(R.id.pb_loading, 16);
    }

    /**
     * All bits are set at first, and the constructor's invalidateAll replaces them with 0x1. Any
     * nonzero value counts as a pending rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemHomepageDeviceListUpdateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemHomepageDeviceListUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters. For example, bindings[10] (the
        // add-temperature frame) goes third and bindings[6] (the decrease frame) goes fourth. Many
        // arguments share a type, so a wrong index would still compile.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[10]
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[14]
                , (ImageView) bindings[11]
                , (ImageView) bindings[7]
                , (ImageView) bindings[15]
                , (ImageView) bindings[4]
                , (ImageView) bindings[12]
                , (ProgressBar) bindings[16]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (CustomEllipsizeTextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                );
        // Clears the root's lookup tag, then setRootTag stores this binding on the root view.
        this.clDevice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to clear them.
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
        // Resets the pending flag; nothing is written into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
