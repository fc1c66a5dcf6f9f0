/*
 * Error path for device locking: it only tells the UI to hide its loading indicator.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import cn.com.broadlink.unify.app.product.model.AddDeviceUiEvent

internal suspend fun AddDeviceHomeViewModel.lockDeviceOnError() {
    // 关闭加载提示
    _uiEvent.emit(
        value = AddDeviceUiEvent.DismissLoading
    )
}
