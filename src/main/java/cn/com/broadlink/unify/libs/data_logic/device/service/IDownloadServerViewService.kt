/*
 * Streams files from a server: any file by its URL, a fixed config file for version checks, and
 * country data by file path. Each call returns a raw Response, so the caller checks the status and
 * reads the body. With @Streaming the body is not buffered, so the caller must read and close it.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory

import okhttp3.ResponseBody

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 下载服务器文件的服务
 */
interface IDownloadServerViewService {

    object Creator {
        fun newService(host: String? = null, showToastError: Boolean? = null): IDownloadServerViewService {
            // The host, null by default, goes to the factory, and the relative paths below resolve
            // against the base URL the factory builds.
            return AppServiceRetrofitFactory(host).apply {
                showToastError(showToastError == true)
            }.get().create(IDownloadServerViewService::class.java)
        }

    }

    /**
     * 下载服务器指定目录下的指定文件
     */
    @Streaming
    @GET
    suspend fun downloadServerFile(
        @Url url: String
    ): Response<ResponseBody>

    /**
     * 检查服务器文件版本信息
     */
    @Streaming
    @GET("/openresource/v1/staticfile/download?tok=TOKEN_PLACEHOLDER&filepath=/appmanage/APP_ID_PLACEHOLDER/auxappconfig")
    suspend fun checkServerFileVersion(
    ): Response<ResponseBody>

    /**
     * 获取服务器上的国家区域数据
     */
    @Streaming
    @GET("/openresource/v1/staticfile/download?tok=TOKEN_PLACEHOLDER")
    suspend fun getCountryData(
        @Query("filepath") filePath: String
    ): Response<ResponseBody>
}
