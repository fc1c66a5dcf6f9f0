/*
 * Creates the home loading view binding from an inflated root. mapBindings places the root in slot
 * 0 and the views with ids error_data_layout, pg_loading, rl_loading_layout, tv_error_data_tip and
 * tv_restart_req in slots 1 to 5. The private constructor then casts them into the base fields. No
 * variables are declared, so setVariable rejects every id and executeBindings does no view work,
 * while the dirty flag only tracks whether a rebind is pending.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public class FragmentHomeLoadingViewBindingImpl extends FragmentHomeLoadingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_data_layout, 1);
        sViewsWithIds.put(R.id.pg_loading, 2);
        sViewsWithIds.put(R.id.rl_loading_layout, 3);
        sViewsWithIds.put(R.id.tv_error_data_tip, 4);
        sViewsWithIds.put(R.id.tv_restart_req, 5);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeLoadingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped views. Because sIncludes is null, there are no
        // included layouts to merge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeLoadingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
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

    /**
     * Returning false tells the caller that the id is not a variable of this layout, which holds
     * for every id here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * The base was given 0 local fields, so no observable is registered and this returns false for
     * whatever arrives.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
