/*
 * Supplies the concrete captcha alert binding: a static table assigns each view id a slot,
 * mapBindings fills an array of views by those slots, and the private constructor casts the slots
 * into the parent's fields. The layout has no variables or expressions, so binding state is only a
 * dirty flag set by invalidateAll and cleared by executeBindings.
 */
package cn.com.broadlink.uiwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.ClearEditText;
import cn.com.broadlink.uiwidget.R;

public class DialogCaptchaAlertBindingImpl extends DialogCaptchaAlertBinding {

    /**
     * No included layouts, so mapBindings gets null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots; filled once in the static block.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    /**
     * Nonzero means a rebind is pending; guarded by synchronizing on this.
     */
    private long mDirtyFlags;

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        // Slots start at 1 because slot 0 holds the root view; eleven ids take slots 1 to 11.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_content, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.vertical_line, 5);
        sViewsWithIds.put(R.id.iv_auth, 6);
        sViewsWithIds.put(R.id.cl_change, 7);
        sViewsWithIds.put(R.id.iv_retry, 8);
        sViewsWithIds.put(R.id.tv_general_change_one, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.tv_positive, 11);
    }

    public DialogCaptchaAlertBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 12 is the slot count: the root plus the eleven mapped ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private DialogCaptchaAlertBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are passed in the parent's parameter order, not slot order; for example, clChange
        // is slot 7 but comes first, and tvPositive is slot 11.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[7], (ConstraintLayout) objArr[3], (ClearEditText) objArr[4], (ImageView) objArr[6], (ImageView) objArr[1], (AppCompatImageView) objArr[8], (AppCompatTextView) objArr[9], (TextView) objArr[11], (TextView) objArr[2], (View) objArr[5], (View) objArr[10]);
        // All bits set until invalidateAll narrows the flag to 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout boundView = (ConstraintLayout) objArr[0];
        this.mboundView0 = boundView;
        // The root's tag is cleared, then setRootTag records this binding on the root view.
        boundView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Marks the binding dirty and schedules a rebind through the parent.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only clears the flag, since there is nothing to write into the views.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
