/*
 * Observable source that registers a device with the SDK controller, clears its session and
 * updates its info, then emits that update result.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import cn.com.broadlink.sdk.BLLet
import cn.com.broadlink.sdk.data.controller.BLDNADevice
import cn.com.broadlink.sdk.result.controller.BLUpdateDeviceResult

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class LockDeviceSubscribe (
    private val device: BLDNADevice,
) : ObservableOnSubscribe<BLUpdateDeviceResult> {
    override fun subscribe(e: ObservableEmitter<BLUpdateDeviceResult>) {
        BLLet.Controller.addDevice(device)
        device.devSession = null
        // The device's did and name are sent with true as the third argument.
        val ret: BLUpdateDeviceResult = BLLet.Controller.updateDeviceInfo(
            device.did,
            device.name,
            true
        )
        // Exactly one item is emitted and then the stream completes, whatever the result reports.
        e.onNext(ret)
        e.onComplete()
    }
}
