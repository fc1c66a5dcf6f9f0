/*
 * Wraps an optional payload of type T together with whatever fields BaseResult provides.
 */
package cn.com.broadlink.tool.libs.common.http.data

data class BaseData<T>(var data:T? = null): BaseResult()
