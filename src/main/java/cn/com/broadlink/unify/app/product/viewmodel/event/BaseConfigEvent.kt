/*
 * Root of the sealed config-event hierarchy. The AP, BLE and smart event classes extend it, so a
 * single exhaustive when over BaseConfigEvent handles their errors alongside these shared results.
 */
package cn.com.broadlink.unify.app.product.viewmodel.event

import cn.com.broadlink.sdk.data.controller.BLDNADevice
import cn.com.broadlink.unify.app.product.viewmodel.ConfigType
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo

sealed class BaseConfigEvent {
    object ToProductNotRelease : BaseConfigEvent()

    data class Success(
        val configType: ConfigType,
        val device: BLDNADevice,
        val productInfo: ProductInfo
    ) : BaseConfigEvent()

    data class GetProductError(
        val configType: ConfigType,
        val errorMsg: String
    ) : BaseConfigEvent()

    /**
     * progress is a plain Int, and its range is not checked here.
     */
    data class ConfigProgress(
        val configType: ConfigType,
        val progress: Int
    ) : BaseConfigEvent()

    /**
     * Carries many devices in one event, unlike Success, which carries one device and one product.
     */
    data class ConfigSmartSuccessData(
        val deviceList: List<BLDNADevice>, // 配网设备列表
        val productInfoList: List<ProductInfo> // 产品信息列表
    ) : BaseConfigEvent()
}
