/*
 * Binds endpoint records to rows of item_scene_air_device, loading each endpoint's icon into
 * iv_dev through BLImageLoader and showing its friendly name in tv_dev. BLBaseRecyclerAdapter
 * holds the list and inflates the layout, and its bind runs before the row is filled here.
 */
package cn.com.broadlink.unify.app.scene2.adapter;

import android.widget.ImageView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import java.util.List;

public class SceneAirDeviceAdapter extends BLBaseRecyclerAdapter<BLEndpointInfo> {

    public SceneAirDeviceAdapter(List<BLEndpointInfo> list) {
        super(list, R.layout.item_scene_air_device);
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Each row reads its endpoint by adapter position, so the list passed in must stay in step
        // with what the adapter was last notified of.
        BLEndpointInfo deviceDB = getItem(position);
        BLImageLoader.load(holder.itemView.getContext(), deviceDB.getIcon()).into((ImageView) holder.get(R.id.iv_dev));
        holder.setText(R.id.tv_dev, deviceDB.getFriendlyName());
    }
}
