/*
 * Binds SceneDevice entries to device cards that show name, room, online state and icon. The
 * entry's offline flag sets the state text and the color of both the room and state labels. Its
 * selected flag shows or hides the iv_scene_select mark. The adapter only reflects these flags, so
 * changing a selection means updating the SceneDevice and then rebinding its row.
 */
package cn.com.broadlink.unify.app.scene2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene2.model.SceneDevice;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

public class SceneAirDeviceSelectAdapter extends BLBaseRecyclerAdapter<SceneDevice> {

    public SceneAirDeviceSelectAdapter(List<SceneDevice> list) {
        super(list, R.layout.item_scene_dev_air_card);
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SceneDevice item = getItem(position);
        holder.setText(R.id.tv_name, item.getInfo().getFriendlyName());
        holder.setText(R.id.tv_room, item.getRoomName());
        // Offline entries read as offline and get the main_device_offline color below. All other
        // entries read as online and use text_hint.
        holder.setText(R.id.tv_online_state, item.isOffline() ? BLMultiResourceFactory.text(R.string.common_main_offline) : BLMultiResourceFactory.text(R.string.common_main_online));
        ImageView ivIcon = holder.itemView.findViewById(R.id.iv_icon);
        BLImageLoader.load(ivIcon.getContext(), item.getInfo().getIcon()).into(ivIcon);

        ((TextView) holder.get(R.id.tv_room)).setTextColor(holder.itemView.getContext().getResources().getColor(item.isOffline() ? R.color.main_device_offline : R.color.text_hint));
        ((TextView) holder.get(R.id.tv_online_state)).setTextColor(holder.itemView.getContext().getResources().getColor(item.isOffline() ? R.color.main_device_offline : R.color.text_hint));
        // GONE rather than INVISIBLE, so an unselected card keeps no space for the mark.
        holder.get(R.id.iv_scene_select).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
