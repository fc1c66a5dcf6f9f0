/*
 * Implements the nearby-device binding: its ConstraintLayout root includes the Bluetooth scan, tip
 * and device-list layouts, and this class wires those three sub-bindings together. The constructor
 * maps the tree into a 4-slot array, hands the includes to the superclass and registers them as
 * contained bindings. Dirty tracking uses bits 0x1 to 0x4 for the children and 0x8 for a full
 * invalidation, all guarded by synchronizing on this. Rebinding, lifecycle owners and pending
 * checks are passed down to the three children, and executeBindings does nothing beyond that.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.broadlink.unify.app.BR;
import cn.com.broadlink.unify.app.R;

public class FragmentNearbyDeviceBindingImpl extends FragmentNearbyDeviceBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All three includes sit inside slot 0, the root: the scan at slot 1, the tip at slot 2
        // and the list at slot 3, in the same order as the names.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.layouts[0] = new String[] {"fragment_blue_scan", "fragment_nearby_device_tip", "fragment_nearby_device_list"};
        sIncludes.indexes[0] = new int[] {1, 2, 3};
        sIncludes.layoutIds[0] = new int[] {R.layout.fragment_blue_scan, R.layout.fragment_nearby_device_tip,
                R.layout.fragment_nearby_device_list};
        // No views are looked up by id alone; every mapped view comes from a binding tag or an
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNearbyDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers slot 0 for the root and slots 1 to 3 for the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNearbyDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per include. The superclass takes the list (slot 3) before the tip
        // (slot 2), so the casts do not follow slot order.
        super(bindingComponent, root, 3
            , (cn.com.broadlink.unify.app.databinding.FragmentBlueScanBinding) bindings[1]
            , (cn.com.broadlink.unify.app.databinding.FragmentNearbyDeviceListBinding) bindings[3]
            , (cn.com.broadlink.unify.app.databinding.FragmentNearbyDeviceTipBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root ConstraintLayout's tag after mapping has read it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.fragmentBlueScan);
        setContainedBinding(this.fragmentNearbyDeviceList);
        setContainedBinding(this.fragmentNearbyDeviceTip);
        setRootTag(root);
        // Sets the flags to 0x8 and invalidates each child, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Flags are cleared first, so a change arriving while the children rebind leaves a
                // new pending bit.
                mDirtyFlags = 0;
        }
        executeBindingsOn(fragmentBlueScan);
        executeBindingsOn(fragmentNearbyDeviceTip);
        executeBindingsOn(fragmentNearbyDeviceList);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        fragmentBlueScan.invalidateAll();
        fragmentNearbyDeviceTip.invalidateAll();
        fragmentNearbyDeviceList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any dirty child makes the whole binding pending, even when its own flags are zero.
        if (fragmentBlueScan.hasPendingBindings()) {
            return true;
        }
        if (fragmentNearbyDeviceTip.hasPendingBindings()) {
            return true;
        }
        if (fragmentNearbyDeviceList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables; the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include receives the same owner, so LiveData bound inside them follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        fragmentBlueScan.setLifecycleOwner(lifecycleOwner);
        fragmentNearbyDeviceTip.setLifecycleOwner(lifecycleOwner);
        fragmentNearbyDeviceList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow a different order from the includes in the layout: 0 is the list (0x1),
        // 1 the scan (0x2), 2 the tip (0x4). Ids outside 0 to 2 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentNearbyDeviceList((cn.com.broadlink.unify.app.databinding.FragmentNearbyDeviceListBinding) object, fieldId);
            case 1 :
                return onChangeFragmentBlueScan((cn.com.broadlink.unify.app.databinding.FragmentBlueScanBinding) object, fieldId);
            case 2 :
                return onChangeFragmentNearbyDeviceTip((cn.com.broadlink.unify.app.databinding.FragmentNearbyDeviceTipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentBlueScan(cn.com.broadlink.unify.app.databinding.FragmentBlueScanBinding FragmentBlueScan, int fieldId) {
        // Only BR._all marks the child dirty; other field ids leave the flags unchanged and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentNearbyDeviceList(cn.com.broadlink.unify.app.databinding.FragmentNearbyDeviceListBinding FragmentNearbyDeviceList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentNearbyDeviceTip(cn.com.broadlink.unify.app.databinding.FragmentNearbyDeviceTipBinding FragmentNearbyDeviceTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
