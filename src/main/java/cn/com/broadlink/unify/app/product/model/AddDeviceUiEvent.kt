/*
 * Defines the closed set of one-off events that add-device logic can send to its UI, so a `when`
 * over them can be exhaustive; cases without data are singleton objects, and cases that carry data
 * are data classes.
 */
package cn.com.broadlink.unify.app.product.model

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo

sealed class AddDeviceUiEvent {

    data class ShowMessage(val message: String) : AddDeviceUiEvent()

    object ShowLoading : AddDeviceUiEvent()

    object DismissLoading : AddDeviceUiEvent()

    object NotAvailableDevice : AddDeviceUiEvent()

    object EndpointNameExist : AddDeviceUiEvent()

    object QueryHeatPumpTimeout : AddDeviceUiEvent()

    object ShowHeatPumpLoadingMessage : AddDeviceUiEvent()

    data class AddSuccess(val blEndpointInfo: BLEndpointInfo) : AddDeviceUiEvent()

    /**
     * The star projection accepts a result with any payload type.
     */
    data class ModifyResult(val baseResultData: BaseDataResult<*>) : AddDeviceUiEvent()

    data class UpdateRoomInfo(val blRoomInfo: BLRoomInfo) : AddDeviceUiEvent()
}
