/*
 * Gathers stateless helpers for several app tasks. They pick a delete notice by endpoint type and
 * open or restart screens with the right flags. They store flags read from JSON strings as a fixed
 * marker or an empty string, resolve the server for a country, and hand Wi-Fi or Bluetooth setup
 * data to the next screen. Several helpers start work on IOScope and return without waiting, so
 * callers get no completion signal. updateHost builds on getServerInfoByCountryList and restarts
 * the SDK only when the resolved host differs from the saved one.
 */
package cn.com.broadlink.unify.util

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils

import androidx.core.location.LocationManagerCompat

import cn.com.broadlink.account.BLAccount
import cn.com.broadlink.base.BLLoginResult
import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.BLPreferencesUtils
import cn.com.broadlink.tool.libs.common.tools.IOScope
import cn.com.broadlink.unify.UnifyApplication
import cn.com.broadlink.unify.app.account.add_device.activity.AddDeviceActivity
import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo
import cn.com.broadlink.unify.app.main.common.AppServiceManager
import cn.com.broadlink.unify.app.main.common.data.APPServerInfo
import cn.com.broadlink.unify.app.product.model.data.BLWifiInfo
import cn.com.broadlink.unify.app.product.view.activity.ApConnectWifiActivity
import cn.com.broadlink.unify.app.product.view.activity.DevicePrivacyPolicyActivity
import cn.com.broadlink.unify.app.product.view.activity.FindDeviceAddActivity
import cn.com.broadlink.unify.app.product.viewmodel.ConfigType
import cn.com.broadlink.unify.app.router.Router
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.preference.BlUserSettingPreference
import cn.com.broadlink.unify.libs.data_logic.analytics.ConfigNetLog
import cn.com.broadlink.unify.libs.data_logic.analytics.ConfigNetLogHelper
import cn.com.broadlink.unify.libs.data_logic.common.QueryDeviceFunction
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsDeviceStatesKey
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory

import com.norvidor.acfreedom.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject


object BlCommonUtils {
    private const val TAG = "CommonUtils"

    @JvmStatic
    fun getDeviceDeleteMsg(mBLEndpointInfo: BLEndpointInfo): String {
        // Branches are checked in order. Mobile air conditioners and dehumidifiers, matched by
        // type or by endpoint, get the same scene-delete tip as the fallback. Only heat pump,
        // cabinet and hang-up types get the heat-pump record notice, and an endpoint that matches
        // both groups takes the first branch.
        return when {
            EndpointUtils.isPurelyMobileAirConditioner(mBLEndpointInfo.type)
                    || EndpointUtils.isMobileAirConditioner(mBLEndpointInfo)
                    || EndpointUtils.isPurelyDehumidifier(mBLEndpointInfo.type)
                    || EndpointUtils.isDehumidifier(mBLEndpointInfo) -> {
                return BLMultiResourceFactory.text(R.string.common_scene_delete_scene_tips)
            }
            EndpointUtils.isHeatPump(mBLEndpointInfo.type)
                    || EndpointUtils.isCabinetMachine(mBLEndpointInfo.type)
                    || EndpointUtils.isHangUpMachine(mBLEndpointInfo.type) -> {
                return BLMultiResourceFactory.text(R.string.common_device_property_delete_heatPump_device_record_notice)
            }
            else -> BLMultiResourceFactory.text(R.string.common_scene_delete_scene_tips)
        }
    }

    @JvmStatic
    fun restartApp(context: Context, cls: Class<*>?) {
        val intent = Intent(context, cls)

        // CLEAR_TASK together with NEW_TASK starts the target in a fresh task with nothing left
        // beneath it. finishAffinity also closes the caller's stack when the context is an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)

        if (context is Activity) {
            context.finishAffinity()
        }
    }


    @JvmStatic
    fun saveConfigNetLog(data: String) {
        try {
            // Both keys are read before any work is launched. A missing key or bad JSON throws
            // into the catch, where it is only printed and neither setting is written.
            val jsonObject = JSONObject(data)
            //配网日志/故障诊断
            val openConfigNetLog = jsonObject.getString("openConfigNetLog")
            //解析日志
            val analyzeConfigNetLog = jsonObject.getString("analyzeConfigNetLog")

            // The writes run later on IOScope, so the method returns before they are stored. A
            // non-empty value stores the marker string, and an empty one stores "". For example,
            // {"openConfigNetLog":"1","analyzeConfigNetLog":""} sets the open flag to the marker
            // and the analyze flag to "".
            IOScope.launch {
                if (openConfigNetLog.isNotEmpty()) {
                    ConfigNetLogHelper.setOpenConfigLog("noeleccal")
                } else {
                    ConfigNetLogHelper.setOpenConfigLog("")
                }

                if (analyzeConfigNetLog.isNotEmpty()) {
                    ConfigNetLogHelper.setAnalyzeConfigLog("noeleccal")
                } else {
                    ConfigNetLogHelper.setAnalyzeConfigLog("")
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun saveUserPrivacy(data: String) {
        try {
            // This follows the same pattern as saveConfigNetLog, but the writes are synchronous.
            // sharelimit maps to notSharePersonal and sensitiveinfolimit maps to limitPersonal.
            // Both keys are read first, so if either is missing, nothing is written.
            val rootObject = JSONObject(data)
            val sharelimit = rootObject.getString("sharelimit")
            val sensitiveinfolimit = rootObject.getString("sensitiveinfolimit")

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
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The first value of the pair is power and the second is temperature, both read from the
     * cached states of this endpointId. Either can be null, so callers must handle missing status.
     */
    fun getPowerAndTemperature(endpointInfo: BLEndpointInfo): Pair<Int?, Int?> {
        val devId = endpointInfo.endpointId
        val pwr = ConstantsDeviceStatesKey.getDeviceStatusInt(devId, "pwr")
        val temp = ConstantsDeviceStatesKey.getDeviceStatusInt(devId, "temp")
        return Pair(pwr, temp)
    }

    fun getServerInfoByCountry(countryZipCodeInfo: CountryZipCodeInfo): APPServerInfo {
        return AppServiceManager.getInstance()
            .serverInfoByDesc(BLAppUtils.getApp(), countryZipCodeInfo.lid)
    }

    /**
     * This is a linear scan in which the first entry whose countryCode equals the given code wins.
     * A null code matches only an entry with a null countryCode. No match or an empty list falls
     * back to defaultServer.
     */
    fun getServerInfoByCountryList(
        countryCode: String?, countryZipCodeInfoList: List<CountryZipCodeInfo>
    ): APPServerInfo {
        for (countryZipCodeInfo in countryZipCodeInfoList) {
            if (countryZipCodeInfo.countryCode == countryCode) {
                return AppServiceManager.getInstance()
                    .serverInfoByDesc(BLAppUtils.getApp(), countryZipCodeInfo.lid)
            }
        }
        return AppServiceManager.getInstance().defaultServer(BLAppUtils.getApp())
    }

    fun isApWifi(ssid: String): Boolean {
        // An empty SSID is rejected before the prefix check. The check is case-sensitive:
        // "AC-1234" returns true and "ac-1234" returns false.
        return !TextUtils.isEmpty(ssid) && ssid.startsWith("AC-")
    }

    fun isLocationEnabled(): Boolean {
        val locationManager = BLAppUtils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // From API 28 the compat helper reads the overall location setting. Below that, location
        // counts as enabled when either the network or the GPS provider is on.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManagerCompat.isLocationEnabled(locationManager)
        } else {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            )
        }
    }

    fun jumpLoginActivity() {
        // The cached user is cleared and an empty login result is recorded before routing, so the
        // login screen opens with no session. The task flags clear the back stack, so Back cannot
        // return to signed-in screens.
        BLAccountCacheHelper.userInfo().loginOut()
        BLAccount.localLogin(BLLoginResult())

        val loginIntent = Intent()
        loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        Router.navigateToCustomIntent(BLAppUtils.getApp(), "AccountLoginActivity", loginIntent)
    }


    fun normalizeMac(mac: String): String {
        // For example, "AA:BB:CC:00:11:22" becomes "aabbcc001122". Other separators such as '-'
        // are kept.
        return mac.replace(":", "").lowercase()
    }

    /**
     * 主动查询设备功能，移动空调和除湿机除外
     */
    fun selectDeviceFunction(endpointInfo: BLEndpointInfo, coroutineScope: CoroutineScope, isForeground: Boolean) {
        // Only function-capable types proceed. The query is sent only while no function frame is
        // cached, so calls made after a result arrives only log. The query runs in the caller's
        // scope.
        if (EndpointUtils.isAirConditionerSupportFunction(endpointInfo.type) && !EndpointUtils.isMobileAirConditioner(
                endpointInfo
            ) && !EndpointUtils.isDehumidifier(endpointInfo)
        ) {
            val deviceStateData = QueryDeviceFunction.getOrCreateDeviceState(endpointInfo.endpointId)
            val autoAvailable = deviceStateData.isAutoAvailable
            val humanSensation = deviceStateData.isHumanSensation
            val humanSensationType = deviceStateData.humanSensationType
            val eightHeat = deviceStateData.isEightHeat
            BLLogUtils.d(
                TAG, "++isAutoAvailable" + autoAvailable + "humanSensation" + humanSensation + "humanSensationType" + humanSensationType + "eightHeat" + eightHeat
            )
            if (deviceStateData.deviceFunction == null) {
                QueryDeviceFunction.queryDeviceFunction(coroutineScope, endpointInfo, isForeground)
            } else {
                BLLogUtils.d(TAG, "已经有了功能帧")
                return
            }
        }
    }

    fun toAddProductActivity(context: Context) {
        // Until the SHOW_DEVICE_PRIVACY preference is true (it defaults to false), the privacy
        // policy screen opens instead of AddDeviceActivity.
        val intent = if (!BLPreferencesUtils.getBoolean(
                context, DevicePrivacyPolicyActivity.SHOW_DEVICE_PRIVACY, false
            )
        ) {
            Intent(context, DevicePrivacyPolicyActivity::class.java)
        } else {
            Intent(context, AddDeviceActivity::class.java)
        }
        context.startActivity(intent)
    }

    fun toDeviceAddActivity(
        activity: Activity,
        mWifiInfo: BLWifiInfo,
        blueDevice: BluetoothDevice?,
        mConfigType: ConfigType,
        mDeviceCategoryType: DeviceCategoryType,
        deviceGuidePath: String?
    ) {
        // Current Wi-Fi details are written into the config-net log on IOScope without waiting, so
        // this may finish after the next activity starts. Nothing is written when getConfigNetLog
        // returns null.
        IOScope.launch {
            val wifiManager = BLAppUtils.getApp().getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo

            val configNetLog: ConfigNetLog? = ConfigNetLogHelper.getConfigNetLog()
            configNetLog?.apply {
                wifiInfoLog =
                    ConfigNetLogHelper.getWifiInfoLog(
                        wifiInfo, wifiManager, mWifiInfo.ssid, mWifiInfo.password
                    )
            }
        }

        val intent: Intent = Intent()
        // When a Bluetooth device is given, the config type is always BLUE and the target is
        // FindDeviceAddActivity, whatever mConfigType holds. Otherwise AP goes to
        // ApConnectWifiActivity and every other type goes to FindDeviceAddActivity.
        if (blueDevice != null) {
            intent.putExtra("INTENT_WIFI", mWifiInfo)
            // The cast selects the Parcelable overload of putExtra. The receiver must therefore
            // read this extra as a Parcelable.
            intent.putExtra("INTENT_CONFIG_TYPE", ConfigType.BLUE as Parcelable)
            intent.putExtra("scan_blue_device", blueDevice)
            intent.setClass(activity, FindDeviceAddActivity::class.java)

        } else {
            if (mConfigType == ConfigType.AP) {
                intent.setClass(activity, ApConnectWifiActivity::class.java)
            } else {
                intent.setClass(activity, FindDeviceAddActivity::class.java)
            }
            intent.putExtra("INTENT_CONFIG_TYPE", mConfigType as Parcelable)
        }
        intent.putExtra("DEVICE_GUIDE_PATH", deviceGuidePath)
        intent.putExtra("DEVICE_CATEGORY_TYPE", mDeviceCategoryType as Parcelable)
        // INTENT_WIFI is put again here, overwriting the same value set in the Bluetooth branch,
        // so every path carries it. The caller is finished after starting the new screen.
        intent.putExtra("INTENT_WIFI", mWifiInfo)

        activity.startActivity(intent)
        activity.finish()
    }


    fun updateHost(countryCode: List<CountryZipCodeInfo>?) {
        val appSettingConfig = APPSettingConfig.info()

        // Nothing happens without both a saved country code and a list. Otherwise the server is
        // resolved, falling back to the default when the code is not listed.
        if (!TextUtils.isEmpty(appSettingConfig.countryCode) && countryCode != null) {
            val serverInfo = getServerInfoByCountryList(appSettingConfig.countryCode, countryCode)
            // Writes happen only on a host change. Then host and defaultHost are set, the account
            // host is updated when signed in, and the SDK is restarted so it uses the new host.
            // For example, a saved host A with the code mapped to host B ends with B and a
            // restart. If the code already maps to A, nothing changes.
            if (serverInfo.host != appSettingConfig.host) {
                appSettingConfig.host = serverInfo.host
                appSettingConfig.defaultHost = serverInfo.host
                if (BLAccountCacheHelper.userInfo().account != null) {
                    appSettingConfig.setAccountHost(BLAccountCacheHelper.userInfo().account, null)
                }
                (BLAppUtils.getApp() as UnifyApplication).restartBLSdk()
            }
        }

    }
}
