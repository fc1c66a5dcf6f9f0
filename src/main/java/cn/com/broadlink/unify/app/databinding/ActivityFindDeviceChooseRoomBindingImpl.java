/*
 * Binds the room-choosing screen. Its root LinearLayout includes a head layout, which has its own
 * binding, above a room ListView and a next button. The head binding sits in slot 1 of a 4-slot
 * array, and the ListView and button take slots 2 and 3 by id. This binding observes the head
 * binding as local field 0 and forwards invalidation, pending checks, execution and the lifecycle
 * owner to it, so parent and child are bound together.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.f_2;
import androidx.databinding.s;

import cn.com.broadlink.unify.app.R;

public class ActivityFindDeviceChooseRoomBindingImpl extends ActivityFindDeviceChooseRoomBinding {

    private static final s sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new s(4);
        sIncludes.a(0, new String[] {"find_device_choose_room_head"}, new int[] {1}, new int[] {R.layout.find_device_choose_room_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_listview, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityFindDeviceChooseRoomBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFindDeviceChooseRoomBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the head binding is local field 0, which onFieldChange
        // dispatches on. bindings[1] is the head's binding object rather than a view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (cn.com.broadlink.unify.app.databinding.FindDeviceChooseRoomHeadBinding) bindings[1]
            , (android.widget.ListView) bindings[2]
        );
        // Registers includeHead as a child so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.includeHead);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the general flag; bit 0x1 is reserved for head changes. A
                // full invalidation plus a head change therefore gives 0x3.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child, so hasPendingBindings and executeBindings see its work too.
        includeHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child bindings count as pending here even when this binding's own flags are
        // zero.
        if (includeHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.x_2 lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included head the same lifecycle owner as this screen.
        includeHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHead((cn.com.broadlink.unify.app.databinding.FindDeviceChooseRoomHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHead(cn.com.broadlink.unify.app.databinding.FindDeviceChooseRoomHeadBinding IncludeHead, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the head change in bit 0x1. Returning true reports the change as
                    // handled; other field ids return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the head's bindings after clearing the flags, so one call brings both up to date.
        executeBindingsOn(includeHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeHead
        flag 1 (0x2L): null
    flag mapping end*/
}
