/*
 * Shows a room's name in a row and stores the room in the adapter's shared roomNameCache, keyed by
 * the endpoint's roomId. A null room changes neither the cache nor the view.
 */
package cn.com.broadlink.unify.app.main.adapter

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder
import cn.com.broadlink.unify.app.R
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo

fun HomeDeviceListUpdateRcvAdapter.updateRoomName(roomInfo: BLRoomInfo?, endpointInfo: BLEndpointInfo?, holder: BLBaseViewHolder) {
    roomInfo?.let {
        HomeDeviceListUpdateRcvAdapter.roomNameCache[endpointInfo?.roomId.orEmpty()] = roomInfo
        holder.setText(R.id.tv_room_name, it.name)
    }
}
