/*
 * Shows a flat list that mixes room title rows and device rows: an entry with a non-null did is a
 * device row, and any other entry is a room header. Each entry's check status string picks its
 * check icon, and on device rows it also picks the background colour. Room names and device
 * details are looked up on every bind through the room and endpoint managers passed in. Header
 * check icons appear only after setSelectGroupProductInfos has supplied a non-empty list. Clicks
 * go to the registered listener, and the adapter changes no selection state itself.
 */
package cn.com.broadlink.unify.app.device_group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device_group.data.DeviceGroupSelectData;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.ArrayList;
import java.util.List;

public class GroupDeviceListSelectAdater extends RecyclerView.Adapter<GroupDeviceListSelectAdater.ViewHolder> {

    private Context                 mContext;
    private List<DeviceGroupSelectData> mDatas;
    /**
     * These status values are compared with equals on getCheckStatus(), so the status must be
     * non-null; any value other than selected or disabled is drawn as unselected.
     */
    public static final  String           CHECK_STATUS_UNSELECTED = "0";
    public static final  String           CHECK_STATUS_SELECTED = "1";
    public static final  String           CHECK_STATUS_UNENABLE = "-1";
    private OnItemClickListener mOnItemClickListener;
    private BLRoomDataManager   mRoomDataManager;
    private BLEndpointDataManager mEndpointDataManager;
    /**
     * This is the adapter's own list; only its size is read, to decide whether room headers show a
     * check icon.
     */
    private List<ProductInfo>     mSelectGroupProductInfos = new ArrayList<>();

    /**
     * The contents are copied rather than the reference, so later changes to the caller's list do
     * not reach this adapter; every row is then redrawn.
     */
    public void setSelectGroupProductInfos(List<ProductInfo> selectGroupProductInfos) {
        mSelectGroupProductInfos.clear();
        mSelectGroupProductInfos.addAll(selectGroupProductInfos);
        notifyDataSetChanged();
    }

    /**
     * 构造函数
     *
     * @param mContext 主体
     * @param mData    数据
     */
    public GroupDeviceListSelectAdater(Context mContext, List<DeviceGroupSelectData> mData, BLRoomDataManager roomDataManager, BLEndpointDataManager endpointDataManager) {
        this.mContext = mContext;
        this.mDatas = mData;
        this.mRoomDataManager = roomDataManager;
        this.mEndpointDataManager = endpointDataManager;
    }

    /**
     * getItemViewType chooses one of these view types, and onCreateViewHolder and ViewHolder use
     * it to pick the layout and the views to look up.
     */
    private static final int TITLE_TYPE = 1001;
    private static final int ITEM_TYPE = 1002;

    @Override
    public int getItemViewType(int position) {
        // A did marks a device entry; entries without one are room headers identified by their
        // roomId.
        if (mDatas.get(position).getDid() != null) {
            return ITEM_TYPE;
        } else {
            return TITLE_TYPE;
        }
    }


    /**
     * onBindViewHolder
     *
     * @param holder
     * @param position
     * 初始化item数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The entry and its view type are read by the holder's current binding position rather
        // than by the position argument.
        final DeviceGroupSelectData deviceGroupSelectData = mDatas.get(holder.getBindingAdapterPosition());
        int viewType = getItemViewType(holder.getBindingAdapterPosition());
        if (viewType == TITLE_TYPE) {
            String roomId = deviceGroupSelectData.getRoomId();
            // The result is used without a null check, so every header's roomId must resolve to a
            // known room.
            BLRoomInfo roomInfo = mRoomDataManager.roomInfo(roomId);
            holder.roomName.setText(roomInfo.getName());
            // With an empty product list the header hides its check icon; with one or more
            // products the icon is shown.
            holder.imgCheck.setVisibility(mSelectGroupProductInfos.size() <=0 ? View.GONE : View.VISIBLE);
            if (deviceGroupSelectData.getCheckStatus().equals(CHECK_STATUS_UNENABLE)) {
                holder.imgCheck.setImageResource(R.mipmap.icon_select_dis);
            } else if (deviceGroupSelectData.getCheckStatus().equals(CHECK_STATUS_SELECTED)) {
                holder.imgCheck.setImageResource(R.mipmap.icon_select_pre);
            } else {
                holder.imgCheck.setImageResource(R.mipmap.icon_select_nor);
            }
        } else {
            String did = deviceGroupSelectData.getDid();
            // The endpoint is used without a null check, so every device entry's did must resolve
            // to a stored endpoint.
            BLEndpointInfo endpointInfo = mEndpointDataManager.endpointInfo(did);

            BLImageLoader.loadBitmap(mContext, endpointInfo.getIcon()).into(holder.devIcon);
            holder.tvDevName.setText(endpointInfo.getFriendlyName());

            // A device behind a gateway shows the gateway's state; a device with an empty gateway
            // id is queried by its own endpoint id.
            int deviceState = BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(TextUtils.isEmpty(endpointInfo.getGatewayId()) ? endpointInfo.getEndpointId() : endpointInfo.getGatewayId());

            // Only state 3 shows as offline; every other state value shows as online.
            if(deviceState == 3){
                holder.tvDevStatus.setText(BLMultiResourceFactory.text(R.string.common_main_offline));
            }else{
                holder.tvDevStatus.setText(BLMultiResourceFactory.text(R.string.common_main_online));
            }

            if (deviceGroupSelectData.getCheckStatus().equals(CHECK_STATUS_UNENABLE)) {
                holder.imgCheck.setImageResource(R.mipmap.icon_select_dis);
                // Disabled devices get the divider colour as background; selected and unselected
                // devices get white.
                holder.llDevLayout.setBackgroundColor(mContext.getResources().getColor(R.color.listDivideLine));
            } else if (deviceGroupSelectData.getCheckStatus().equals(CHECK_STATUS_SELECTED)) {
                holder.imgCheck.setImageResource(R.mipmap.icon_select_pre);
                holder.llDevLayout.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
            } else {
                holder.imgCheck.setImageResource(R.mipmap.icon_select_nor);
                holder.llDevLayout.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
            }
        }
        /**
         * item监听事件
         * 点击时通过holder.getBindingAdapterPosition()重新获取下标
         */
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks are ignored. The entry is re-read by its position
                // at click time, but the status passed is the one captured when the row was last
                // bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mDatas.get(holder.getBindingAdapterPosition()), deviceGroupSelectData.getCheckStatus(), holder.getBindingAdapterPosition());
                }
            }
        });
    }


    /**
     * 定义ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView roomName;
        private LinearLayout itemLayout;
        private LinearLayout llDevLayout;
        private ImageView imgCheck;
        private ImageView devIcon;
        private TextView tvDevName;
        private TextView tvDevStatus;

        /**
         * Header holders look up only the check icon, room name and item layout, so their device
         * views stay null; the view type must match the entry that is bound to the holder.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == TITLE_TYPE) {
                imgCheck = itemView.findViewById(R.id.img_check);
                roomName = itemView.findViewById(R.id.room_name);
                itemLayout = itemView.findViewById(R.id.item_layout);
            } else {
                imgCheck = itemView.findViewById(R.id.img_check);
                devIcon = itemView.findViewById(R.id.dev_icon);
                tvDevName = itemView.findViewById(R.id.tv_dev_name);
                tvDevStatus = itemView.findViewById(R.id.tv_dev_status);
                llDevLayout = itemView.findViewById(R.id.ll_dev_layout);
                itemLayout = itemView.findViewById(R.id.item_layout);
            }
        }

    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Header rows inflate the title layout; any other view type inflates the device item
        // layout.
        if (viewType == TITLE_TYPE) {
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.group_device_list_select_title, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.group_device_list_select_item, parent, false);
        }

        ViewHolder viewHolder = new ViewHolder(view, viewType);
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        // The count covers both header and device entries.
        return mDatas.size();
    }

    /**
     * 自定义的每个Item的点击监听
     */
    public interface OnItemClickListener {
        /**
         * checkStatus is the status captured at bind time, and position is the holder's binding
         * position at the moment of the click.
         */
        void onItemClick(DeviceGroupSelectData deviceGroupSelectData, String checkStatus, int position);
    }

    /**
     * 设置Item的监听事件的方法
     *
     * @param mOnItemClickListener 监听事件
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
