/*
 * Bundles a feature's two keys, its mutex lists and optional per-key specs.
 */
package cn.com.broadlink.unify.app.config.data

data class FeatureConfig(
    val key: String,
    val keyN: String,
    val toastMutex: List<ToastMutex>,
    val controlMutex: List<ControlMutex>,
    val specs: Map<String, SpecDetail>?
)
