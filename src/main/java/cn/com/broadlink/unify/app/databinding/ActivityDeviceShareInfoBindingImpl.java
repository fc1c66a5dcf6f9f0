/*
 * Binds the device-share invitation screen. Its root RelativeLayout holds text views for the
 * sender, a hint, a name and a device count, plus an icon and accept and reject buttons.
 * mapBindings puts the root in slot 0 and the seven ids in slots 1 to 7 of an 8-slot array, and
 * the private constructor casts them and passes them to the parent. With no variables, the binding
 * keeps only one dirty flag, which invalidateAll sets and executeBindings clears.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.f_2;
import androidx.databinding.s;

import cn.com.broadlink.unify.app.R;

public class ActivityDeviceShareInfoBindingImpl extends ActivityDeviceShareInfoBinding {

    private static final s sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_from_user, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_device_count, 5);
        sViewsWithIds.put(R.id.btn_accept, 6);
        sViewsWithIds.put(R.id.btn_reject, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDeviceShareInfoBindingImpl(f_2 bindingComponent, View root) {
        // The 8 is the root slot plus seven id entries; every slot in sViewsWithIds must stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceShareInfoBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order: the two Buttons from slots 6 and 7 come
        // first, then the icon at slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so the bind is only this reset. After it,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
