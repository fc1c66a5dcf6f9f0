/*
 * Lists devices found during probing, with a check mark on the one selected row. Each bind takes
 * the pid of a BLDNADevice item and asks the caller's DeviceProducProvider for matching product
 * info, then shows its icon, name and model. Without product info it falls back to the device's
 * own name. setSelectPostion and getSelectPostion keep the chosen position.
 */
package cn.com.broadlink.unify.app.product.view.adapter;

import android.os.Parcelable;
import android.widget.ImageView;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.List;

public class ProbeDeviceListAdpter extends BLBaseRecyclerAdapter<Parcelable> {

    private DeviceProducProvider mDeviceProducProvider;

    /**
     * -1 means no row is selected, since no bound position ever equals it.
     */
    private int mSelectPosition = -1;

    public ProbeDeviceListAdpter(List<Parcelable> dataList, DeviceProducProvider deviceProducProvider) {
        // The item layout for every row is handed to the base adapter here.
        super(dataList, R.layout.find_device_list_item);
        this.mDeviceProducProvider = deviceProducProvider;
    }

    public void setSelectPostion(int postion) {
        mSelectPosition = postion;
        // Rebinds every row so the previous check mark clears as the new one appears.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final BLBaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // Items that are not a BLDNADevice keep a null pid, which is still passed to the provider.
        String pid = null;
        if (getItem(position) instanceof BLDNADevice) {
            pid = ((BLDNADevice) getItem(position)).getPid();
        }

        ProductInfo productInfo = null;
        if (mDeviceProducProvider != null) {
            productInfo = mDeviceProducProvider.productInfo(pid);
        }

        if (productInfo != null) {
            ImageView deviceIcon = holder.get(R.id.device_icon);
            BLImageLoader.load(deviceIcon.getContext(), productInfo.getShortcuticon()).into(deviceIcon);
            holder.setText(R.id.device_name, productInfo.getName());
            holder.setText(R.id.device_model, productInfo.getModel());
        } else {
            if (getItem(position) instanceof BLDNADevice) {
                holder.setText(R.id.device_name, ((BLDNADevice)getItem(position)).getName());
            }
        }

        // The check mark compares bind positions with the stored index, so the index must be
        // updated through setSelectPostion when the list changes.
        holder.setVisible(R.id.img_select, mSelectPosition == position);

    }

    public int getSelectPostion() {
        return mSelectPosition;
    }

    public interface DeviceProducProvider {

        /**
         * 根据pid获取产品信息
         */
        ProductInfo productInfo(String pid);

    }
}
