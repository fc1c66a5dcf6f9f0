/*
 * Adds shared headers to every outgoing OkHttp request without overwriting headers the caller
 * already set. intercept first adds fixed client headers (time, message id, app version, platform,
 * device model). It then copies the fields of the object from AppServiceFactory.getBaseHttpHeader
 * through reflection. Finally it logs the headers of the original request and sends the rebuilt
 * request down the chain.
 */
package cn.com.broadlink.tool.libs.common.rxjava

import android.os.Build
import android.text.TextUtils
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils
import cn.com.broadlink.tool.libs.common.tools.DataParseUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * okhttp拦截器，给请求头添加公共字段
 */
internal class HttpHeaderInterceptor : Interceptor {

    /**
     * Each non-null field of the base header object becomes a header named after the field. A
     * field is skipped when the original request already has a non-empty header of that name. Any
     * exception is only printed, so the headers added before the failure are kept.
     */
    private fun addBaseHeader(chain: Interceptor.Chain,builder:Request.Builder) {
        try {
            val baseHttpHeader = AppServiceFactory.getBaseHttpHeader()
            for (field in DataParseUtils.getFields(baseHttpHeader.javaClass, Any::class.java)) {
                field.isAccessible = true
                if (field[baseHttpHeader] != null && TextUtils.isEmpty(chain.request().header(field.name))) {
                    builder.addHeader(field.name, field[baseHttpHeader].toString())
                }
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        // 补充请求中缺少的公共请求头
        val headers = chain.request().headers
        // Names come from the original request, so only headers the caller set make a default
        // header get skipped.
        val headerName = headers.names()
        if (!headerName.contains("timestamp")) {
            // The timestamp is in whole seconds, while messageId uses milliseconds; 1700000000123
            // ms gives "1700000000" and "1700000000123".
            builder.addHeader("timestamp", (System.currentTimeMillis() / 1000).toString())
        }
        if (!headerName.contains("messageId")) {
            builder.addHeader("messageId", System.currentTimeMillis().toString())
        }
        if (!headerName.contains("appVersion")) {
            builder.addHeader("appVersion", BLAppUtils.getAppVersionName())
        }
        if (!headerName.contains("system")) {
            builder.addHeader("system", "android")
        }
        if (!headerName.contains("appPlatform")){
            builder.addHeader("appPlatform", "android")
        }
        if (!headerName.contains("Device-Model")){
            builder.addHeader("Device-Model", Build.MODEL+"_Android-"+Build.VERSION.RELEASE)
        }
        addBaseHeader(chain,builder)
        // This logs only the headers of the original request, not the ones added above.
        for (h in headerName) {
            BLLogUtils.d("dev_http_header", "$h: ${headers[h]}")
        }
        return chain.proceed(builder.build())
    }

}
