/*
 * Sealed set of states for a screen that loads MultipleSubDeviceItem lists: Idle, Loading, Empty,
 * Error and Success, which carries the loaded list.
 */
package cn.com.broadlink.unify.app.scene2.uistate

import cn.com.broadlink.unify.libs.data_logic.device.service.data.MultipleSubDeviceItem

sealed class MultipleSubDeviceUiState {

    object Idle : MultipleSubDeviceUiState()

    object Loading : MultipleSubDeviceUiState()

    object Empty : MultipleSubDeviceUiState()

    /**
     * Both fields default to null, so an error can be reported without a code or a message.
     */
    data class Error(val errorCode: Int? = null, val errorMsg: String? = null) : MultipleSubDeviceUiState()

    data class Success(val list: List<MultipleSubDeviceItem>) : MultipleSubDeviceUiState()
}
