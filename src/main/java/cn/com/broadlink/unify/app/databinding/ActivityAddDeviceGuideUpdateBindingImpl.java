/*
 * Concrete binding for activity_add_device_guide_update, with no variables and no expressions. The
 * public constructor scans the root with mapBindings into an array of nine slots: slot 0 is the
 * root and slots 1 to 8 are the views listed in sViewsWithIds. The private constructor then casts
 * each slot to its view type for the base class. mDirtyFlags records whether a rebind is pending,
 * and every access synchronizes on the binding.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public class ActivityAddDeviceGuideUpdateBindingImpl extends ActivityAddDeviceGuideUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The slot numbers fix the casts and
        // the order of the constructor arguments below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.check_layout, 2);
        sViewsWithIds.put(R.id.content_web_layout, 3);
        sViewsWithIds.put(R.id.img_check, 4);
        sViewsWithIds.put(R.id.iv_h5_loading, 5);
        sViewsWithIds.put(R.id.ll_search_blue, 6);
        sViewsWithIds.put(R.id.tv_search_blue, 7);
        sViewsWithIds.put(R.id.txt_check, 8);
    }
    /**
     * All bits start set. The constructor's call to invalidateAll reduces them to the single bit
     * 1, and 0 means nothing is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddDeviceGuideUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceGuideUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding in the root view's tag, so that later lookups on the root return
        // this same binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bit marks a rebind as pending until executeBindings clears it. With no
            // expressions, clearing the bit is all a rebind does.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
