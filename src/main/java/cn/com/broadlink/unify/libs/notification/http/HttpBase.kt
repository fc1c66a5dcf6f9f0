/*
 * Base for HTTP helpers that turn arbitrary objects into OkHttp request bodies and headers, and
 * that build OkHttpClients with a custom X509 trust manager. addBodyData picks the body type from
 * the runtime type of data and always switches the request to POST. addHeaderData adds one header
 * per map entry or per non-null field. Both fall back to reflection through getFields, which
 * collects declared fields up the class chain. The verificate methods read ca_inputstream when
 * they are called, so it must be set first.
 */
package cn.com.broadlink.unify.libs.notification.http

import java.io.File
import java.io.InputStream
import java.lang.reflect.Field
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class HttpBase() : HttpBaseInterface {
    @JvmField
    var verification: VerificateType = VerificateType.NONE
    /**
     * Handed to MyX509TrustManager by both verificate methods when they build a client.
     */
    var ca_inputstream: InputStream? = null
    var verifyHostList: List<String>? = null

    enum class VerificateType {
        NONE, ONE_WAY, TWO_WAY
    }

    /**
     * 获取属性列表，包括父类的属性，直到 stopClass 为止（不含 stopClass）
     */
    private fun getFields(
        clazz: Class<*>,
        stopClass: Class<*>
    ): List<Field> {
        val fieldList: MutableList<Field> = ArrayList()
        // Recursion collects the subclass fields first, then those of each superclass. It stops at
        // stopClass; callers pass Any, so Object's own fields are never added.
        if (clazz != stopClass) {
            for (field in clazz.declaredFields) {
                fieldList.add(field)
            }
            fieldList.addAll(
                getFields(
                    clazz.genericSuperclass as Class<*>,
                    stopClass
                )
            )
        }
        return fieldList
    }

    @Throws(IllegalAccessException::class)
    fun addBodyData(data: Any?, builder: Request.Builder) {
        if (null != data) {
            var body: RequestBody
            // Strings are sent as UTF-8 text/plain.
            if (data is String) {
                body =
                    data.toRequestBody("text/plain;charset=utf-8".toMediaTypeOrNull())
            } else if (data is ByteArray) {
                // Byte arrays are also labelled text/plain, through the older create overload.
                body =
                    RequestBody.create("text/plain;charset=utf-8".toMediaTypeOrNull(), data)
            } else if (data is File) {
                body = RequestBody.create(
                    "application/octet-stream".toMediaTypeOrNull(),
                    data
                )
            } else if (data is Map<*, *>) {
                // Each map entry becomes a form part named by its key. The value goes through
                // toString, so a null value is sent as the text "null".
                val multipartBuilder = MultipartBody.Builder()
                multipartBuilder.setType(MultipartBody.FORM)
                // The map's keys are expected to be Strings, because each key becomes a part name.
                for ((key, value) in data as Map<String, Any?>) {
                    val tmpBody =
                        value.toString().toRequestBody(null)
                    val part =
                        MultipartBody.Part.createFormData(
                            key,
                            null,
                            tmpBody
                        )
                    multipartBuilder.addPart(part)
                }
                // OkHttp's build throws IllegalStateException when no parts were added, so an
                // empty map fails here.
                body = multipartBuilder.build()
            } else {
                // Any other object becomes one form part per non-null field, named after the
                // field. For example, a="x" and b=null yield only the part a=x.
                val multipartBuilder = MultipartBody.Builder()
                multipartBuilder.setType(MultipartBody.FORM)
                for (field in getFields(
                    data.javaClass,
                    Any::class.java
                )) {
                    field.isAccessible = true
                    if (null != field[data]) {
                        val tmpBody =
                            field[data].toString().toRequestBody(null)
                        val part =
                            MultipartBody.Part.createFormData(
                                field.name,
                                null,
                                tmpBody
                            )
                        multipartBuilder.addPart(part)
                    }
                }
                // If every field is null, no part is added and build throws as in the map case.
                body = multipartBuilder.build()
            }
            // Null data leaves the builder untouched, so its method stays whatever it was before.
            builder.method("POST", body)
        }
    }

    @Throws(IllegalAccessException::class)
    fun addHeaderData(obj: Any?, builder: Request.Builder) {
        if (null != obj) {
            if (obj is Map<*, *>) {
                // Values go through toString, so null becomes "null". addHeader keeps any earlier
                // header with the same name instead of replacing it.
                for ((key, value) in obj as Map<String, Any?>) {
                    builder.addHeader(key, value.toString())
                }
            } else {
                for (field in getFields(
                    obj.javaClass,
                    Any::class.java
                )) {
                    field.isAccessible = true
                    if (null != field[obj]) {
                        builder.addHeader(field.name, field[obj].toString())
                    }
                }
            }
        }
    }

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun verificateNone(): OkHttpClient {
        val newBuilder = OkHttpClient.Builder()
        //创建SSLContext对象，并使用我们指定的信任管理器初始化
        val sslContext = SSLContext.getInstance("TLS")
        // Passes true, where verificateOneWay passes false. No hostname verifier is set here, so
        // OkHttp's default one applies.
        val trustManager = MyX509TrustManager(ca_inputstream, true)
        val v = trustManager as TrustManager
        val trustManagers = arrayOf(v)
        // Key managers are passed as null, which leaves them to the JSSE default.
        sslContext.init(null as Array<out KeyManager?>?, trustManagers, SecureRandom())
        //获取上面指定的信任管理器
        newBuilder.sslSocketFactory(sslContext.socketFactory, trustManager)
        return newBuilder.build()
    }

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun verificateOneWay(): OkHttpClient {
        val newBuilder = OkHttpClient.Builder()
        //创建SSLContext对象，并使用我们指定的信任管理器初始化
        val sslContext = SSLContext.getInstance("TLS")
        // Apart from the false flag, setup matches verificateNone, except that a
        // TrustHostnameVerifier built with null then replaces the default hostname check.
        val trustManager = MyX509TrustManager(ca_inputstream, false)
        val v = trustManager as TrustManager
        val trustManagers = arrayOf(v)
        sslContext.init(null as Array<out KeyManager?>?, trustManagers, SecureRandom())
        //获取上面指定的信任管理器
        newBuilder.sslSocketFactory(sslContext.socketFactory, trustManager)
        //设置域名校验的规则
        newBuilder.hostnameVerifier(
            TrustHostnameVerifier(null)
        )
        return newBuilder.build()
    }
}
