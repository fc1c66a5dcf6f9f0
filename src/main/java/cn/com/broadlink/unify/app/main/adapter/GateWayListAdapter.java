/*
 * Shows a RecyclerView list mixing section titles and endpoints: a String entry renders as a title
 * row and any other entry is cast to BLEndpointInfo and rendered as a device row. Device rows show
 * name, icon, room name and online state, and endpoints found in the offline list are drawn with a
 * gray background and wider margins. One row can be marked selected through setSelectPosition,
 * which rebinds the whole list, and clicks report the position and offline flag to the registered
 * listener.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

public class GateWayListAdapter extends RecyclerView.Adapter<GateWayListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Mixed list: String entries are titles, all others must be BLEndpointInfo or binding fails on
     * the cast.
     */
    private List<Object> mDatas;
    private BLRoomDataManager mRoomDataManager;
    /**
     * Membership is tested with contains, so offline status depends on BLEndpointInfo equality.
     */
    private List<BLEndpointInfo> mOfflineEndpoints;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 means no row is selected; no valid position matches it, so no check mark shows.
     */
    private int mSelectPosition = -1;
    public static final int TITLE_DATA_TYPE = 1001;
    public static final int DEV_DATA_TYPE = 1002;

    public GateWayListAdapter(Context context,
                              List<Object> bloClass,
                              BLRoomDataManager roomDataManager,
                              List<BLEndpointInfo> offlineEndpoints) {
        this.mContext = context;
        this.mDatas = bloClass;
        this.mRoomDataManager = roomDataManager;
        this.mOfflineEndpoints = offlineEndpoints;
    }

    /**
     * Converts dp to whole pixels, truncating toward zero; e.g. 84 dp at density 2.0 gives 168 px.
     */
    public int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the entry's runtime class, and onCreateViewHolder and the
        // ViewHolder use it to pick the layout and which views to look up.
        if (mDatas.get(position) instanceof String) {
            return TITLE_DATA_TYPE;
        }
        return DEV_DATA_TYPE;
    }

    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        // Full rebind so the previously selected row hides its check mark and the new one shows
        // it.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    @Override
    public void onBindViewHolder(final GateWayListAdapter.ViewHolder holder, final int position) {

        if (getItemViewType(position) == TITLE_DATA_TYPE) {
            String title = (String) mDatas.get(position);
            holder.tvTitle.setText(title);
        } else {
            BLEndpointInfo devInfo = (BLEndpointInfo) mDatas.get(position);
            holder.devName.setText(devInfo.getFriendlyName());
            BLImageLoader.load(mContext, devInfo.getIcon()).into(holder.devIcon);
            // The room name is looked up on every bind through the room data manager, keyed by the
            // endpoint's room id.
            String roomName = mRoomDataManager.roomInfo(devInfo.getRoomId()).getName();
            holder.tvRoom.setText(roomName);
            final boolean isOffline = isOffline(devInfo);
            holder.tvOnlineState.setText(" | " + (isOffline ? BLMultiResourceFactory.text(R.string.common_main_offline) : BLMultiResourceFactory.text(R.string.common_main_online)));
            holder.itemLayout.setBackgroundResource(isOffline ? R.drawable.shape_device_list_gray : R.mipmap.bg_device_list_shadow);
            // Layout params are rebuilt on every bind because a recycled view may last have shown
            // the other state: offline rows get 15 dp side and 5 dp vertical margins, online rows
            // 9 dp side margins and none vertically, both 84 dp tall.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(84));
            if (isOffline) {
                params.setMargins(dp2px(15), dp2px(5), dp2px(15), dp2px(5));
            } else {
                params.setMargins(dp2px(9), 0, dp2px(9), 0);
            }
            holder.itemLayout.setLayoutParams(params);
            // position and isOffline are captured at bind time, so a click reports the values from
            // this row's last bind.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, isOffline);
                    }
                }
            });
            // The mark is compared against the bound position, so it follows positions rather than
            // items if the list changes without a new setSelectPosition.
            holder.ivSelect.setVisibility(mSelectPosition == position ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public GateWayListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == TITLE_DATA_TYPE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_gateway_list_title, viewGroup, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_gateway_list, viewGroup, false);
        }
        GateWayListAdapter.ViewHolder holder = new GateWayListAdapter.ViewHolder(view, viewType);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        RelativeLayout itemLayout;
        ImageView devIcon;
        TextView devName;
        TextView tvRoom;
        TextView tvOnlineState;
        ImageView ivSelect;
        TextView tvTitle;

        /**
         * Only the views of this row's type are looked up; the other type's fields stay null, so a
         * holder must only be bound to entries of the type it was created for.
         */
        public ViewHolder(final View view, int viewType) {
            super(view);

            if (viewType == TITLE_DATA_TYPE) {
                tvTitle = (TextView) view.findViewById(R.id.gateway_title);
            } else {
                itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
                devIcon = (ImageView) view.findViewById(R.id.dev_icon);
                devName = (TextView) view.findViewById(R.id.dev_name);
                tvRoom = (TextView) view.findViewById(R.id.tv_room);
                tvOnlineState = (TextView) view.findViewById(R.id.tv_online_state);
                ivSelect = (ImageView) view.findViewById(R.id.iv_select);

            }
        }
    }

    private boolean isOffline(BLEndpointInfo deviceInfo) {
        return mOfflineEndpoints.contains(deviceInfo);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isOffline);
    }

}
