/*
 * Declares the suspend calls for device firmware work: confirming an upgrade, reading firmware and
 * submodule versions, querying firmware snapshots, listing available OTA versions by device type
 * and hardware code, finding the upgrade identifiers of devices, and reading OTA records saved in
 * the cloud. Four calls take a RequestBody the caller has already built, so the caller sets the
 * JSON shape. firmVersion sends a ParamDeviceSubmodule model as its body, and the two getfwversion
 * calls send only query parameters. Some results come wrapped in BaseData and others come as plain
 * models or a map.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service

import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory
import cn.com.broadlink.unify.libs.data_logic.device.data.OtaLog
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DeviceVersionResult
import cn.com.broadlink.unify.libs.data_logic.device.service.data.FirmWareVersion
import cn.com.broadlink.unify.libs.data_logic.device.service.data.FirmwareSnap
import cn.com.broadlink.unify.libs.data_logic.device.service.data.OtaList
import cn.com.broadlink.unify.libs.data_logic.device.service.data.OtaListItem
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDeviceSubmodule

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getOtaCloudSaveRecode posts to the same stats path as ICommentSetService.uploadConfigLog, but
 * without the report query.
 */
interface IEndpointDeviceVersionService {

    object Creator {
        fun newService(showToastError: Boolean? = null): IEndpointDeviceVersionService {
            return AppServiceRetrofitFactory().apply {
                // Toasts show only when true is passed, and each call builds a new factory and
                // service.
                showToastError(showToastError == true)
            }.get().create(IEndpointDeviceVersionService::class.java)
        }
    }

    /**
     *  确认升级固件
     */
    @POST("/appfront/confirmupgrade/confirm")
    suspend fun confirmUpgrade(
        @Body param: RequestBody
    ): BaseData<Boolean>


    /**
     *  获取设备固件与其子模组版本
     */

    @POST("/device/control/v2/firmware")
    suspend fun firmVersion(
        @Body param: ParamDeviceSubmodule
    ): FirmWareVersion

    /**
     *  查询设备固件更新信息
     */
    @POST("/appfront/devsnapshotv2/dev/status/query")
    suspend fun firmwareSnapshot(
        @Body param: RequestBody
    ): BaseData<FirmwareSnap>

    /**
     *  获取设备固件更新信息
     */
    @POST("/getfwversion/all")
    suspend fun firmwareUpdateVersion(
        @Query("devicetype") devicetype: Int,
        @Query("hwcode") hwcode: Int
    ): OtaList


    /**
     * 获取设备固件版本信息
     */
    @POST("/getfwversion")
    suspend fun firmwareUpdateVersionWithDeviceType(
        @Query("devicetype") devicetype: Int
    ): Map<String, OtaListItem>


    /**
     *  查询直接控制接口所属的固件升级唯一标识
     */
    @POST("/appsync/group/dev/queryauxver")
    suspend fun getDeviceVersion(
        @Body param: RequestBody
    ): BaseData<List<DeviceVersionResult>>


    /**
     * 查询OTA云端保存记录
     */
    @POST("/appfront/v1/webapi/device/stats")
    suspend fun getOtaCloudSaveRecode(
        @Body param: RequestBody
    ): OtaLog
}
