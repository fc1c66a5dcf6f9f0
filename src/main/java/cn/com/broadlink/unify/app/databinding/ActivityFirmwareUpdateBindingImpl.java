/*
 * Concrete binding with one ProgressBar and three ViewStubs, built from a five-slot array that
 * mapBindings fills from the root. The stubs reach the base class wrapped in ViewStubProxy objects
 * rather than as raw views. There are no variables or expressions, so a rebind only clears
 * mDirtyFlags, which is guarded by the binding's own lock.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cn.com.broadlink.unify.app.R;

public class ActivityFirmwareUpdateBindingImpl extends ActivityFirmwareUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for each id. Slot 1 is cast to ProgressBar, and slots 2 to 4 are wrapped as
        // stubs in the same order.
        sViewsWithIds.put(R.id.pg_loading, 1);
        sViewsWithIds.put(R.id.stub_default, 2);
        sViewsWithIds.put(R.id.stub_loading, 3);
        sViewsWithIds.put(R.id.stub_success, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFirmwareUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Inflating a ViewStub replaces it in the tree. Each proxy keeps track of both the stub
        // and the view that replaces it, which is why the stubs are wrapped rather than passed as
        // raw views.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[4])
            );
        // Each proxy is given this binding before its stub inflates, so the inflated layout is
        // bound with this binding's component.
        this.stubDefault.setContainingBinding(this);
        this.stubLoading.setContainingBinding(this);
        this.stubSuccess.setContainingBinding(this);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the pending bit and requests a rebind. executeBindings clears it and does
            // nothing else.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every id is refused with false.
        return false;
    }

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
