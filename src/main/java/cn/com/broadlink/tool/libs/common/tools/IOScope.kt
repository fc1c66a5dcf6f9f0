/*
 * One app-wide scope on Dispatchers.IO that is never cancelled, so work launched in it outlives
 * any screen.
 */
package cn.com.broadlink.tool.libs.common.tools

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Shared scope on the IO dispatcher. A failing child does not cancel the others (supervisor job),
 * and uncaught exceptions are logged.
 */
object IOScope : CoroutineScope {
    /**
     * The handler only sees exceptions from launch; async keeps its failure in the Deferred. Only
     * the exception's toString is logged, without a stack trace.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, exception ->
            BLLogUtils.e("IOScope", "Uncaught exception in IOScope: $exception")
        }
}
