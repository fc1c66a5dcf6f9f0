/*
 * Declares a Retrofit service whose suspend call posts to the family-list endpoint and returns the
 * list wrapped in BaseData. Creator builds a new factory on each call and sets whether request
 * errors show a toast before creating the service.
 */
package cn.com.broadlink.unify.libs.data_logic.family.service

import cn.com.broadlink.tool.libs.common.http.data.BaseData
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyList

import retrofit2.http.POST

interface FamilyServiceKt {

    @POST("/appsync/group/member/getfamilylist")
    suspend fun familyList(): BaseData<DataFamilyList>

    object Creator {
        fun newService(showToast: Boolean): FamilyServiceKt =
            AppServiceRetrofitFactory().run {
                showToastError(showToast)
                this.get().create(
                    FamilyServiceKt::class.java
                )
            }
    }
}
