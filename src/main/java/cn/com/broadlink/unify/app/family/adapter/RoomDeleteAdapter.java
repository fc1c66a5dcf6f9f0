/*
 * Shows a room's devices, one row each with friendly name and icon. A divider separates the rows
 * and is hidden after the last one.
 */
package cn.com.broadlink.unify.app.family.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;

import java.util.List;

public class RoomDeleteAdapter extends BLBaseRecyclerAdapter<BLEndpointInfo> {

    private final Context mContext;

    public RoomDeleteAdapter(Context context, List<BLEndpointInfo> data) {
        super(data, R.layout.item_room_device_list);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder == null) {
            return;
        }
        holder.setText(R.id.tv_device_name, getItem(position).getFriendlyName());
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_device_icon);
        // Choosing and loading the icon for each endpoint is left to EndpointUtils.
        EndpointUtils.loadEndpointInfoIcon(getItem(position), imageView);

        // The divider is visible on every row except the last. For example, with 3 devices it
        // shows on rows 0 and 1 only.
        holder.setVisible(R.id.view_divide, position != getItemCount() - 1);
    }
}
