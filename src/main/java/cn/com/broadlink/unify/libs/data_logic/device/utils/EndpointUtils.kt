/*
 * Device helpers that turn a MAC into a 32-character did and back, read and build the type window
 * of a pid, and classify devices by fixed type codes. device2EndpointInfo and endpointInfo2Device
 * move an SDK device to a stored endpoint record and back. They pack the extra fields into a JSON
 * object kept Base64-encoded in the record's cookie. The variant checks parse the record's extern
 * JSON and fall back to the pid's type window when the record's type is 0. The object holds no
 * mutable state; isShareDevice and isEightHeightMachine read cached account and device-function
 * data.
 */
package cn.com.broadlink.unify.libs.data_logic.device.utils

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Base64
import android.widget.ImageView
import cn.com.broadlink.sdk.data.controller.BLDNADevice
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils
import cn.com.broadlink.tool.libs.common.tools.BLEncryptUtils
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.GsonProvider
import cn.com.broadlink.unify.libs.data_logic.R
import cn.com.broadlink.unify.libs.data_logic.common.QueryDeviceFunction
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager
import cn.com.broadlink.unify.libs.data_logic.device.data.FirmwareUpgradeRecord
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo
import com.alibaba.fastjson.JSON
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

/**
 * 设备相关公共方法
 */
@SuppressLint("CheckResult")
object EndpointUtils {

    /**
     * 将mac地址转成did
     */
    @JvmStatic
    fun mac2did(mac: String): String {
        var mac = mac
        mac = mac.lowercase(Locale.getDefault())
        val p = Pattern.compile(":")
        val mat = p.matcher(mac)
        // Colons are removed, so "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff"; a MAC written with
        // any other separator keeps it.
        mac = mat.replaceAll("")
        // Twenty leading zeros give a 32-character did for a 12-digit MAC, the layout did2mac
        // reads back.
        return "00000000000000000000$mac"
    }

    /**
     * 根据did获取mac
     */
    @JvmStatic
    fun did2mac(did: String): String {
        // Characters 20 to 31 hold the 12 MAC digits. A did shorter than 32 characters throws
        // StringIndexOutOfBoundsException.
        return macFormat(did.substring(20, 32))
    }

    /**
     * mac添加格式
     */
    @JvmStatic
    fun macFormat(mac: String): String {
        if (mac.length == 12) {
            val buffer = StringBuffer(mac)
            // Colons go in from the rightmost position first so the earlier offsets stay valid:
            // "aabbccddeeff" becomes "aa:bb:cc:dd:ee:ff".
            buffer.insert(10, ':').insert(8, ':').insert(6, ':').insert(4, ':').insert(2, ':')
            return buffer.toString()
        }
        // Any length other than 12 yields an empty string, not the input.
        return ""
    }

    /**
     * mac去除格式
     */
    fun macUnformat(macAddr: String?): String? {
        if (macAddr != null) {
            val p = Pattern.compile(":")
            val mat = p.matcher(macAddr)
            val mac = mat.replaceAll("")
            return mac
        }
        return null
    }

    /**
     * 根据pid获取type
     */
    @JvmStatic
    fun pid2type(pid: String): Long {
        // Reads pid characters 24 to 29 as a hex number; a pid shorter than 30 characters throws.
        return BLConvertUtils.hexto10(pid.substring(24, 30))
    }

    /**
     * 根据type获取pid
     */
    @JvmStatic
    fun type2pid(type: Long): String {
        val typeStr = BLConvertUtils.tenTo16_2(type)
        // The hex text sits after 24 zeros and the result is cut to 32 characters, so it starts at
        // the index pid2type reads from.
        val pidTmp = "000000000000000000000000$typeStr" + "000000000000000000000000"
        return pidTmp.substring(0, 32)
    }

    /**
     * 是否是壁挂机
     */
    @JvmStatic
    fun isHangUpMachine(type: Int): Boolean {
        return 0x4E2A == type || 0x62C0 == type
    }

    /**
     * 是否是柜机
     */
    @JvmStatic
    fun isCabinetMachine(type: Int): Boolean {
        return 0x51C5 == type || 0x6228 == type
    }

    /**
     *  是否是多联机
     */
    @JvmStatic
    fun isMultipleConnections(type: Int): Boolean {
        return 0x4EA4 == type || 0xAC56 == type
    }

    /**
     * 是否是空气能
     */
    @JvmStatic
    fun isHeatPump(type: Int): Boolean {
        return 0xAAC3 == type
    }

    /**
     * 是否是空调
     */
    @JvmStatic
    fun isAirConditioner(type: Int): Boolean {
        // Covers the hang-up and cabinet codes plus 0x621F, the same five codes as
        // AIR_SUPPORT_FUNCTION.
        return 0x62C0 == type || 0x51C5 == type || 0x6228 == type
                || 0x621F == type || 0x4E2A == type
    }

    /**
     * Base64编码
     */
    @JvmStatic
    fun getBase64(s: String?): String {
        if (s != null) {
            try {
                // NO_WRAP keeps the output on one line; null input yields an empty string.
                val bytes: ByteArray = Base64.encode(s.toByteArray(charset("utf-8")), Base64.NO_WRAP)
                return String(bytes, charset("utf-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * Base64解码
     */
    @JvmStatic
    fun getFromBase64(s: String?): String {
        if (s != null) {
            try {
                // Text that is not valid Base64 makes decode throw IllegalArgumentException. It is
                // not caught here but by decryptBase64 and endpointInfo2Device.
                val bytes: ByteArray = Base64.decode(s, Base64.NO_WRAP)
                return String(bytes, charset("utf-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * 获取私有数据token
     *
     * @param did 设备did
     * @param aeskey aeskey
     * @return token值
     */
    @JvmStatic
    fun getPrivateDataToken(did: String, aeskey: String): String {
        // Token layout: byte 0 is 0x01, bytes 1 to 3 stay zero, and bytes 4 to 19 are the key XOR
        // the MD5 of the did bytes. The hex result is 40 characters.
        val ret = ByteArray(20)
        val magic = byteArrayOf(0x01)
        val didbyte = BLConvertUtils.hexStr2Bytes(did)
        val keybyte = BLConvertUtils.hexStr2Bytes(aeskey)
        val out = BLEncryptUtils.md5(didbyte)
        ret[0] = magic[0]
        for (i in 0..15) {
            // MD5 gives 16 bytes, but the key must decode to at least 16 bytes or this index
            // throws.
            ret[4 + i] = (keybyte[i].toInt() xor out[i].toInt()).toByte()
        }
        return BLConvertUtils.bytes2HexStr(ret)
    }

    /**
     * BLDNADevice转BLEndpointInfo
     */
    @JvmStatic
    fun device2EndpointInfo(device: BLDNADevice, profile: BLProductProfileInfo?): BLEndpointInfo {
        val endpointInfo = BLEndpointInfo()
        endpointInfo.endpointId = device.did
        endpointInfo.gatewayId = device.pDid
        endpointInfo.friendlyName = device.name
        endpointInfo.mac = device.mac
        endpointInfo.productId = device.pid
        // Extra device fields collect here, and the object ends up Base64-encoded in the cookie.
        val ext = JSONObject()
        try {
            ext.put("password", device.password)
            ext.put("devtype", device.type)
            ext.put("devname", device.name)
            ext.put("lock", device.isLock)
            ext.put("aeskey", device.key)
            ext.put("terminalid", device.id)

            /**
             * 拉取状态擦参数
             */
            if (isMultipleConnections(device.type)) {
                // For multiple-connection types a pullPrivateData flag of 1 is merged into the
                // extend JSON. The device passed in also gets its extend overwritten.
                val extJson: JSONObject =
                    if (TextUtils.isEmpty(device.extend)) JSONObject() else JSONObject(device.extend)
                extJson.put("pullPrivateData", 1)
                device.extend = extJson.toString()
                ext.put("extend", device.extend)
            } else {
                ext.put("extend", device.extend)
            }

            ext.put("extend", device.extend)
            profile?.let {
                // The profile is serialized with fastjson and stored as a string, not as a nested
                // object.
                val profileStr = JSON.toJSONString(profile)
                ext.put("profile", profileStr)
            }
        } catch (e: JSONException) {
            // An extend that is not valid JSON fails here, so the cookie lacks extend and profile
            // but keeps the keys put before.
            e.printStackTrace()
        }
        endpointInfo.cookie = getBase64(ext.toString())
        return endpointInfo
    }

    /**
     * BLEndpointInfo转BLDNADevice
     */
    @JvmStatic
    fun endpointInfo2Device(endpointInfo: BLEndpointInfo): BLDNADevice {
        val dev = BLDNADevice()
        dev.did = endpointInfo.endpointId
        dev.pDid = endpointInfo.gatewayId
        dev.name = endpointInfo.friendlyName
        dev.mac = endpointInfo.mac
        dev.pid = endpointInfo.productId
        dev.deviceFlag = endpointInfo.devicetypeFlag
        dev.devSession = endpointInfo.devSession
        try {
            // The cookie's password and profile keys are not read back. A missing key gives
            // optString's empty string or optInt's 0.
            if (endpointInfo.cookie != null) {
                val ext = JSONObject(getFromBase64(endpointInfo.cookie))
                dev.type = ext.optInt("devtype")
                // The cookie's devname replaces the friendlyName set above, even when the key is
                // absent and the result is empty.
                dev.name = ext.optString("devname")
                dev.isLock = ext.optBoolean("lock")
                dev.key = ext.optString("aeskey")
                dev.id = ext.optInt("terminalid")
                dev.extend = ext.optString("extend")
            }
            // Member endpoint ids are appended to containDevices, which is created first if it is
            // null.
            if (endpointInfo.groupdevice != null) {
                if (dev.containDevices == null) {
                    dev.containDevices = arrayListOf()
                }
                for (info in endpointInfo.groupdevice) {
                    dev.containDevices.add(info.endpointId)
                }
            }
        } catch (e: Exception) {
            // Invalid Base64 or JSON in the cookie lands here. Fields set before the failure are
            // kept and the device is still returned.
            e.printStackTrace()
        }
        return dev
    }

    /**
     * 加载设备图标
     */
    @JvmStatic
    fun loadEndpointInfoIcon(info: BLEndpointInfo?, imageView: ImageView) {
        // A null info leaves the ImageView unchanged.
        if (info != null) {
            // The bundled icon is used only when the variant check passes and the stored icon
            // still equals the default from EndpointDeviceUtils. Otherwise the icon URL loads with
            // a placeholder.
            if (isMobileAirConditioner(info) && info.icon.equals(EndpointDeviceUtils.MobileAirConditionerIcon)) {
                BLImageLoader.loadResource(
                    BLAppUtils.getApp(),
                    R.mipmap.icon_mobile_machine
                ).into(imageView)
            } else if (isDehumidifier(info) && info.icon.equals(EndpointDeviceUtils.DehumidifierIcon)) {
                BLImageLoader.loadResource(BLAppUtils.getApp(), R.mipmap.icon_dehumidifier)
                    .into(imageView)
            } else {
                BLImageLoader.load(BLAppUtils.getApp(), info.icon)
                    .placeholder(R.mipmap.icon_homepage_equ).into(imageView)
            }
        }
    }

    /**
     * 是否是移动空调
     */
    @JvmStatic
    fun isMobileAirConditioner(info: BLEndpointInfo?): Boolean {
        info?.extern?.let {
            if (it.isNotEmpty()) {
                try {
                    val jsonObject = JSONObject(it)
                    val extJson = jsonObject.toString()
                    // The search runs over the whole re-serialized JSON, so the word in any key or
                    // value counts.
                    if (extJson.contains("MobileAirConditioner")) {
                        var oldElectronicControl: Boolean
                        // A type of 0 uses the productId's type window instead. For example, a
                        // record with type 0 and pid characters 24 to 29 "0062c0" is checked as
                        // 0x62C0.
                        if (info.type != 0) {
                            oldElectronicControl = isOldElectronicControl(info.type)
                        } else {
                            val pid: String = info.productId
                            oldElectronicControl = isOldElectronicControl(pid2type(pid).toInt())
                        }
                        // The result is the old-electronic-control test alone, so an unlisted type
                        // gives false even when the word is present.
                        return oldElectronicControl
                    }
                } catch (exception: JSONException) {
                    // An extern that is not valid JSON is logged and treated as not matching.
                    BLLogUtils.e("isMobileAirConditioner___" + exception.message)
                }
            }
        }

        return false
    }

    /**
     * 是否是移动除湿机
     */
    @JvmStatic
    fun isDehumidifier(info: BLEndpointInfo?): Boolean {
        info?.extern?.let {
            if (it.isNotEmpty()) {
                try {
                    val jsonObject = JSONObject(it)
                    val extJson = jsonObject.toString()
                    // Substring matching also accepts longer words such as "MobileDehumidifier".
                    if (extJson.contains("Dehumidifier")) {
                        val oldElectronicControl: Boolean = if (info.type != 0) {
                            isOldElectronicControl(info.type)
                        } else {
                            val pid: String = info.productId
                            isOldElectronicControl(pid2type(pid).toInt())
                        }
                        return oldElectronicControl
                    }
                } catch (exception: JSONException) {
                    BLLogUtils.e("isMobileAirConditioner___" + exception.message)
                }
            }
        }
        return false
    }

    /**
     * 老式电控
     */
    @JvmStatic
    fun isOldElectronicControl(type: Int): Boolean {
        // Every call is logged at error level.
        BLLogUtils.e("isOldElectronicControl$type")
        // These are the same four codes as isHangUpMachine and isCabinetMachine together.
        return 0x62C0 == type || 0x6228 == type || 0x4E2A == type || 0x51C5 == type
    }

    /**
     * 纯惠移动空调
     */
    @JvmStatic
    fun isPurelyMobileAirConditioner(type: Int?): Boolean {
        // A null type returns false.
        return type != null && 0xAF7F == type
    }

    /**
     * 纯惠除湿机
     */
    @JvmStatic
    fun isPurelyDehumidifier(type: Int?): Boolean {
        return type != null && 0xAF82 == type
    }

    /**
     * 获取是否是共享设备
     */
    @JvmStatic
    fun isShareDevice(mac: String): Boolean {
        // A new manager is built on each call, and it reads the cached share list for the
        // logged-in user.
        val manager = BLEndpointDataManager(EndpointServiceAPI())
        val userInfo = BLAccountCacheHelper.userInfo()
        val deviceList = manager.getCacheShareDeviceList(userInfo.userId)

        for (info in deviceList) {
            // The comparison is exact and case-sensitive, so the MAC must be written the way the
            // cache stores it.
            if (info.mac.equals(mac)) {
                return true
            }
        }
        return false
    }

    /**
     * 3或者3以上版本的空气能
     */
    @JvmStatic
    fun isHeatPump3orUpVersion(info: BLEndpointInfo?): Boolean {
        // A null info counts as type 0, which is not a heat pump.
        if (isHeatPump(info?.type ?: 0)) {
            try {
                info?.extern?.let {
                    if (it.isNotEmpty()) {
                        val configObject = JSONObject(it)
                        if (configObject.has("ver")) {
                            // Gives true when ver is 3 or more. A missing ver gives false, and a
                            // ver that is not a number throws JSONException and also ends in
                            // false.
                            return if (3 <= configObject.getInt("ver")) {
                                true
                            } else false
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return false
    }
    /**
     * 支持功能帧查询的空调类型
     */
    @JvmField
    val AIR_SUPPORT_FUNCTION = listOf(0x62C0, 0x51C5, 0x6228, 0x621F, 0x4E2A)

    /**
     * 是否是支持功能帧查询的空调
     */
    @JvmStatic
    fun isAirConditionerSupportFunction(type: Int): Boolean {
        return AIR_SUPPORT_FUNCTION.contains(type)
    }

    /**
     * Base64编码
     */
    @JvmStatic
    fun encryptBase64(s: String?): String {
        // Same result as getBase64, including "" for null.
        return getBase64(s)
    }

    /**
     * Base64解码; null when the text is not Base64.
     */
    @JvmStatic
    fun decryptBase64(s: String?): String? {
        // Only the IllegalArgumentException from invalid Base64 becomes null; null input still
        // yields an empty string.
        return try {
            getFromBase64(s)
        } catch (e: IllegalArgumentException) {
            BLLogUtils.e("decryptBase64___" + e.message)
            null
        }
    }

    /**
     * Expected duration of a firmware upgrade in milliseconds. No per-type figure is known, so
     * every type gets the three minutes the progress estimate starts from.
     */
    @JvmStatic
    fun getOtaExpectedDuration(otaType: String?): Long {
        // otaType is not read.
        return 180_000L
    }

    /**
     * The firmware-upgrade record kept in the device's extern, or null when there is none.
     */
    @JvmStatic
    internal fun getOtaUpdateData(info: BLEndpointInfo?): FirmwareUpgradeRecord? {
        val extern = info?.extern
        if (extern.isNullOrEmpty()) return null
        return try {
            // opt returns null when the key is absent. The nested value's toString gives JSON text
            // that Gson can parse.
            val record = JSONObject(extern).opt("firmware_upgrade_record") ?: return null
            GsonProvider.gson.fromJson(record.toString(), FirmwareUpgradeRecord::class.java)
        } catch (e: Exception) {
            BLLogUtils.e("getOtaUpdateData___" + e.message)
            // Any parse or mapping failure is logged and yields null, the same as having no
            // record.
            null
        }
    }

    /**
     * 是否是支持8度制热的空调 (as its function frame reports)
     */
    @JvmStatic
    fun isEightHeightMachine(info: BLEndpointInfo?): Boolean {
        val endpointId = info?.endpointId ?: return false
        // False when no function state is cached for the endpoint or its flag is not true.
        return QueryDeviceFunction.getDeviceState(endpointId)?.isEightHeat == true
    }

    /**
     * 指定版本或以上版本的空气能
     */
    @JvmStatic
    fun isHeatPumpAtLeastVersion(info: BLEndpointInfo?, version: Int): Boolean {
        if (isHeatPump(info?.type ?: 0)) {
            try {
                val extern = info?.extern
                if (!extern.isNullOrEmpty()) {
                    val configObject = JSONObject(extern)
                    if (configObject.has("ver")) {
                        // Example: with ver 4 in extern, version 3 gives true and version 5 gives
                        // false. With version 3 this matches isHeatPump3orUpVersion.
                        return version <= configObject.getInt("ver")
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * 纯老式电控空调: old electronic control, and neither a mobile air conditioner nor a dehumidifier
     */
    @JvmStatic
    fun isPureOldElectronicAirConditioner(info: BLEndpointInfo?): Boolean {
        if (info == null) return false
        // Reads info.type directly with no pid fallback. A record with type 0 is therefore never
        // old electronic control here.
        return isOldElectronicControl(info.type) && !isMobileAirConditioner(info) && !isDehumidifier(info)
    }

    /**
     * Whether the device reports its status by itself (its profile says it is subscribable).
     */
    @JvmStatic
    fun isNewDeviceSupportUploadData(info: BLEndpointInfo?): Boolean {
        // A null info or no profile for the endpoint id gives false, and only a subscribable of
        // exactly 1 counts.
        val profile = info?.let { EndpointProfileTools.profileInfoByDid(it.endpointId) } ?: return false
        return profile.subscribable == 1
    }
}
