/*
 * Concrete binding for fragment_home_no_content_hint that maps nine views, including the root,
 * into the parent's fields. mapBindings fills an array of size 9 from the id table, and the
 * private constructor casts each slot to its field. The root LinearLayout becomes llNoContent.
 * With no variables or observed fields, executeBindings only clears the dirty flag.
 */
package cn.com.broadlink.unify.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public class FragmentHomeNoContentHintBindingImpl extends FragmentHomeNoContentHintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The values are array slots. Slot 0 is left to the root, which becomes llNoContent, so
        // the listed ids run from 1 to 8.
        sViewsWithIds.put(R.id.fl_no_content_weather_body, 1);
        sViewsWithIds.put(R.id.ll_virtual, 2);
        sViewsWithIds.put(R.id.tv_virtual_title, 3);
        sViewsWithIds.put(R.id.tv_virtual_msg, 4);
        sViewsWithIds.put(R.id.iv_1, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
        sViewsWithIds.put(R.id.rl_add, 7);
        sViewsWithIds.put(R.id.tv_add, 8);
    }

    public FragmentHomeNoContentHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the table. For example, iv_1 was put at 5, so bindings[5] becomes
     * iv1, and bindings[0], the root, becomes llNoContent.
     */
    private FragmentHomeNoContentHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // llNoContent is the root view here, so this clears the root's layout tag before
        // setRootTag stores the binding on it.
        this.llNoContent.setTag(null);
        setRootTag(root);
        // Queues the first rebind, which only resets mDirtyFlags because no bound data exists.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId without storing anything and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
