/*
 * Combines metadata, a list of strings and default FeatureConfig entries keyed by string.
 */
package cn.com.broadlink.unify.app.config.data

data class MutualExclusionConfig(
    val _meta: Meta,
    val _enableFor: List<String>,
    val _default: Map<String, FeatureConfig>
)
