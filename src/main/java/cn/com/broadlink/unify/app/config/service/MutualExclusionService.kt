/*
 * Declares a Retrofit GET that fetches a mutual-exclusion JSON config by product id and version,
 * and Creator builds it from AppServiceRetrofitFactory.
 */
package cn.com.broadlink.unify.app.config.service

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory

import okhttp3.ResponseBody

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

interface MutualExclusionService {

    /**
     * Both path values go into the file name, so pid "abc" and version "2" request
     * mutexConfig_abc_V2.json.
     */
    @GET("/appfront/v1/webui/mutexConfig/mutexConfig_{pid}_V{version}.json")
    suspend fun getMutualExclusion(@Path("pid") pid: String, @Path("version")version: String): Response<ResponseBody>

    object Creator {
        fun newService(): MutualExclusionService {
            return AppServiceRetrofitFactory().get().create(MutualExclusionService::class.java)
        }
    }
}
