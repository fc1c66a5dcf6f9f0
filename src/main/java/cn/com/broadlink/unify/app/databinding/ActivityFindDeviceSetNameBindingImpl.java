/*
 * Binds the set-device-name screen: a root LinearLayout with a title, a description, an image, a
 * BLInputTextView name input, an error hint and a save TextView. mapBindings finds the root at
 * slot 0 and the six ids at slots 1 to 6 of a 7-slot array, and the private constructor casts them
 * and hands them to the parent. No variables exist, so a single dirty flag is the only state.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.f_2;
import androidx.databinding.s;

import cn.com.broadlink.unify.app.R;

public class ActivityFindDeviceSetNameBindingImpl extends ActivityFindDeviceSetNameBinding {

    private static final s sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_set_name_title, 1);
        sViewsWithIds.put(R.id.tv_device_set_name_desc, 2);
        sViewsWithIds.put(R.id.info_img, 3);
        sViewsWithIds.put(R.id.input_name, 4);
        sViewsWithIds.put(R.id.tv_error_hint, 5);
        sViewsWithIds.put(R.id.save, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityFindDeviceSetNameBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFindDeviceSetNameBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: info_img (slot 3) is first, the input at slot
        // 4 is second, and the title at slot 1 is fifth. A cast that does not match the layout
        // throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (cn.com.broadlink.uiwidget.BLInputTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which only resets the flag.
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
            // Clearing the flags is the whole bind; the views are left for the screen's code to
            // fill.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
