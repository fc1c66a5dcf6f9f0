/*
 * Concrete binding for the search layout. It declares no variables, so its state is just a
 * pending-rebind flag. The public constructor has mapBindings collect views into six slots, with
 * slot 0 being the root. The private constructor spreads them into the parent's fields and wraps
 * the included search input view in its own binding. Construction ends with invalidateAll, leaving
 * a rebind scheduled until executeBindings clears the flags.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;

public class ActivityCommonSearchBindingImpl extends ActivityCommonSearchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 has no id entry here; the constructor still reads llSearchBar from objArr[1] and
        // clears its tag.
        sparseIntArray.put(R.id.view_search_bar_input, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.tv_serarch_empty, 4);
        sViewsWithIds.put(R.id.rcv_search_product, 5);
    }

    public ActivityCommonSearchBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 6 slots: root at 0, llSearchBar at 1, and the four ids mapped above at 2 to 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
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
        // Schedules executeBindings to run later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    private ActivityCommonSearchBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // objArr[2] is the root view of the included layout. It is wrapped by
        // ViewSearchBarInputBinding.bind, or left null if mapBindings found nothing there.
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (LinearLayout) objArr[1], (RecyclerView) objArr[5], (TextView) objArr[4], objArr[2] != null ? ViewSearchBarInputBinding.bind((View) objArr[2]) : null);
        // llSearchBar was set by the parent constructor just above, so this clears the tag on the
        // view from slot 1.
        this.llSearchBar.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
