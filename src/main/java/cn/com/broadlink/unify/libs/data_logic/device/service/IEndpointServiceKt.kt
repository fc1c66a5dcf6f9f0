/*
 * Declares the endpoint calls as Retrofit suspend functions, built through Creator so that each
 * service carries its own toast setting. Family-scoped calls send the family id in a "familyid"
 * header.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service

import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.http.data.BaseResult
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataEndpointList
import cn.com.broadlink.unify.libs.data_logic.device.service.data.FaultDataList
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamModifyEndpointAttrs
import cn.com.broadlink.unify.libs.data_logic.device.service.data.PrivateDataDeviceResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Coroutine form of [IEndpointService]: endpoint list and attribute edits of a family, per-device
 * private data, and the fault-code table.
 */
interface IEndpointServiceKt {

    object Creator {
        /**
         * Toasts show only when true is passed. Each call creates a new factory.
         */
        fun newService(showToastError: Boolean? = null): IEndpointServiceKt {
            // The toast flag is set inside apply, so it is in place before get() is called on the
            // same factory.
            return AppServiceRetrofitFactory().apply {
                showToastError(showToastError == true)
            }.get().create(IEndpointServiceKt::class.java)
        }
    }

    /**
     * The select action is fixed in the path's query string, so only the body varies between list
     * requests.
     */
    @POST("/appsync/group/dev/query?action=select")
    suspend fun endpointListSuspend(@Header("familyid") familyId: String, @Body param: RequestBody): BaseData<DataEndpointList>

    /**
     * The body is a typed object, so it depends on the factory's converter to be serialized.
     */
    @POST("/appsync/group/dev/updateattribute")
    suspend fun modifyEndpointInfo(@Header("familyid") familyId: String, @Body param: ParamModifyEndpointAttrs): BaseResult

    /**
     * This query call and the add call below share one path and differ only in the action
     * parameter.
     */
    @POST("/appsync/group/devprivatedata/privatedata?action=query&dataver=v1")
    suspend fun getDevicePrivateData(@Body param: RequestBody): BaseData<List<PrivateDataDeviceResult>>

    @POST("/appsync/group/devprivatedata/privatedata?action=add&dataver=v1")
    suspend fun addDevicePrivateData(@Body param: RequestBody): BaseResult

    /**
     * The reply is read straight into FaultDataList, with no BaseData wrapper.
     */
    @POST("/appfront/v1/faultcode/query")
    suspend fun getIEndpointFaultList(@Body param: RequestBody): FaultDataList
}
