/*
 * Lists Wi-Fi access points in one RecyclerView, split into a saved section, a found section and a
 * trailing footer row. getItemViewType decides each position's role from the sizes of the two
 * lists. onCreateViewHolder, the ViewHolder constructor and onBindViewHolder all branch on that
 * type, so the footer gets its own layout with only a text view. Rows take their SSID and signal
 * strength from mAllList, and header rows also read their text from the mAllList entry at their
 * position. showProgessBar and hideProgessBar toggle a spinner on the found header, and taps are
 * reported with position and view type.
 */
package cn.com.broadlink.unify.app.product.view.adapter;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.sdk.data.controller.BLAPInfo;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.ArrayList;
import java.util.List;

public class DeviceConfigApAdapter extends RecyclerView.Adapter<DeviceConfigApAdapter.ViewHolder> {
    private Context                 mContext;
    /**
     * Only the size of this list is read; it fixes where the found header sits.
     */
    private List<BLAPInfo>          mSaveList      = new ArrayList<>();
    private List<BLAPInfo>          mAllList;
    private OnItemClickListener     mOnItemClickListener;
    private boolean                 mShowProgessBar = true;

    /**
     * These view-type values share one space with BLAPInfo.getType(), which ordinary rows return
     * as their type. A row whose type equalled one of them would be drawn as that header or
     * footer.
     */
    public static int               TILTE_TYPE_SAVE = 1001;
    public static int               TITLE_TYPE_FIND = 1002;
    public static int               FOOT_TYPE       = 1003;

    public DeviceConfigApAdapter(Context context, List<BLAPInfo> saveList, List<BLAPInfo> allList) {
        mContext = context;
        mSaveList = saveList;
        mAllList = allList;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example with 3 saved and 8 entries in mAllList: position 0 is the saved header, 3
        // is the found header, and 8 is the footer (count 9). Every other position uses its
        // entry's type. With no saved entries, position 0 becomes the found header.
        if (position == 0) {
            return mSaveList.size() > 0 ? TILTE_TYPE_SAVE : TITLE_TYPE_FIND;
        } else if (position == mSaveList.size()) {
            return TITLE_TYPE_FIND;
        } else if (position == mAllList.size()) {
            return FOOT_TYPE;
        } else {
            return mAllList.get(position).getType();
        }
    }

    /**
     * Redraws every row, because only the found header reads the flag and its position is not
     * tracked separately.
     */
    public void hideProgessBar(){
        mShowProgessBar = false;
        notifyDataSetChanged();
    }

    public void showProgessBar(){
        mShowProgessBar = true;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The footer gets its own layout, while headers and rows share the row layout and hide
        // parts of it during bind.
        if (viewType != FOOT_TYPE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_add_device_ap_wifi, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.product_ap_list_foot_view, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder(view, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) != FOOT_TYPE) {
            holder.mTVName.setText(mAllList.get(position).getSsid());

            // The stored rssi is negated before being bucketed into levels 0 to 2. A stored 70
            // becomes -70 dBm and maps to level 1, the middle icon. Level 0 falls through to the
            // default icon.
            int level = WifiManager.calculateSignalLevel(-mAllList.get(position).getRssi(), 3);
            switch (level) {
                case 1:
                    holder.mIVWiFi.setImageResource(R.mipmap.icon_wifi2);
                    break;
                case 2:
                    holder.mIVWiFi.setImageResource(R.mipmap.icon_wifi3);
                    break;
                default:
                    holder.mIVWiFi.setImageResource(R.mipmap.icon_wifi1);
                    break;
            }

            // Headers hide the lock and signal icons and take the page background, so they read as
            // section titles rather than selectable networks.
            if (getItemViewType(position) == TILTE_TYPE_SAVE) {
                holder.mIVLock.setVisibility(View.GONE);
                holder.mIVWiFi.setVisibility(View.GONE);
                holder.mProgressBar.setVisibility(View.GONE);
                holder.mItemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.page_common_bg));
            } else if (getItemViewType(position) == TITLE_TYPE_FIND) {
                holder.mIVLock.setVisibility(View.GONE);
                holder.mIVWiFi.setVisibility(View.GONE);
                // The spinner appears only on the found header, and only while mShowProgessBar is
                // set.
                holder.mProgressBar.setVisibility(mShowProgessBar ? View.VISIBLE : View.GONE);
                holder.mItemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.page_common_bg));
            } else {
                // Rows of type 0 show no lock icon; any other row type shows it, and both kinds
                // get a white background.
                if (getItemViewType(position) != 0) {
                    holder.mIVWiFi.setVisibility(View.VISIBLE);
                    holder.mProgressBar.setVisibility(View.GONE);
                    holder.mItemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
                    holder.mIVLock.setVisibility(View.VISIBLE);
                } else {
                    holder.mIVWiFi.setVisibility(View.VISIBLE);
                    holder.mProgressBar.setVisibility(View.GONE);
                    holder.mItemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
                    holder.mIVLock.setVisibility(View.GONE);
                }
            }

            // Reports the adapter position and its current view type at tap time, so the listener
            // can tell the two headers from ordinary rows.
            holder.mItemLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), getItemViewType(holder.getAdapterPosition()));
                    }
                }
            });
        } else {
            // The footer's holder has only this text view, and a tap on it reports the footer's
            // position and type.
            holder.mTVName.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_cannot_find_ssid_homes));
            holder.mTVName.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), getItemViewType(holder.getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra position after all entries holds the footer.
        return mAllList.size() + 1;
    }

    public void setOnItemClicListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * @param type 类型
         */
        void onItemClick(View view, int position, int type);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView    mTVName;
        ImageView   mIVWiFi;
        ImageView   mIVLock;
        ProgressBar mProgressBar;
        RelativeLayout mItemLayout;

        /**
         * Footer holders bind only mTVName, pointing at the footer text; the other fields stay
         * null, so bind must branch on the same view type.
         */
        public ViewHolder(View view, int viewType) {
            super(view);
            if (viewType != FOOT_TYPE) {
                mTVName = (TextView) view.findViewById(R.id.tv_name);
                mIVLock = (ImageView) view.findViewById(R.id.iv_lock);
                mIVWiFi = (ImageView) view.findViewById(R.id.iv_wifi);
                mProgressBar = (ProgressBar) view.findViewById(R.id.iv_progress);
                mItemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
            } else {
                mTVName = (TextView) view.findViewById(R.id.txt_no_find);
            }
        }
    }
}
