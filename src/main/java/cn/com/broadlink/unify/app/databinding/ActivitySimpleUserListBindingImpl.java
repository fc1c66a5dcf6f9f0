/*
 * Builds the binding for activity_simple_user_list from an inflated root. The id-to-slot table
 * below drives mapBindings, which returns an array of seven views, and slots 1 to 6 become the
 * base fields in table order. Binding state is a single dirty bit because the layout declares no
 * variables, so a rebind has no view updates to apply.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;

public class ActivitySimpleUserListBindingImpl extends ActivitySimpleUserListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Table order and the casts in the private constructor must agree. Putting rv_history at
        // slot 3 instead of 2 would swap the two list fields without any error.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.rv_history, 2);
        sViewsWithIds.put(R.id.rv_user_list, 3);
        sViewsWithIds.put(R.id.tv_clear, 4);
        sViewsWithIds.put(R.id.tv_empty_view, 5);
        sViewsWithIds.put(R.id.tv_hint, 6);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySimpleUserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the six ids listed plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySimpleUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view, so a later lookup from that view returns this
        // instance instead of building another.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
