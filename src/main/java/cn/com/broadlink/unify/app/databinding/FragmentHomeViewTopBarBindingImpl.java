/*
 * Concrete top-bar binding that shows the familyName LiveData of the assigned HomePageViewModel in
 * tvFamilyName. Three dirty bits record why a rebind is pending: 0x1 means the familyName LiveData
 * emitted, 0x2 means the model was replaced, and 0x4 means a full invalidate. setM and
 * onFieldChange set bits and request a rebind. executeBindings later snapshots and clears the bits
 * under the lock, re-reads m.getFamilyName(), re-registers the LiveData at local field 0, and
 * writes the text only when it differs from what the view already shows.
 */
package cn.com.broadlink.unify.app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.broadlink.unify.app.R;

public class FragmentHomeViewTopBarBindingImpl extends FragmentHomeViewTopBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 and 1 are absent from this table. Per the constructor they hold clTop and
        // tvFamilyName, the two views whose tags are cleared below.
        sViewsWithIds.put(R.id.iv_help, 2);
        sViewsWithIds.put(R.id.iv_edit, 3);
        sViewsWithIds.put(R.id.iv_add, 4);
    }

    public FragmentHomeViewTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeViewTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: index 0 is the familyName LiveData, registered through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.clTop.setTag(null);
        // Clears the layout tags on both views, and setRootTag then stores this binding on the
        // root.
        this.tvFamilyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 has no source object of its own. It alone satisfies the 0x7 mask in
                // executeBindings, so the next pass re-reads the model and its LiveData.
                mDirtyFlags = 0x4L;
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
        // 1 is the binding id of the "m" variable
        if (1 == variableId) {
            setM((cn.com.broadlink.unify.app.main.viewmodel.HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable cn.com.broadlink.unify.app.main.viewmodel.HomePageViewModel M) {
        // The reference is stored before the flag is set and the rebind requested, so the pass
        // that follows reads the new model.
        this.mM = M;
        synchronized(this) {
            // OR-ing keeps any bits already pending, such as 0x1 from a LiveData emission, so
            // replacing the model does not discard them.
            mDirtyFlags |= 0x2L;
        }
        // 1 is the same property id matched in setVariable, so property-change observers of this
        // binding learn that m changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because index 0 is only ever registered with the familyName
                // LiveData in executeBindings.
                return onChangeMFamilyName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMFamilyName(androidx.lifecycle.LiveData<java.lang.String> MFamilyName, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and the clear happen under one lock. Changes that arrive during the pass
        // set fresh bits and request another rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mFamilyNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> mFamilyName = null;
        cn.com.broadlink.unify.app.main.viewmodel.HomePageViewModel m = mM;

        // 0x7 covers all three bits, so any cause re-reads the whole chain. For example,
        // dirtyFlags 0x2 after setM still fetches familyName again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (m != null) {
                    // read m.familyName
                    mFamilyName = m.getFamilyName();
                }
                // Runs even when mFamilyName is null, which removes any observer left on the
                // previous model's LiveData. A non-null LiveData is observed so its later
                // emissions reach onFieldChange.
                updateLiveDataRegistration(0, mFamilyName);


                if (mFamilyName != null) {
                    // read m.familyName.getValue()
                    mFamilyNameGetValue = mFamilyName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CharSequence newText = mFamilyNameGetValue;
            CharSequence oldText = this.tvFamilyName.getText();
            // only touch the view when the displayed text actually changes
            if (newText != oldText && (newText != null || oldText.length() != 0)) {
                boolean changed;
                // Spanned text is compared with equals so that style differences count, while
                // plain text is compared character by character. For example, "Home" against a
                // view showing "Home" yields changed false and skips setText.
                if (newText instanceof Spanned) {
                    changed = !newText.equals(oldText);
                } else if ((newText == null) != (oldText == null)) {
                    changed = true;
                } else if (newText == null) {
                    changed = false;
                } else if (newText.length() != oldText.length()) {
                    changed = true;
                } else {
                    changed = false;
                    for (int i = 0; i < newText.length(); i++) {
                        if (newText.charAt(i) != oldText.charAt(i)) {
                            changed = true;
                            break;
                        }
                    }
                }
                if (changed) {
                    this.tvFamilyName.setText(mFamilyNameGetValue);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m.familyName
        flag 1 (0x2L): m
        flag 2 (0x4L): null
    flag mapping end*/
}
