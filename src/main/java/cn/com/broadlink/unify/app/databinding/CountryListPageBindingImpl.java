/*
 * Implements the country_list_page binding with no layout variables. The static table assigns slot
 * numbers to the search view and the list view. mapBindings fills an array by those slots, with
 * slot 0 holding the root LinearLayout. The constructor passes the slots to the parent and then
 * marks everything dirty. A single dirty-flag word, guarded by synchronized blocks, records
 * whether a rebind is pending. executeBindings only clears it, because there are no expressions to
 * evaluate.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.broadlink.unify.app.R;

public class CountryListPageBindingImpl extends CountryListPageBinding  {

    /**
     * There are no include tags to resolve, so mapBindings gets null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the indexes read in the private constructor: 1 is the search
        // view and 2 is the list view.
        sViewsWithIds.put(R.id.et_search_content, 1);
        sViewsWithIds.put(R.id.fast_slide_list_view, 2);
    }
    /**
     * Slot 0 of the bindings array. It is not exposed publicly, and getRoot in the parent class
     * returns the root.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CountryListPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root in slot 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CountryListPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (cn.com.broadlink.uiwidget.fastslideview.FastSlideGroupListView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root. setRootTag then stores this binding on the
        // root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the fields are set. By then the field initializer has already run, so
        // this write of 1 is the value that stays.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because the layout declares no variables. After
                // construction the value is 1, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings, rather than binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers in invalidateAll and executeBindings, so a read never races
        // a reset.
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
        // There are no observed fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, this only resets the flags. After it runs, hasPendingBindings
            // returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
