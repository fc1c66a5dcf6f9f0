/*
 * Binds a device-adding result screen whose root LinearLayout holds three tip TextViews plus next
 * and retry TextViews. mapBindings fills a 6-slot array, with the root at slot 0 and the five ids
 * at slots 1 to 5. The private constructor casts them and passes them to the parent. There are no
 * variables, so the class only keeps one dirty flag.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.f_2;
import androidx.databinding.s;

import cn.com.broadlink.unify.app.R;

public class ActivityFindDeviceAddResultBindingImpl extends ActivityFindDeviceAddResultBinding {

    private static final s sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_tip, 1);
        sViewsWithIds.put(R.id.text_tip_second, 2);
        sViewsWithIds.put(R.id.text_tip_third, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
        sViewsWithIds.put(R.id.btn_retry, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityFindDeviceAddResultBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFindDeviceAddResultBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // The next and retry views come first (slots 4 and 5), then the tips in slot order 1 to 3.
        // Both are cast to TextView, matching the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind; once executeBindings runs, hasPendingBindings returns false.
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
        // Reports every variable id as set even though nothing is stored, since the layout
        // declares none.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
