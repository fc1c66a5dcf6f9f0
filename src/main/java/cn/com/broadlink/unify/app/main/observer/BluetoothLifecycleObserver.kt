/*
 * Ties Bluetooth scanning to the guide activity's lifecycle. On pause it stops the view model's
 * BLE config and unregisters the activity's Bluetooth receiver. On resume it registers the
 * receiver again and starts a scan only when Bluetooth permission is granted, location is enabled
 * and Bluetooth is on.
 */
package cn.com.broadlink.unify.app.main.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import cn.com.broadlink.unify.app.account.add_device.viewmodel.BlueScanViewModel
import cn.com.broadlink.unify.app.main.activity.web.BaseGuideActivity
import cn.com.broadlink.unify.libs.permission.BlCheckPermissionUtil
import cn.com.broadlink.unify.util.BlCommonUtils

class BluetoothLifecycleObserver(private val activity: BaseGuideActivity, private val blueScanViewModel: BlueScanViewModel) :
    DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        blueScanViewModel.stopBleConfig()
        activity.unregisterBluetoothReceiver()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Returning before registration means an activity that is closing does not get its
        // receiver registered again.
        if (activity.isFinishing) return//如果页面结束了就不往后执行了
        activity.registerBluetoothReceiver()
        if (BlCheckPermissionUtil.isGrantBluetoothPermission() && BlCommonUtils.isLocationEnabled() && blueScanViewModel.isBluetoothEnabled()) {
            activity.startBleScan()
        }
    }
}
