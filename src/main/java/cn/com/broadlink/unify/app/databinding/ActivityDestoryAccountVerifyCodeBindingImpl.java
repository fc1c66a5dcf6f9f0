/*
 * Concrete binding for the verification-code layout. With no variables or expressions, it only
 * records whether a rebind is pending. mapBindings collects the root and four id-mapped children
 * into five slots, and the private constructor hands them to the parent in field order.
 * Construction ends with invalidateAll, so a rebind stays pending until executeBindings clears the
 * flags.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;

public class ActivityDestoryAccountVerifyCodeBindingImpl extends ActivityDestoryAccountVerifyCodeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each child id maps to its slot index; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with all bits set, so a pending rebind is reported right after construction.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_tip, 1);
        sViewsWithIds.put(R.id.v_verify_code, 2);
        sViewsWithIds.put(R.id.tv_error, 3);
        sViewsWithIds.put(R.id.bt_next, 4);
    }

    public ActivityDestoryAccountVerifyCodeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the root plus the four ids in the table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        // The layout holds no observable objects, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    private ActivityDestoryAccountVerifyCodeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot indices follow the table: bt_next is 4, so objArr[4] becomes btNext, and tv_tip is
        // 1, so objArr[1] becomes tvTip.
        super(dataBindingComponent, view, 0, (Button) objArr[4], (TextView) objArr[3], (TextView) objArr[1], (BLInputCountdownView) objArr[2]);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        // Marks the bindings dirty and schedules the first rebind, which executeBindings later
        // clears.
        invalidateAll();
    }
}
