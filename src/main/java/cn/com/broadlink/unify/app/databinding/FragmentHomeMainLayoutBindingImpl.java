/*
 * Concrete binding for fragment_home_main_layout that finds the root and the eight id-bearing
 * views in one pass and hands them to the parent's fields. The public constructor fills a view
 * array through mapBindings using the sViewsWithIds table. The private constructor then casts each
 * slot to its field type, clears the root's tag and marks the binding dirty. No variables or
 * observed fields exist, so a rebind only resets the dirty flag and never writes into any view.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public class FragmentHomeMainLayoutBindingImpl extends FragmentHomeMainLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the slot in the bindings array where mapBindings stores the view carrying
        // that id. Slot 0 holds the root, so numbering starts at 1.
        sViewsWithIds.put(R.id.sl_content, 1);
        sViewsWithIds.put(R.id.fl_weather_body, 2);
        sViewsWithIds.put(R.id.rl_room_list, 3);
        sViewsWithIds.put(R.id.tl_room, 4);
        sViewsWithIds.put(R.id.fl_device, 5);
        sViewsWithIds.put(R.id.vp_device, 6);
        sViewsWithIds.put(R.id.coordinator, 7);
        sViewsWithIds.put(R.id.app_bar_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentHomeMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot assigned in the static table. For example, fl_device was
     * put at 5, so bindings[5] becomes flDevice. A mismatched index would throw ClassCastException
     * or wire the wrong view to a field.
     */
    private FragmentHomeMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is ever registered for change tracking
        // here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (cn.com.broadlink.uiwidget.scrollview.ScrollableLayout) bindings[1]
            , (cn.com.broadlink.uiwidget.tablayout.BLTabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one initial pass through executeBindings, which for this layout does nothing
        // but clear mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines, and any nonzero value makes
                // hasPendingBindings report true until the next pass runs.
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
        // Stores nothing for any variableId and returns true.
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
