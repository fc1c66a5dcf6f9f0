/*
 * Binds the device privacy-policy screen's layout, a root FrameLayout with eight id'd child views,
 * to an object holding typed references to them. mapBindings fills a 9-slot array, and the private
 * constructor casts each slot and hands it to the parent. The remaining methods only keep a single
 * dirty flag, because the layout has no variables or expressions.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.f_2;
import androidx.databinding.s;

import cn.com.broadlink.unify.app.R;

public class ActivityDevicePrivacyPolicyBindingImpl extends ActivityDevicePrivacyPolicyBinding {

    private static final s sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout and these ids take slots 1 to 8, which is why the
        // array size below is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_web_layout, 1);
        sViewsWithIds.put(R.id.web_layout, 2);
        sViewsWithIds.put(R.id.fl_h5_loading, 3);
        sViewsWithIds.put(R.id.iv_h5_loading, 4);
        sViewsWithIds.put(R.id.ll_bottom_option, 5);
        sViewsWithIds.put(R.id.cb_agree, 6);
        sViewsWithIds.put(R.id.tv_privacy_accept, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public ActivityDevicePrivacyPolicyBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDevicePrivacyPolicyBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order. The first argument is slot 8,
        // btn_next, cast to TextView, and the last is slot 2, web_layout, a FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
        );
        // The root takes slot 0 without an id entry. Its tag is cleared after lookup, and then the
        // binding is stored on it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Since executeBindings only resets the flags, that bind just
        // leaves hasPendingBindings returning false.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local fields are observed, matching the 0 passed to the parent.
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
