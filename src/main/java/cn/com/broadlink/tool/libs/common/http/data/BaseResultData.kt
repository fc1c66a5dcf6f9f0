package cn.com.broadlink.tool.libs.common.http.data

/**
 * @Package: cn.com.broadlink.tool.libs.common.http.data
 */
data class BaseResultData<T>(
    var result: T? = null,
) : BaseResult()
