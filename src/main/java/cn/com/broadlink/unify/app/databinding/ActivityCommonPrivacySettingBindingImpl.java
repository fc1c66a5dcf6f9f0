/*
 * Concrete binding for the privacy settings layout. It has no variables or expressions, so its
 * bookkeeping only tracks whether a rebind is pending. The public constructor has mapBindings walk
 * the view tree into an array of slots, using the id table built in the static block. The private
 * constructor then casts each slot into the matching field of the parent class. Dirty flags start
 * fully set; invalidateAll marks them and schedules a rebind, and executeBindings clears them.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public class ActivityCommonPrivacySettingBindingImpl extends ActivityCommonPrivacySettingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array mapBindings returns; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_share, 1);
        sViewsWithIds.put(R.id.tv_share, 2);
        sViewsWithIds.put(R.id.check_share, 3);
        sViewsWithIds.put(R.id.v_divider, 4);
        sViewsWithIds.put(R.id.tv_limit, 5);
        sViewsWithIds.put(R.id.check_limit, 6);
    }

    public ActivityCommonPrivacySettingBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 7 is the slot count: the root in slot 0 plus the six ids mapped above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to copy into views, so executing a rebind just clears the pending
            // state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // The layout declares no variables, so the value is dropped whatever the id.
        return true;
    }

    private ActivityCommonPrivacySettingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Indices must match the table above: check_limit is 6, so objArr[6] becomes checkLimit,
        // and check_share is 3, so objArr[3] becomes checkShare.
        super(dataBindingComponent, view, 0, (CheckBox) objArr[6], (CheckBox) objArr[3], (LinearLayout) objArr[1], (TextView) objArr[5], (TextView) objArr[2], (View) objArr[4]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // Stores this binding on the root view so later lookups by that view find the same
        // instance.
        setRootTag(view);
        invalidateAll();
    }
}
