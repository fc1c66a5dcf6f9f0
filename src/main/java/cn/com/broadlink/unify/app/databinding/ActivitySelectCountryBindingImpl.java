/*
 * Concrete data binding for activity_select_country. The layout has no variables or observed
 * fields, so the binding only maps views and tracks a dirty flag. mapBindings scans the root once
 * and fills a four-slot array: slot 0 is the root, and slots 1 to 3 come from the id table. The
 * constructor then takes those views from the array. Invalidation sets the flag and schedules a
 * rebind; executeBindings just clears it.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.fastslideview.FastSlideGroupListView;
import cn.com.broadlink.unify.app.R;

@SuppressWarnings("unchecked")
public class ActivitySelectCountryBindingImpl extends ActivitySelectCountryBinding  {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the numbers must match the indexes
        // read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_top_tip, 1);
        sViewsWithIds.put(R.id.et_search_content, 2);
        sViewsWithIds.put(R.id.fast_slide_list_view, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySelectCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The array order follows sViewsWithIds: slot 1 is tv_top_tip, slot 2 et_search_content and
     * slot 3 fast_slide_list_view, which is why the super call reads index 2, then 3, then 1.
     */
    private ActivitySelectCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (FastSlideGroupListView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever a flag is set, i.e. between invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so every variableId is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only resets the flags so hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
