/*
 * Creates the binding for activity_test_server. The static table gives each of nine view ids a
 * slot, mapBindings collects the views from the root into a ten-element array, and the private
 * constructor casts slots 1 to 9 and hands them to the base class before marking the binding
 * dirty. The layout binds no data, so each rebind only resets the dirty flag.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public class ActivityTestServerBindingImpl extends ActivityTestServerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 9 in the same order as the constructor's casts. For example,
        // rb_europe maps to 6, so bindings[6] is cast to RadioButton and becomes rbEurope.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_clear, 1);
        sViewsWithIds.put(R.id.cb_save, 2);
        sViewsWithIds.put(R.id.download, 3);
        sViewsWithIds.put(R.id.env_radio_group, 4);
        sViewsWithIds.put(R.id.rb_america, 5);
        sViewsWithIds.put(R.id.rb_europe, 6);
        sViewsWithIds.put(R.id.rb_russia, 7);
        sViewsWithIds.put(R.id.rb_toc, 8);
        sViewsWithIds.put(R.id.tv_debug_hint, 9);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTestServerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 equals nine ids plus the root slot. Adding a view to the table without raising it
        // would leave the array too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTestServerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (CheckBox) bindings[2]
            , (Button) bindings[3]
            , (RadioGroup) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (TextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the fields and root tag are in place, so the first scheduled rebind
        // sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the value to the single bit 1 whatever it was before. requestRebind then
            // schedules executeBindings instead of running it here.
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
