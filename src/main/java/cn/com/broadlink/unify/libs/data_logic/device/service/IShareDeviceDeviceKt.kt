/*
 * Posts a RequestBody built by the caller to the shared-device list endpoint, which has
 * querytype=shared fixed in its path. The reply is parsed as BaseData<DataShareDeviceList>.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service

import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataShareDeviceList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface IShareDeviceDeviceKt {

    object Creator {
        fun newService(showToastError: Boolean? = null): IShareDeviceDeviceKt {
            return AppServiceRetrofitFactory().apply {
                // Toasts show only for true; null, the default, counts as false.
                showToastError(showToastError == true)
            }.get().create(IShareDeviceDeviceKt::class.java)
        }
    }

    /**
     * 查询分享设备列表
     */
    @POST("/appsync/group/sharedev/querylist?querytype=shared")
    suspend fun getShareDeviceList(
        @Body param: RequestBody
    ): BaseData<DataShareDeviceList>

}
