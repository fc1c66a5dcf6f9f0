/*
 * Drives a recycler list of devices found during configuration, where each Item fills some of
 * title, device and product and getItemViewType turns that mix into one of three row kinds, each
 * with its own layout. Product rows show an icon, name and model, plus a check mark for the single
 * selected device, which is tracked by its did in mSelectDeviceId. Tapping a product row stores
 * that did, rebinds every row and then calls onItemSelect. Rows without a product show the
 * device's LAN address and call onNoProductItemSelect, while title rows only show text.
 * getSelectItem maps the stored did back to its Item.
 */
package cn.com.broadlink.unify.app.product.view.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLAppUtils;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.utils.CategoryUtil;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.product.data.DeviceCategoryType;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.List;

public class SmartConfigDeviceListAdapter extends BLBaseRecyclerAdapter<SmartConfigDeviceListAdapter.Item> {
    /**
     * View type codes that getItemViewType returns and layoutId maps to layouts; any value other
     * than these three falls through to the no-product layout.
     */
    private static final int TYPE_PRODUCT          = 0;
    private static final int TYPE_NO_PRODUCT_TITLE = 1;
    private static final int TYPE_NO_PRODUCT       = 2;

    private OnItemSelectListener mOnItemSelectListener;
    /**
     * Did of the selected device, set only by a product-row click; an empty string means nothing
     * is selected.
     */
    private String               mSelectDeviceId = "";

    public SmartConfigDeviceListAdapter(List<Item> list) {
        super(list);
    }

    @Override
    public int layoutId(int viewType) {
        if (viewType == TYPE_PRODUCT) {
            return R.layout.find_device_list_item;
        } else if (viewType == TYPE_NO_PRODUCT_TITLE) {
            return R.layout.item_smart_config_list_title;
        } else {
            return R.layout.item_smart_config_list;
        }
    }

    /**
     * A non-empty title wins, so an item with both a title and a product renders as a title row.
     * An item with neither becomes a no-product row, whose binding dereferences the device, so
     * such items need a device.
     */
    @Override
    public int getItemViewType(int position) {
        if (!TextUtils.isEmpty(getItem(position).getTitle())) {
            return TYPE_NO_PRODUCT_TITLE;
        } else if (getItem(position).getProduct() != null) {
            return TYPE_PRODUCT;
        } else {
            return TYPE_NO_PRODUCT;
        }
    }

    /**
     * Scans the adapter's item list in order and returns the first item whose device did matches.
     * It returns null when nothing is selected or when the list no longer holds that did, for
     * example after the items are replaced.
     */
    @Nullable
    public Item getSelectItem() {
        if (!TextUtils.isEmpty(mSelectDeviceId)) {
            for (Item mBean : mBeans) {
                if (mBean.getDevice() != null && mSelectDeviceId.equals(mBean.getDevice().getDid())) {
                    return mBean;
                }
            }
        }

        return null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int viewType = getItemViewType(holder.getAdapterPosition());
        if (viewType == TYPE_PRODUCT) {
            ImageView deviceImage = holder.itemView.findViewById(R.id.device_icon);
            // If the global category is the mobile air conditioner and the product's pid,
            // converted by pid2type and cast to int, counts as old electronic control, a fixed
            // icon and a localized name replace the product's own and the model is hidden. The
            // dehumidifier branch below follows the same pattern.
            if (CategoryUtil.CATEGORY_TYPE == DeviceCategoryType.MobileAirConditioner && EndpointUtils.isOldElectronicControl((int) EndpointUtils.pid2type(getItem(position).getProduct().getPid()))) {
                BLImageLoader.loadResource(BLAppUtils.getApp(), R.mipmap.icon_mobile_machine).into(deviceImage);
                holder.setVisible(R.id.device_model, false);
                holder.setText(R.id.device_name, holder.itemView.getResources().getString(R.string.common_device_mobile_machine_english));
            } else if (CategoryUtil.CATEGORY_TYPE == DeviceCategoryType.Dehumidifier && EndpointUtils.isOldElectronicControl((int) EndpointUtils.pid2type(getItem(position).getProduct().getPid()))) {
                BLImageLoader.loadResource(BLAppUtils.getApp(), R.mipmap.icon_dehumidifier).into(deviceImage);
                holder.setVisible(R.id.device_model, false);
                holder.setText(R.id.device_name, holder.itemView.getResources().getString(R.string.common_device_dehumidifier_english));
            } else {
                BLImageLoader.load(BLAppUtils.getApp(), getItem(holder.getAdapterPosition()).getProduct().getShortcuticon()).into(deviceImage);
                holder.setVisible(R.id.device_model, true);
                holder.setText(R.id.device_name, getItem(holder.getAdapterPosition()).getProduct().getName());
            }
            // The model text is set in every branch, but it stays visible only in the plain
            // product branch.
            holder.setText(R.id.device_model, getItem(holder.getAdapterPosition()).getProduct().getModel());
            // The check mark appears only when this row's device did equals the stored selection,
            // so product rows need a non-null device.
            holder.setVisible(R.id.img_select, getItem(holder.getAdapterPosition()).getDevice().getDid().equals(mSelectDeviceId));
            holder.itemView.setOnClickListener(new OnSingleClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void doOnClick(View v) {
                    // Reads the position at click time rather than at bind time, so the did stays
                    // correct if rows have moved. The full refresh rebinds every row, which clears
                    // the old check mark and keeps at most one row marked before the listener
                    // runs.
                    mSelectDeviceId = getItem(holder.getAdapterPosition()).getDevice().getDid();
                    notifyDataSetChanged();
                    if (mOnItemSelectListener != null) {
                        mOnItemSelectListener.onItemSelect();
                    }
                }
            });
        } else if (viewType == TYPE_NO_PRODUCT_TITLE) {
            holder.setText(R.id.tv, getItem(position).getTitle());
        } else {
            String lanaddr = getItem(position).getDevice().getLanaddr();
            if (lanaddr == null) {
                lanaddr = "";
            }
            holder.setText(R.id.tv, "IP:" + (lanaddr.contains("@") ? lanaddr.split("@")[0] : lanaddr));
            // These rows leave the stored selection untouched and only notify the listener.
            holder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    if (mOnItemSelectListener != null) {
                        mOnItemSelectListener.onNoProductItemSelect();
                    }
                }
            });
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        mOnItemSelectListener = onItemSelectListener;
    }

    /**
     * onItemSelect fires after a product row is selected and the list is refreshed.
     * onNoProductItemSelect fires when a row without a product is tapped.
     */
    public interface OnItemSelectListener {

        void onItemSelect();

        void onNoProductItemSelect();
    }

    /**
     * Which of title, device and product are non-null decides the row kind chosen in
     * getItemViewType.
     */
    public static class Item {
        /**
         * 当前无产品相关信息时，title 需要显示的信息
         */
        private String        title;
        /**
         * 当前扫描到的设备
         */
        private BLDNADevice   device;
        /**
         * 当前所扫描到设备所对应的型号
         */
        private ProductInfo   product;

        public @Nullable BLDNADevice getDevice() {
            return device;
        }

        public @Nullable ProductInfo getProduct() {
            return product;
        }

        public @Nullable String getTitle() {
            return title;
        }

        public void setDevice(@Nullable BLDNADevice device) {
            this.device = device;
        }

        public void setProduct(@Nullable ProductInfo product) {
            this.product = product;
        }

        public void setTitle(@Nullable String title) {
            this.title = title;
        }
    }

}
