/*
 * Lists sub-devices (endpoints), each with an icon, a friendly name and an info line. The info
 * line joins the room name and the MAC address. Room names are resolved on every bind through the
 * injected BLRoomDataManager, using the endpoint's room id.
 */
package cn.com.broadlink.unify.app.device.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import java.util.List;

public class SubDeviceListAdapter extends BLBaseRecyclerAdapter<BLEndpointInfo> {

    /**
     * Used only to turn an endpoint's room id into a room name.
     */
    private BLRoomDataManager roomDataManager;

    public SubDeviceListAdapter(List<BLEndpointInfo> list, BLRoomDataManager roomDataManager) {
        super(list);
        this.roomDataManager = roomDataManager;
    }

    @Override
    public int layoutId() {
        return R.layout.item_sub_device_list;
    }


    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BLEndpointInfo item = getItem(position);

        ImageView devIconIv = holder.get(R.id.dev_icon);
        TextView devNameTv = holder.get(R.id.dev_name);
        TextView devInfoTv = holder.get(R.id.dev_info);

        // The icon is loaded as a bitmap, and the homepage equipment image is shown while it
        // loads.
        BLImageLoader.loadBitmap(holder.itemView.getContext(), item.getIcon())
                .placeholder(R.mipmap.icon_homepage_equ)
                .into(devIconIv);
        devNameTv.setText(item.getFriendlyName());
        BLRoomInfo roomInfo = roomDataManager.roomInfo(item.getRoomId());
        // When no room is found for the room id, the info line is not written at all.
        if (roomInfo != null) {
            // For a room named "Kitchen", this yields "Kitchen | " followed by the MAC and
            // "(MAC)".
            String devInfo = roomInfo.getName() + " | " + item.getMac() + "(MAC)";
            devInfoTv.setText(devInfo);
        }

    }
}
