/*
 * Small app-wide helpers with no shared state: picking a device-deletion warning by device
 * category, spotting provisioning Wi-Fi by SSID prefix, signing out to the login screen, storing
 * privacy flags from a JSON reply and checking GPS.
 */
package cn.com.broadlink.unify.util

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.text.TextUtils
import cn.com.broadlink.account.BLAccount
import cn.com.broadlink.base.BLLoginResult
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.preference.BlUserSettingPreference
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.norvidor.acfreedom.R
import org.json.JSONObject

object CommonUtils {

    /**
     * Only heat pumps, cabinet units and hang-up units get the record notice. Every other device,
     * dehumidifiers and mobile air conditioners included, gets the scene tips text.
     */
    @JvmStatic
    fun getDeviceDeleteMsg(mBLEndpointInfo: BLEndpointInfo): String {
        val msg: String
        if (EndpointUtils.isPurelyMobileAirConditioner(mBLEndpointInfo.type) || EndpointUtils.isMobileAirConditioner(
                mBLEndpointInfo
            ) || EndpointUtils.isPurelyDehumidifier(mBLEndpointInfo.type)
            || EndpointUtils.isDehumidifier(mBLEndpointInfo)
        ) {
            // 除湿机和移动空调删除提示
            msg = BLMultiResourceFactory.text(R.string.common_scene_delete_scene_tips)
        } else if (EndpointUtils.isHeatPump(mBLEndpointInfo.type) || EndpointUtils.isCabinetMachine(
                mBLEndpointInfo.type
            )
            || EndpointUtils.isHangUpMachine(mBLEndpointInfo.type)
        ) {
            // 挂机，热泵，柜机删除提示
            msg =
                BLMultiResourceFactory.text(R.string.common_device_property_delete_heatPump_device_record_notice)
        } else {
            msg = BLMultiResourceFactory.text(R.string.common_scene_delete_scene_tips)
        }
        return msg
    }

    /**
     * The prefix test is case-sensitive, so "AC-1234" matches and "ac-1234" does not.
     */
    const val AP_WIFI_PREFIX = "AC"


    /**
     * 判断当前wifi是否是配网Wi-Fi
     */
    @JvmStatic
    fun isApWifi(ssid: String): Boolean {
        // Empty input returns false before the prefix test.
        return if (TextUtils.isEmpty(ssid)) {
            false
        } else ssid.startsWith(AP_WIFI_PREFIX)
    }

    /**
     * Local login data is cleared before navigating, and CLEAR_TASK with NEW_TASK drops the back
     * stack so Back cannot return to signed-in screens.
     */
    @JvmStatic
    fun jumpLoginActivity() {
        BLAccountCacheHelper.userInfo().loginOut()
        BLAccount.localLogin(BLLoginResult())
        ARouter.getInstance().build("/account/login").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }

    /**
     * 存储用户隐私信息
     */
    @JvmStatic
    fun saveUserPrivacy(data: String?) {
        if (data != null) {
            // getString throws on a missing key, and both reads come before any write, so bad JSON
            // or a missing key writes nothing.
            runCatching {
                val jsonObject = JSONObject(data)
                val sharelimit = jsonObject.getString("sharelimit")
                val sensitiveinfolimit = jsonObject.getString("sensitiveinfolimit")
                // Any non-empty value stores the flag and an empty one clears it, so
                // {"sharelimit":"1","sensitiveinfolimit":""} sets notSharePersonal and clears
                // limitPersonal.
                if (sharelimit.isNotEmpty()) {
                    BlUserSettingPreference.putString("notSharePersonal", "noeleccal")
                } else {
                    BlUserSettingPreference.putString("notSharePersonal", "")
                }
                if (sensitiveinfolimit.isNotEmpty()) {
                    BlUserSettingPreference.putString("limitPersonal", "noeleccal")
                } else {
                    BlUserSettingPreference.putString("limitPersonal", "")
                }
            }
        }
    }


    /**
     * 定位服务是否已经打开
     */
    fun isLocationEnable(): Boolean {
        var isOpen = false
        val locationManager =
            BLAppUtils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationManager != null) {
            // Only GPS counts here, so network-only location returns false.
            isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
        return isOpen
    }

}
