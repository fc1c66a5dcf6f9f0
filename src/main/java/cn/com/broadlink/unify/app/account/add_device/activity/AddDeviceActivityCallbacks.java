/*
 * Forwards callbacks to static handlers of the AddDeviceActivity it holds: a result value goes to
 * the Bluetooth result handler, and a close notification reloads nearby devices.
 */
package cn.com.broadlink.unify.app.account.add_device.activity;

import cn.com.broadlink.unify.app.scene2.utils.BluetoothStateReceiver;

import com.google.android.material.tabs.e_2;

public final class AddDeviceActivityCallbacks
  implements BluetoothStateReceiver.OnBluetoothStateListener, e_2.b_2, androidx.activity.result.b_2 {

    public final AddDeviceActivity activity;

    public AddDeviceActivityCallbacks(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(Object result) {
        // The result is cast to Integer, so any other type throws ClassCastException here.
        AddDeviceActivity.handleBluetoothResult(activity, (Integer) result);
    }

    @Override
    public final void onClose() {
        AddDeviceActivity.reloadNearByDevice(activity);
    }
}
