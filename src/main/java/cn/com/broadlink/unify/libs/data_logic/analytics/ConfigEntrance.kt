package cn.com.broadlink.unify.libs.data_logic.analytics

/**
 *   @desc : 配网流程 入口
 */
data class ConfigEntrance(
    val deviceType: String? = null,
    val entryPoint: String? = null,
    var configType: String? = null,
    var configPath: String? = null
)
