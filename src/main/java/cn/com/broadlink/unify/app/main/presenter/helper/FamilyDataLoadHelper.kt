/*
 * Downloads a family's rooms, endpoints and devices shared by other users from remote services,
 * then replaces the local database copies and registers the devices with the SDK.
 * downLoadFamilyData runs roomList, endpointList and shareDeviceList in that order on the IO
 * dispatcher and stops at the first null result. Each device step compares the fresh list with the
 * cached one and clears H5 extern dids for mobile air conditioners and dehumidifiers. When the
 * user is a family admin, multiple-connection endpoints get a pullPrivateData flag added to their
 * cookie, which is also uploaded in the background.
 */
package cn.com.broadlink.unify.app.main.presenter.helper

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper
import cn.com.broadlink.tool.libs.common.db.AppDBHelper
import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.IOScope
import cn.com.broadlink.unify.libs.data_logic.account.BLUserPermissions
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointSDKHelper
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointServiceKt
import cn.com.broadlink.unify.libs.data_logic.device.service.IShareDeviceDeviceKt
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataShareDeviceList
import cn.com.broadlink.unify.libs.data_logic.device.service.respository.DeviceDataRepository
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo
import cn.com.broadlink.unify.libs.data_logic.room.db.DBRoomHelper
import cn.com.broadlink.unify.libs.data_logic.room.service.RoomServiceKt
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataFamilyRoom
import cn.com.broadlink.unify.libs.h5_bridge.jsbridge.BLIftttBridge

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * mEndpointDataManager supplies the cached endpoint and share lists and the comparison used to
 * pick devices whose H5 extern dids are cleared.
 */
class FamilyDataLoadHelper(val mEndpointDataManager: BLEndpointDataManager) {

    /**
     * Lazy, so the room database helper is only built when rooms are first written.
     */
    private val mRoomDBHelper: DBRoomHelper by lazy {
        DBRoomHelper(AppDBHelper::class.java)
    }

    private val mEndpointDBHelper: DBEndpointHelper by lazy {
        DBEndpointHelper(AppDBHelper::class.java)
    }

    /**
     * Removes the H5 extern dids of the mobile air conditioners and dehumidifiers found by getBlEndpointInfos
     */
    private fun removeBlEndpointExternDidSync(newLocalDevs: List<BLEndpointInfo>, oldLocalDevs: List<BLEndpointInfo>) {
        // Passes the fresh list first and the cached list second, the reverse of the argument
        // order used for shared devices.
        val devicesToRemove = mEndpointDataManager.getBlEndpointInfos(newLocalDevs, oldLocalDevs)
        if (devicesToRemove.isNotEmpty()) {
            devicesToRemove.forEach { dev ->
                val type = dev.type

                // A device qualifies if any one of the four checks holds, whether it tests the
                // device itself or only its type.
                if (EndpointUtils.isMobileAirConditioner(dev) || EndpointUtils.isPurelyMobileAirConditioner(type) ||
                    EndpointUtils.isDehumidifier(dev) || EndpointUtils.isPurelyDehumidifier(type)) {
                    BLIftttBridge.removeH5ExternDid(dev.endpointId)
                }
            }
        }
    }

    /**
     * Removes, in the background, the H5 extern dids of the shared mobile air conditioners and dehumidifiers
     * found by getBlEndpointInfos
     */
    private fun removeBlEndpointShareH5ExternDid(newShareDevs: List<DataShareDeviceList.ShareDeviceInfo>, oldShareDevs: List<BLEndpointInfo>) {
        // Runs on IOScope, so shareDeviceList does not wait for it, and any exception is only
        // logged and never reaches the caller.
        IOScope.launch {
            try {
                // Unwraps each share record to its devinfo so both lists passed on are
                // BLEndpointInfo.
                val newList = newShareDevs.map { it.devinfo }
                val devicesToRemove = mEndpointDataManager.getBlEndpointInfos(oldShareDevs, newList)

                if (devicesToRemove.isNotEmpty()) {
                    devicesToRemove.forEach { dev ->
                        val type = dev.type
                        if (EndpointUtils.isMobileAirConditioner(dev) || EndpointUtils.isPurelyMobileAirConditioner(type) ||
                            EndpointUtils.isDehumidifier(dev) || EndpointUtils.isPurelyDehumidifier(type)) {
                            BLIftttBridge.removeH5ExternDid(dev.endpointId)
                        }
                    }
                }
            } catch (e: Exception) {
                BLLogUtils.d("FamilyDataLoadHelper", "Background H5 Cleanup Error: ${e.message}")
            }
        }
    }

    /**
     * Ensures the cookie's "extend" JSON string holds pullPrivateData. For example, extend "{}"
     * becomes "{"pullPrivateData":1}" and the cookie is re-encoded and uploaded, while extend
     * already holding the key leaves everything unchanged.
     */
    private fun setMultipleConnectionsDataSync(endpointInfo: BLEndpointInfo, familyId: String) {
        try {
            // A null result from decryptBase64 skips the whole update.
            val decodeCookie = EndpointUtils.decryptBase64(endpointInfo.cookie)
            if (decodeCookie != null) {
                val cookiesObj = JSONObject(decodeCookie)
                // optString gives an empty string when "extend" is missing, which sends control to
                // the branch that builds a new object.
                val extendStr = cookiesObj.optString("extend")
                var needsUpdate = false

                val extendObj: JSONObject
                // An existing pullPrivateData key is kept whatever its value, so no update is
                // made.
                if (!extendStr.isNullOrEmpty()) {
                    extendObj = JSONObject(extendStr)
                    if (!extendObj.has("pullPrivateData")) {
                        extendObj.put("pullPrivateData", 1)
                        needsUpdate = true
                    }
                } else {
                    extendObj = JSONObject()
                    extendObj.put("pullPrivateData", 1)
                    needsUpdate = true
                }

                if (needsUpdate) {
                    // extend is written back as a JSON string rather than a nested object,
                    // matching how it is read above.
                    cookiesObj.put("extend", extendObj.toString())
                    val encodeCookie = EndpointUtils.encryptBase64(cookiesObj.toString())
                    // The endpoint is changed in place before endpointList inserts it, so the
                    // database gets the new cookie even if the upload fails.
                    endpointInfo.cookie = encodeCookie

                    // The upload is not awaited, and its errors are not caught by the try block
                    // here.
                    IOScope.launch {
                        DeviceDataRepository.requestUpdateDeviceCookie(familyId, endpointInfo)
                    }
                }
            }
        } catch (e: Exception) {
            // A JSON parse failure is only logged, and the endpoint keeps its old cookie.
            BLLogUtils.d("FamilyDataLoadHelper", "setMultipleConnectionsData Error: ${e.message}")
        }
    }

    /**
     * Returns true only when all three steps return non-null; a thrown exception becomes false.
     * Steps that have already finished keep their database writes when a later step fails.
     */
    suspend fun downLoadFamilyData(familyInfo: BLFamilyInfo): Boolean = withContext(Dispatchers.IO) {
        try {
            val familyId = familyInfo.familyId
            roomList(familyId, false) ?: throw RuntimeException("Room fail")
            endpointList(familyInfo) ?: throw RuntimeException("Endpoint fail")
            shareDeviceList() ?: throw RuntimeException("ShareEndpoint fail")
            true
        } catch (e: Exception) {
            BLLogUtils.d("FamilyDataLoadHelper", "downLoadFamilyData error: ${e.message}")
            false
        }
    }

    suspend fun endpointList(familyInfo: BLFamilyInfo): List<BLEndpointInfo>? {
        val familyId = familyInfo.familyId
        // familyId!! throws if the family has no id; inside downLoadFamilyData that exception
        // becomes a false result.
        val supportEndpointList = supportEndpointList(familyId!!)

        supportEndpointList?.let { localDevs ->
            // Compare with the cached endpoints to clear H5 extern dids
            val oldLocalDevs = mEndpointDataManager.endpointCacheList(familyId)!!
            removeBlEndpointExternDidSync(localDevs, oldLocalDevs)

            // All of the family's rows are removed before the insert below, so endpoints missing
            // from the response disappear locally.
            mEndpointDBHelper.deleteEndpointInfos(familyId)

            for (endpointInfo in localDevs) {
                endpointInfo.familyId = familyId

                // Only this exact productId and friendlyName pair is renamed, before the list is
                // stored.
                if (endpointInfo.productId == "000000000000000000000000a44e0000" &&
                    endpointInfo.friendlyName == "奥克斯商用空调") {
                    endpointInfo.friendlyName = "Air Conditioner"
                }

                // Only family admins change cookies, and only for types that EndpointUtils reports
                // as multiple-connection.
                if (BLUserPermissions.isFamilyAdmin(familyInfo) && EndpointUtils.isMultipleConnections(endpointInfo.type)) {
                    setMultipleConnectionsDataSync(endpointInfo, familyId)
                }
            }
            BLLogUtils.d("FamilyDataLoadHelper", "addDevToNetWorkInit")
            // The SDK cache is cleared before the fresh list is registered.
            BLEndpointSDKHelper.clearSDKDeviceCache()
            BLEndpointSDKHelper.addDevToNetWorkInit(localDevs)
            mEndpointDBHelper.insert(familyId, localDevs)
        }
        // Null means the fetch failed and nothing was changed. An empty list means the request
        // succeeded with no endpoints, and the family's stored endpoints are wiped.
        return supportEndpointList
    }

    suspend fun roomList(familyId: String, useHttps: Boolean): BaseData<DataFamilyRoom>? {
        val familyRoomList = RoomServiceKt.Creator.newService(useHttps).roomList(familyId)
        // Status -30107 is handled like success. If data or roomList is null, stored rooms stay as
        // they are but the response is still returned as non-null.
        if (familyRoomList.isSuccess || familyRoomList.status == -30107) {
            val roomList = familyRoomList.data?.roomList
            roomList?.let { roomList ->
                mRoomDBHelper.deleteFamilyRooms(familyId)
                mRoomDBHelper.updateAllRoom(roomList, familyId)
            }
            return familyRoomList
        }
        // Null tells downLoadFamilyData the room step failed.
        return null
    }

    suspend fun shareDeviceList(): List<BLEndpointInfo>? {
        val obj = JSONObject()
        obj.put("endpointId", "")
        val body = obj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val shareDeviceList = IShareDeviceDeviceKt.Creator.newService().getShareDeviceList(body)
        var retEndpoints: MutableList<BLEndpointInfo>? = null
        // On failure retEndpoints stays null and neither the database nor the SDK is touched.
        if (shareDeviceList.isSuccess) {
            retEndpoints = ArrayList()
            val shareFromOther = shareDeviceList.data?.shareFromOther

            // The cache is keyed by the current user's id; a null cache is treated as empty.
            val oldShareDeviceList = mEndpointDataManager.getCacheShareDeviceList(BLAccountCacheHelper.userInfo().userId)
                ?: emptyList()

            shareFromOther?.let { sharedDevs ->
                removeBlEndpointShareH5ExternDid(sharedDevs, oldShareDeviceList)

                // The shared records are stored under the current user's id, not under any family.
                mEndpointDBHelper.updateShareEndpointInfo(BLAccountCacheHelper.userInfo().userId, sharedDevs)
                for (shareDevice in sharedDevs) {
                    val endpointInfo = shareDevice.devinfo
                    retEndpoints!!.add(endpointInfo)
                }
            }
            // Runs even when the list is empty. Unlike endpointList, the SDK cache is not cleared
            // first.
            BLEndpointSDKHelper.addDevToNetWorkInit(retEndpoints)
        }
        return retEndpoints
    }

    suspend fun supportEndpointList(familyId: String): List<BLEndpointInfo>? {
        val obj = JSONObject()
        obj.put("pids", JSONArray())
        val body = obj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val response =
            IEndpointServiceKt.Creator.newService(false).endpointListSuspend(familyId, body)
        // -30107 is accepted here as well; a response without endpoints yields an empty, non-null
        // list.
        return if (response.isSuccess || response.status == -30107) {
            val endpoints = response.data?.endpoints

            return endpoints ?: emptyList()
        } else {
            null
        }
    }
}
