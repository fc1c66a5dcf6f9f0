/*
 * Retries a suspending block up to times attempts, delaying after every null result (the last
 * included), returning the first non-null value or null.
 */
package cn.com.broadlink.unify.util

import kotlinx.coroutines.delay

/**
 * 执行block，如果结果为空则延时后重试，最多执行times次
 */
suspend fun <T> retryUntilNotNull(times: Int = 5, delayMillis:Long = 1000,block: suspend () -> T?): T? {
    var result : T? = null
    for (i in 0 until times){
        result = block()
        if (result != null) return result
        delay(delayMillis)
    }
    return result
}
