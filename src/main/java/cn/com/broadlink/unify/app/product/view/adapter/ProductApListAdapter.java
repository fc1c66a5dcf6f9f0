/*
 * Lists Wi-Fi scan results, each with a signal icon, followed by one footer row. getItemViewType
 * marks the position just past the last result as the footer. onCreateViewHolder, the ViewHolder
 * constructor and onBindViewHolder all branch on that type to pick a layout, the views to look up
 * and what to bind. Taps on a result row or on the footer text go to one listener with the
 * position and view type, so the caller can tell them apart.
 */
package cn.com.broadlink.unify.app.product.view.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.List;

public class ProductApListAdapter extends RecyclerView.Adapter<ProductApListAdapter.ViewHolder> {
    private Context                 mContext;
    private List<ScanResult>        mApWifiList;

    private OnItemClickListener     mOnItemClickListener;

    /**
     * Marks scan-result rows as opposed to the footer; both values drive the layout choice and are
     * passed to the click callback.
     */
    public static int ITEM_TYPE = 1001;

    public static int FOOT_TYPE = 1002;

    public ProductApListAdapter(Context context, List<ScanResult> list) {
        mContext = context;
        mApWifiList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 4 scan results the count is 5, positions 0 to 3 are results, and position
        // 4 is the footer.
        if (position == mApWifiList.size()) {
            return FOOT_TYPE;
        } else {
            return ITEM_TYPE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM_TYPE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.product_ap_list_item_view, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.product_ap_list_foot_view, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder(view, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE) {
            final ScanResult scanResult = mApWifiList.get(position);
            holder.apSsidName.setText(scanResult.SSID);
            // The whole row is clickable. The listener reads the position at tap time and skips
            // the call when no listener is set.
            holder.itemLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), getItemViewType(holder.getAdapterPosition()));
                    }
                }
            });

            // Buckets the scan's signal level in dBm into 0 to 2. For example, -50 gives 2 and
            // icon_wifi3, -70 gives 1 and icon_wifi2, and -100 or weaker gives 0, the default
            // icon_wifi1.
            int level = WifiManager.calculateSignalLevel(scanResult.level, 3);
            switch (level) {
                case 1 :
                    holder.imgWifi.setImageResource(R.mipmap.icon_wifi2);
                    break;
                case 2 :
                    holder.imgWifi.setImageResource(R.mipmap.icon_wifi3);
                    break;
                default:
                    holder.imgWifi.setImageResource(R.mipmap.icon_wifi1);
                    break;
            }

        } else {
            // The footer shows a localized prompt, and only its text view takes clicks, reporting
            // the footer's position and type.
            holder.apSsidName.setText(BLMultiResourceFactory.text(R.string.common_device_congfig_connot_fine_ssid));
            holder.apSsidName.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), getItemViewType(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the number of results for the footer, so an empty scan still shows the
        // footer alone.
        return mApWifiList.size() + 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int itemType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout  itemLayout;
        ImageView       imgWifi;
        TextView        apSsidName;


        /**
         * Footer holders look up only the prompt text, so imgWifi and itemLayout stay null there
         * and bind touches them only for ITEM_TYPE.
         */
        public ViewHolder(View view, int viewType) {
            super(view);
            if (viewType == ITEM_TYPE) {
                apSsidName = (TextView) view.findViewById(R.id.ap_ssid_name);
                imgWifi = (ImageView) view.findViewById(R.id.img_wifi);
                itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
            } else {
                apSsidName = (TextView) view.findViewById(R.id.txt_no_find);
            }
        }
    }
}
