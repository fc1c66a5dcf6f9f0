/*
 * Supplies the concrete binding for the bound-phone layout. mapBindings resolves the five
 * id-tagged children, and the private constructor passes them to the abstract parent. The layout
 * binds no variables or observable fields, so the only state is a dirty-flag word. invalidateAll
 * sets that word, and executeBindings clears it without touching any view.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;

public class ActivityAccountBoundPhoneBindingImpl extends ActivityAccountBoundPhoneBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 holds the root layout, so
     * the five children take slots 1 to 5 and mapBindings is asked for 6 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_top, 1);
        sViewsWithIds.put(R.id.tv_tel_pre, 2);
        sViewsWithIds.put(R.id.v_tel_number, 3);
        sViewsWithIds.put(R.id.tv_input_error_hint, 4);
        sViewsWithIds.put(R.id.bt_commit, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityAccountBoundPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, R.id.bt_commit maps to slot 5, which the private constructor casts to
        // Button and stores as btCommit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBoundPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (BLInputTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then links this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first binding pass sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The word is overwritten, not combined with OR, so any earlier flags collapse to
                // the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero word counts as pending, including the initial all-ones value and 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist in this layout, so every id is reported as set while nothing is
            // stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to apply to the views, the pass only resets the flags, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // Pending rebinding flags; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
