/*
 * Declares two Retrofit GET calls as suspend functions, so callers await them inside a coroutine
 * instead of using callbacks or Rx. Creator builds a new implementation from a fresh
 * AppServiceRetrofitFactory on every call.
 */
package cn.com.broadlink.unify.libs.multi_language

import cn.com.broadlink.tool.libs.common.http.data.BaseResultData
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory
import cn.com.broadlink.tool.libs.common.tools.laguage.AppResLanguageInfo
import cn.com.broadlink.unify.libs.multi_language.data.AppResVersionResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Coroutine form of [IAppI18NService]: the languages offered and the pack version of one language.
 */
interface IAppI18NServiceKt {

    @GET("/appfront/v1/i18n/language/list")
    suspend fun i18nSupportLanguageList(): BaseResultData<List<AppResLanguageInfo>>

    /**
     * Retrofit sends the argument URL-encoded as the language query parameter. The Kotlin type is
     * non-null, so a null language cannot be passed.
     */
    @GET("/appfront/v1/i18n/res/version")
    suspend fun i18nResVersion(@Query("language") language: String): AppResVersionResult

    object Creator {
        fun newService(): IAppI18NServiceKt =
            AppServiceRetrofitFactory().get().create(IAppI18NServiceKt::class.java)
    }
}
