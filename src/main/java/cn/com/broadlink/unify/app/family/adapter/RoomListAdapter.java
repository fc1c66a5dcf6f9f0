/*
 * Lists rooms with their names and a device count, which is looked up from the endpoint cache by
 * room id on every bind.
 */
package cn.com.broadlink.unify.app.family.adapter;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

public class RoomListAdapter extends BLBaseRecyclerAdapter<BLRoomInfo> {

    private BLEndpointDataManager mBLEndpointDataManager;

    public RoomListAdapter(List<BLRoomInfo> data, BLEndpointDataManager blEndpointDataManager) {
        super(data, R.layout.item_room_management_list);
        mBLEndpointDataManager = blEndpointDataManager;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder == null) {
            return;
        }

        holder.setText(R.id.tv_room_name, getItem(position).getName());
        // The cache is queried on each bind, so the count reflects the cache at bind time and the
        // adapter stores no counts of its own.
        List<BLEndpointInfo> deviceInfos = mBLEndpointDataManager.endpointCacheListByRoom(getItem(position).getRoomid());
        // An empty room shows the "none" text instead of a count of 0.
        holder.setText(R.id.tv_room_device_count,
                deviceInfos.isEmpty()
                        ? BLMultiResourceFactory.text(R.string.common_roomset_none)
                        : BLMultiResourceFactory.text(R.string.common_roomset_devices, deviceInfos.size()));
    }
}
