/*
 * Holds the data-binding implementation for the home page layout, which nests four included
 * layouts: a top bar inside the root LinearLayout, and a loading view, a no-content hint and a
 * main layout inside a FrameLayout. The constructor maps the inflated view tree into an 8-slot
 * array, passes the typed pieces to the superclass and registers each include as a contained
 * binding. A 64-bit mDirtyFlags word, guarded by synchronizing on this, records which child
 * changed. invalidateAll and onFieldChange set bits in it, and executeBindings clears it.
 * executeBindings does nothing else but run each child's pending bindings through
 * executeBindingsOn.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.broadlink.unify.app.BR;
import cn.com.broadlink.unify.app.R;

public class FragmentHomepageupdateBindingImpl extends FragmentHomepageupdateBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes where the includes sit in the 8-slot bindings array: layouts[i] names the
        // layouts included inside the view at slot i, indexes gives their slots and layoutIds
        // their resources. Slot 0 holds the top bar at slot 2, and slot 1 holds the other three at
        // slots 3 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.layouts[0] = new String[] {"fragment_home_view_top_bar"};
        sIncludes.indexes[0] = new int[] {2};
        sIncludes.layoutIds[0] = new int[] { R.layout.fragment_home_view_top_bar};
        sIncludes.layouts[1] = new String[] {"fragment_home_loading_view", "fragment_home_no_content_hint", "fragment_home_main_layout"};
        sIncludes.indexes[1] = new int[] {3, 4, 5};
        sIncludes.layoutIds[1] = new int[] {R.layout.fragment_home_loading_view, R.layout.fragment_home_no_content_hint,
                R.layout.fragment_home_main_layout};
        // Views that carry no binding tag are found by resource id instead; the error text goes to
        // slot 6 and the pull-to-refresh layout to slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_error_network, 6);
        sViewsWithIds.put(R.id.pull_refresh_view, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentHomepageupdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 must cover every slot named in the static tables, 0 through 7, since
        // the private constructor casts each of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageupdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of local fields, one per include, matching ids 0 to 3 in onFieldChange.
        // Arguments follow the superclass's parameter order, not slot order: the main layout from
        // slot 5 comes before the hint from slot 4.
        super(bindingComponent, root, 4
            , (cn.com.broadlink.unify.app.databinding.FragmentHomeLoadingViewBinding) bindings[3]
            , (cn.com.broadlink.unify.app.databinding.FragmentHomeMainLayoutBinding) bindings[5]
            , (cn.com.broadlink.unify.app.databinding.FragmentHomeNoContentHintBinding) bindings[4]
            , (cn.com.broadlink.unify.app.databinding.FragmentHomeViewTopBarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.com.broadlink.uiwidget.pull.PtrClassicRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 1 is the FrameLayout wrapping the three content includes; its tag, like
        // llDeviceBody's below, is cleared after mapping has read it.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering each include as contained ties its rebinding to this binding's
        // executeBindings pass.
        setContainedBinding(this.fragmentHomeLoadingView);
        setContainedBinding(this.fragmentHomeMainLayout);
        setContainedBinding(this.fragmentHomeNoContentHint);
        setContainedBinding(this.fragmentHomeViewTopBar);
        this.llDeviceBody.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x10 and marks every child dirty, so the
        // first pass binds everything.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the children run, so a change reported while they run sets a
        // fresh bit and leaves a pending rebind.
        synchronized(this) {
                mDirtyFlags = 0;
        }
        executeBindingsOn(fragmentHomeViewTopBar);
        executeBindingsOn(fragmentHomeLoadingView);
        executeBindingsOn(fragmentHomeNoContentHint);
        executeBindingsOn(fragmentHomeMainLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit just above the four child bits 0x1 to 0x8; it marks the whole
                // binding dirty.
                mDirtyFlags = 0x10L;
        }
        fragmentHomeViewTopBar.invalidateAll();
        fragmentHomeLoadingView.invalidateAll();
        fragmentHomeNoContentHint.invalidateAll();
        fragmentHomeMainLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the writers use; then the children are asked in
        // turn, and the first with pending work makes the answer true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentHomeViewTopBar.hasPendingBindings()) {
            return true;
        }
        if (fragmentHomeLoadingView.hasPendingBindings()) {
            return true;
        }
        if (fragmentHomeNoContentHint.hasPendingBindings()) {
            return true;
        }
        if (fragmentHomeMainLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the id and value are dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets any LiveData inside the included layouts observe the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        fragmentHomeViewTopBar.setLifecycleOwner(lifecycleOwner);
        fragmentHomeLoadingView.setLifecycleOwner(lifecycleOwner);
        fragmentHomeNoContentHint.setLifecycleOwner(lifecycleOwner);
        fragmentHomeMainLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows registration order, not layout order: 0 is the loading view (0x1),
        // 1 the main layout (0x2), 2 the top bar (0x4), 3 the hint (0x8). Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentHomeLoadingView((cn.com.broadlink.unify.app.databinding.FragmentHomeLoadingViewBinding) object, fieldId);
            case 1 :
                return onChangeFragmentHomeMainLayout((cn.com.broadlink.unify.app.databinding.FragmentHomeMainLayoutBinding) object, fieldId);
            case 2 :
                return onChangeFragmentHomeViewTopBar((cn.com.broadlink.unify.app.databinding.FragmentHomeViewTopBarBinding) object, fieldId);
            case 3 :
                return onChangeFragmentHomeNoContentHint((cn.com.broadlink.unify.app.databinding.FragmentHomeNoContentHintBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentHomeLoadingView(cn.com.broadlink.unify.app.databinding.FragmentHomeLoadingViewBinding FragmentHomeLoadingView, int fieldId) {
        // Only a whole-object change (BR._all) from the child marks it dirty; any single field id
        // returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentHomeMainLayout(cn.com.broadlink.unify.app.databinding.FragmentHomeMainLayoutBinding FragmentHomeMainLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentHomeViewTopBar(cn.com.broadlink.unify.app.databinding.FragmentHomeViewTopBarBinding FragmentHomeViewTopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentHomeNoContentHint(cn.com.broadlink.unify.app.databinding.FragmentHomeNoContentHintBinding FragmentHomeNoContentHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
