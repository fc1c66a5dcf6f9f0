/*
 * Per-spec detail: a string plus nullable toast and control mutex lists.
 */
package cn.com.broadlink.unify.app.config.data

data class SpecDetail(
    val valueN: String,
    val toastMutex: List<ToastMutex>?,
    val controlMutex: List<ControlMutex>?
)
