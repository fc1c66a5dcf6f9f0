/*
 * Stores one string per device in the private "h5_preference" shared preferences, under the key
 * currently held in h5did. Set h5did before calling either method, because the key is read through
 * a getter each time one of them runs.
 */
package cn.com.broadlink.unify.libs.h5_bridge.tools

import android.content.Context
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils

object H5Preference {
    private const val H5PREFERENCE = "h5_preference"
    @JvmField
    var h5did: String= ""
    // 存储键取自当前打开设备的 h5did，每个设备一份
    private val MOBILE_AC_EXTERN_ACTION: String get() = h5did

    @JvmStatic
    fun getH5MbExternAction(): String? {
        val sharedPreferences = BLAppUtils.getApp().getSharedPreferences(H5PREFERENCE, Context.MODE_PRIVATE)
        BLLogUtils.d("MOBILE_AC_EXTERN_ACTION$MOBILE_AC_EXTERN_ACTION")
        // Returns null when nothing has been stored yet under the current device's key.
        return sharedPreferences.getString(MOBILE_AC_EXTERN_ACTION, null)
    }

    @JvmStatic
    fun setH5MbExternAction(externAction: String) {
        val sharedPref = BLAppUtils.getApp().getSharedPreferences(H5PREFERENCE, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            BLLogUtils.d("MOBILE_AC_EXTERN_ACTION$MOBILE_AC_EXTERN_ACTION")
            putString(MOBILE_AC_EXTERN_ACTION, externAction)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after this already sees the new value.
            apply()
        }
    }
}
