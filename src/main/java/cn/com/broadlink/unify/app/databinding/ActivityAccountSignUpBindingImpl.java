/*
 * Concrete sign-up binding. The constructor asks mapBindings to walk the root and fill a nine-slot
 * array, with slot 0 as the FrameLayout root and slots 1 to 8 as the views listed in
 * sViewsWithIds. It then passes those slots to the base constructor in field order. No variables
 * or observable fields are bound, so invalidateAll sets a single dirty bit and requests a rebind,
 * executeBindings only clears it, and hasPendingBindings tests for a nonzero flag.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.tablayout.BLTabLayout;
import cn.com.broadlink.unify.app.R;

public class ActivityAccountSignUpBindingImpl extends ActivityAccountSignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must agree with the indices cast in the private constructor; for
        // example, pg_loading goes to slot 8, which becomes pgLoading.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 1);
        sViewsWithIds.put(R.id.ll_select_server, 2);
        sViewsWithIds.put(R.id.tv_server_name, 3);
        sViewsWithIds.put(R.id.tv_country_tip, 4);
        sViewsWithIds.put(R.id.tl_top, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.vp_cotent, 7);
        sViewsWithIds.put(R.id.pg_loading, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityAccountSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root plus the eight ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order because the base constructor takes views alphabetically:
        // llRoot from slot 1, llSelectServer from 2, pgLoading from 8, and so on.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (BLTabLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag, then setRootTag, leaves this binding stored on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the scheduled rebind runs against fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone suffices since no variable changes need tracking.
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
        synchronized(this) {
            // No expressions exist for this layout, so executing the bindings only zeroes the
            // flags and ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
