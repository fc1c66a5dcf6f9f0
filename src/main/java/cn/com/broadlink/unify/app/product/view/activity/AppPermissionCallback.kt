package cn.com.broadlink.unify.app.product.view.activity

import cn.com.broadlink.unify.libs.permission.BLAppPermissionUtils

/**
 * A permission request's answer in three cases: all granted, denied (the system may ask again),
 * or refused for good (only the settings page can grant it).
 */
abstract class AppPermissionCallback : BLAppPermissionUtils.FullCallback {

    abstract fun doIfGranted()

    abstract fun doIfDenied(unApprovePerMissions: List<String>)

    abstract fun doIfRefuse(unPermanentPerMissions: List<String>)

    override fun onGranted(permissionsGranted: List<String>) {
        doIfGranted()
    }

    override fun onDenied(
        permissionsGranted: List<String>,
        permissionsDeniedForever: List<String>,
        permissionsDenied: List<String>
    ) {
        if (permissionsDeniedForever.isNotEmpty()) {
            doIfRefuse(permissionsDeniedForever)
        } else {
            doIfDenied(permissionsDenied)
        }
    }
}
