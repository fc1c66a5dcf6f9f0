/*
 * Asks the user for location access through a confirm/cancel alert whose confirm step is picked by
 * strategy. The caller builds LocationPermissionRequestDialog with a title, a text and one
 * LocationPermissionAction, and show() builds the alert and wires confirm to that action.
 * LocationDeviceValid asks the permission framework again. LocationDeviceInvalid sends the user to
 * the app's system settings, where a permanently refused permission can still be turned on.
 */
package cn.com.broadlink.unify.app.product.view.activity

import android.content.Context
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils

/** What the location permission dialog's confirm button does. */
interface LocationPermissionAction {
    fun onConfirm()
}

/** The permission was denied but may be asked for again: ask again. */
class LocationDeviceValid : LocationPermissionAction {
    override fun onConfirm() {
        BLAppPermissionUtils.permission("android.permission-group.LOCATION").request()
    }
}

/** The permission was refused for good: open the app's settings page. */
class LocationDeviceInvalid : LocationPermissionAction {
    override fun onConfirm() {
        BLAppPermissionUtils.launchAppDetailsSettings()
    }
}

/** Tells why the location permission is needed; confirm runs [callback], cancel just closes. */
class LocationPermissionRequestDialog(
    private val context: Context,
    private val cancelable: Boolean,
    private val title: String,
    private val content: String,
    private val callback: LocationPermissionAction
) {
    fun show() {
        BLAlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(content)
            .setCacelButton(BLMultiResourceFactory.text(R.string.common_general_button_cancel))
            .setConfimButton(BLMultiResourceFactory.text(R.string.common_general_button_confirm)) {
                callback.onConfirm()
            }
            .show()
            .setCancelable(cancelable)
    }
}
