/*
 * Ties the device-information screen's layout to an object that holds direct references to its
 * views. The public constructor asks the data binding library's mapBindings to walk the inflated
 * view tree and place each view in a 34-slot array: slot 0 holds the root ScrollView and slots 1
 * to 33 hold the ids listed in sViewsWithIds. The private constructor then casts those slots and
 * passes them to the parent constructor. The layout has no variables or expressions, so the
 * dirty-flag methods only record whether a rebind was requested, and executeBindings has nothing
 * to write to the views.
 */
package cn.com.broadlink.unify.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.f_2;
import androidx.databinding.s;

import cn.com.broadlink.unify.app.R;

public class ActivityDeviceInfomationBindingImpl extends ActivityDeviceInfomationBinding {

    private static final s sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Every slot must stay below the 34
     * passed to mapBindings, since the views are stored at those indices.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.siv_device_info_hw, 1);
        sViewsWithIds.put(R.id.siv_device_info_pid, 2);
        sViewsWithIds.put(R.id.siv_device_info_did, 3);
        sViewsWithIds.put(R.id.siv_device_info_mac, 4);
        sViewsWithIds.put(R.id.siv_device_info_firmware, 5);
        sViewsWithIds.put(R.id.siv_device_info_inner, 6);
        sViewsWithIds.put(R.id.siv_device_info_outer, 7);
        sViewsWithIds.put(R.id.siv_device_info_voice_firmware, 8);
        sViewsWithIds.put(R.id.siv_device_info_wired, 9);
        sViewsWithIds.put(R.id.siv_device_info_gateway, 10);
        sViewsWithIds.put(R.id.siv_device_info_display, 11);
        sViewsWithIds.put(R.id.siv_device_info_ee_inner, 12);
        sViewsWithIds.put(R.id.siv_device_info_ee_outer, 13);
        sViewsWithIds.put(R.id.siv_device_info_fan_outer, 14);
        sViewsWithIds.put(R.id.siv_device_info_compressor, 15);
        sViewsWithIds.put(R.id.siv_device_info_pump_driver_outer, 16);
        sViewsWithIds.put(R.id.siv_device_info_fan_inner, 17);
        sViewsWithIds.put(R.id.siv_device_info_pump_driver_inner, 18);
        sViewsWithIds.put(R.id.siv_device_info_touch, 19);
        sViewsWithIds.put(R.id.siv_device_info_center_control, 20);
        sViewsWithIds.put(R.id.siv_device_info_expansion_board, 21);
        sViewsWithIds.put(R.id.siv_device_info_human_sensor, 22);
        sViewsWithIds.put(R.id.siv_device_info_fan_driver_ee_inner, 23);
        sViewsWithIds.put(R.id.siv_device_info_fan_driver_ee_outer, 24);
        sViewsWithIds.put(R.id.siv_device_info_compressor_driver_ee_outer, 25);
        sViewsWithIds.put(R.id.siv_device_ip, 26);
        sViewsWithIds.put(R.id.siv_device_data_cloud, 27);
        sViewsWithIds.put(R.id.siv_device_sdk, 28);
        sViewsWithIds.put(R.id.v_authorization_code, 29);
        sViewsWithIds.put(R.id.siv_authorization_code, 30);
        sViewsWithIds.put(R.id.tv_appinfo_tips, 31);
        sViewsWithIds.put(R.id.fl_device_info_copy, 32);
        sViewsWithIds.put(R.id.tv_device_info_copy, 33);
    }
    // views
    private final android.widget.ScrollView mboundView0;

    public ActivityDeviceInfomationBindingImpl(f_2 bindingComponent, View root) {
        // The 34 is the array length: one root slot plus the 33 id entries above. Adding an id
        // entry to the map means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInfomationBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, and there are none here. The arguments
        // follow the parent constructor's parameter order, not slot order. For example, the first
        // argument is slot 32, the fl_device_info_copy FrameLayout, and the last is slot 29, the
        // v_authorization_code View. Each cast must match the view type in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[32]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[30]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[27]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[20]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[15]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[25]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[3]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[11]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[12]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[13]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[21]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[23]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[24]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[17]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[14]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[5]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[10]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[22]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[1]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[6]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[4]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[7]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[2]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[18]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[16]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[19]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[8]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[9]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[26]
            , (cn.com.broadlink.uiwidget.BLSingleItemView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[29]
        );
        // Slot 0 is the root ScrollView, which has no id entry; mapBindings finds it through its
        // layout tag instead.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once the library has used it to locate the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so later lookups from that view return this same
        // object.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x1. This is the only flag this
                // binding has, listed as null in the mapping below.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no layout variables, so nothing is stored, yet every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flags is the whole bind; the views keep whatever
            // state the screen's own code gives them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
