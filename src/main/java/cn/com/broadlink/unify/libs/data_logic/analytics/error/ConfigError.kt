/*
 * Base of all pairing errors, holding a code, a description, an optional detail and a time string
 * that BlTimeUtils supplies when each instance is built.
 */
package cn.com.broadlink.unify.libs.data_logic.analytics.error

import cn.com.broadlink.unify.libs.data_logic.device.utils.BlTimeUtils

sealed class ConfigError(
    val code: Int, val desc: String, val detailMessage: String? = null,
    val time: String = BlTimeUtils.getFormatTime() //谨慎数据结构新增字段,考虑 equal hashCode toString失效问题
) {

    /**
     * Only code and desc decide equality, so two errors of one kind that differ in detail or time
     * count as equal, for example in a set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigError) return false
        if (code != other.code) return false
        if (desc != other.desc) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + desc.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConfigError(code=$code, desc='$desc', detailMessage=$detailMessage)"
    }

}
