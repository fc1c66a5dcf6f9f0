/*
 * Binds a three-step device-adding progress screen. Each step has a container LinearLayout, a
 * success ImageView, a loading ProgressBar and a label, with connector views between steps and a
 * title above. mapBindings places the root LinearLayout in slot 0 and fifteen id'd views in slots
 * 1 to 15 of a 16-slot array, and the private constructor casts and passes them to the parent. No
 * variables exist, so the binding only tracks one dirty flag and binds nothing.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.f_2;
import androidx.databinding.s;

import cn.com.broadlink.unify.app.R;

public class ActivityFindDeviceAddBindingImpl extends ActivityFindDeviceAddBinding {

    private static final s sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each step takes four consecutive slots in the order layout, success, loading, label:
        // 2-5, 7-10 and 12-15. The connector lines sit at slots 6 and 11, between the steps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_find_device_title, 1);
        sViewsWithIds.put(R.id.one_step_layout, 2);
        sViewsWithIds.put(R.id.one_step_success, 3);
        sViewsWithIds.put(R.id.one_step_loading, 4);
        sViewsWithIds.put(R.id.tv_step_one, 5);
        sViewsWithIds.put(R.id.center_line_one, 6);
        sViewsWithIds.put(R.id.two_step_layout, 7);
        sViewsWithIds.put(R.id.two_step_success, 8);
        sViewsWithIds.put(R.id.two_step_loading, 9);
        sViewsWithIds.put(R.id.tv_step_two, 10);
        sViewsWithIds.put(R.id.center_line_two, 11);
        sViewsWithIds.put(R.id.three_step_layout, 12);
        sViewsWithIds.put(R.id.three_step_success, 13);
        sViewsWithIds.put(R.id.three_step_loading, 14);
        sViewsWithIds.put(R.id.tv_step_three, 15);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityFindDeviceAddBindingImpl(f_2 bindingComponent, View root) {
        // The 16 covers slot 0 through the highest id slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFindDeviceAddBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, which do not follow step order. The lines at
        // slots 6 and 11 come first. Next are step one's layout, loading bar and success icon,
        // then step three's. After those come the title and the labels for steps one, three and
        // two. Step two's three views come last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ImageView) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which only clears the dirty flag.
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
        // No fields are observed, matching the 0 local-field count passed to the parent.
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
