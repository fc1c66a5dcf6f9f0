/*
 * Continues the add-device flow on AddDeviceHomeViewModel once the lock-device call returns,
 * choosing the next step from the result and the chosen room. A successful result leads to one of
 * two view-model calls, both taking the same device, name, icon, profile and category data. A
 * failed result ends the flow with no further calls.
 */
package cn.com.broadlink.unify.app.product.viewmodel

import cn.com.broadlink.base.BLBaseResult
import cn.com.broadlink.sdk.data.controller.BLDNADevice
import cn.com.broadlink.unify.app.product.model.AddDeviceUiEvent
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo

private suspend fun AddDeviceHomeViewModel.lockDeviceOnNext(
    result: BLBaseResult,
    roomInfo: BLRoomInfo?,
    familyId: String,
    name: String,
    device: BLDNADevice,
    icon: String?,
    profileInfo: BLProductProfileInfo?,
    categoryId: String,
    deviceCategoryType: DeviceCategoryType,
) {
    if (result.succeed()) {
        // Room id "0" marks a room that has not been created on the server yet
        if (roomInfo?.roomid == "0") {
            createRoom(
                roomInfo.name,
                familyId, name, device, icon,
                profileInfo, categoryId, deviceCategoryType
            )
        } else {
            // This branch also covers a null roomInfo, which passes a null room id to
            // addDevice2Room.
            addDevice2Room(
                device, name, icon, familyId, roomInfo?.roomid,
                profileInfo, categoryId, deviceCategoryType
            )
        }
    } else {
        // On failure, the loading indicator is dismissed and the result's error is shown, so
        // neither createRoom nor addDevice2Room runs.
        _uiEvent.emit(AddDeviceUiEvent.DismissLoading)
        BLHttpErrCodeMsgUtils.errorMsgShow(result)
    }
}
