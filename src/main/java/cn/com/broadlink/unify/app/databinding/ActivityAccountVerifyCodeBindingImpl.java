/*
 * Concrete verification-code binding. The constructor lets mapBindings walk the root and fill an
 * eight-slot array, with slot 0 as the root LinearLayout and slots 1 to 7 as the views listed in
 * sViewsWithIds. It then passes those slots to the base constructor in field order. Nothing is
 * bound, so invalidateAll sets one dirty bit and requests a rebind, executeBindings only clears
 * it, and hasPendingBindings checks for a nonzero flag.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.uiwidget.BLInputTextView;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.account.ui.widget.BLInputCountdownView;

public class ActivityAccountVerifyCodeBindingImpl extends ActivityAccountVerifyCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number must match an index cast in the private constructor; for example,
        // v_verify_code goes to slot 2, which becomes vVerifyCode as a BLInputCountdownView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tel_number, 1);
        sViewsWithIds.put(R.id.v_verify_code, 2);
        sViewsWithIds.put(R.id.tv_error_verification_code, 3);
        sViewsWithIds.put(R.id.v_account_pwd, 4);
        sViewsWithIds.put(R.id.tv_new_password_hint, 5);
        sViewsWithIds.put(R.id.tv_error_password, 6);
        sViewsWithIds.put(R.id.bt_commit, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountVerifyCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slot 0 for the root plus seven ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAccountVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to fit the alphabetical parameter order: btCommit from 7,
        // tvErrorPassword from 6, tvErrorVerificationCode from 3, and so on.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (BLInputTextView) bindings[4]
            , (BLInputCountdownView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invoked after all fields are set so that the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because no variables are bound.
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
            // Clearing the flags is the whole rebind, since this layout has no binding
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
