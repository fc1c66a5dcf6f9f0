/*
 * Retrofit declarations for the private-space endpoints, which delete a device and upsert or query
 * user private data. Each call returns an RxJava Observable. Upsert and query are also offered as
 * suspend functions. Creater.newService builds a new service on each call, telling the factory
 * whether to show error toasts.
 */
package cn.com.broadlink.unify.libs.data_logic.account.privatespace.service

import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.http.data.BaseResult
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpace
import cn.com.broadlink.unify.libs.data_logic.account.privatespace.data.BlPrivateSpaceList
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface IPrivateSpaceService {
    /**
     * 删除私密空间设备
     */
    @POST("/dataservice/v1/device/delete")
    fun deletePrivateElectric(@Body body: RequestBody): Observable<BaseResult>

    /**
     * 新增私密空间
     */
    @POST("/appsync/group/userprivatedata?action=upsert")
    fun upsertPrivateSpace(@Body body: RequestBody): Observable<BaseResult>

    /**
     * 查询私密空间
     */
    @POST("/appsync/group/userprivatedata?action=query")
    fun queryPrivateSpace(@Body body: RequestBody): Observable<BaseData<BlPrivateSpaceList>>

    /**
     * Same endpoint as upsertPrivateSpace, returning the result directly inside a coroutine.
     */
    @POST("/appsync/group/userprivatedata?action=upsert")
    suspend fun upsertPrivateSpaceSuspend(@Body body: RequestBody): BaseResult

    /**
     * Same endpoint as queryPrivateSpace, but the data is typed as a list of BlPrivateSpace
     * instead of BlPrivateSpaceList.
     */
    @POST("/appsync/group/userprivatedata?action=query")
    suspend fun queryPrivateSpaceSuspend(@Body body: RequestBody): BaseData<List<BlPrivateSpace>>

    /**
     * 构建者
     */
    object Creater {
        // The toast flag is set on the factory before get builds the Retrofit instance.
        fun newService(showToastError: Boolean): IPrivateSpaceService {
            return AppServiceRetrofitFactory().apply {
                showToastError(showToastError)
            }.get().create(IPrivateSpaceService::class.java)
        }
    }
}
