/*
 * Wraps a list of Result entries in a response type that extends BaseResult.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data

import cn.com.broadlink.tool.libs.common.http.data.BaseResult

data class FaultDataList(
    val result: List<Result>
) : BaseResult()
