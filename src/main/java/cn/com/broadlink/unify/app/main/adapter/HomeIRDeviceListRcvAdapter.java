/*
 * Binds IR device rows for a RecyclerView on top of BLBaseRecyclerAdapter, reusing the device list
 * row layout with a power switch icon instead of online text. Each bind asks
 * HomeDeviceControlHelper for the device's power status and picks a neutral, on or off switch
 * image from it. Delete and switch taps go to optional listeners and find their item through the
 * holder's adapter position at tap time.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.HomeDeviceControlHelper;
import cn.com.broadlink.unify.libs.ircode.db.data.IRDeviceInfo;

import java.util.List;

public class HomeIRDeviceListRcvAdapter extends BLBaseRecyclerAdapter<IRDeviceInfo> {

    public boolean                                    mBold = true;

    public OnEndpointerDeleteListener                 mOnEndpointerDeleteListener;

    public OnEndpointStatusControlListener            mOnEndpointStatusControlListener;

    public HomeIRDeviceListRcvAdapter(List<IRDeviceInfo> list) {
        super(list, R.layout.item_homepage_device_list);
        // Names are bold unless Build.MANUFACTURER exactly matches one of the two listed values.
        mBold = !"HUAWEI".equals(Build.MANUFACTURER) && !"OPPO".equals(Build.MANUFACTURER);
    }

    @Override
    public void onBindViewHolder(final BLBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ImageView mIVStateIcon = (ImageView) holder.get(R.id.iv_state_icon);
        ImageView mIVDelete = (ImageView) holder.get(R.id.iv_delete);

        TextView mTVOnLineState = (TextView) holder.get(R.id.tv_online_state);
        mTVOnLineState.setVisibility(View.GONE);

        // The app logo is shown while the icon at getIconPath loads.
        BLImageLoader.loadBitmap(holder.itemView.getContext(), getItem(position).getIconPath())
                     .placeholder(R.mipmap.pic_logo_app)
                     .into((ImageView) holder.get(R.id.iv_icon));
        holder.setText(R.id.tv_name, getItem(position).getName());

        ((TextView) holder.get(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(mBold ? Typeface.BOLD
                : Typeface.NORMAL));

        // The item is looked up from the holder's adapter position when tapped rather than from
        // the position captured at bind time.
        mIVDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEndpointerDeleteListener != null) {
                    mOnEndpointerDeleteListener.onDelete(getItem(holder.getAdapterPosition()));
                }
            }
        });

        // A null status shows the neutral switch; a value above zero shows switch_on and zero or
        // below shows switch_off, so 1 gives on and 0 gives off.
        Integer pwrStatus = HomeDeviceControlHelper.getInstance().getPwrStatus(getItem(position));

        // Storing the status on the view lets the tap handler pass on the value shown at bind
        // time, which may be null.
        mIVStateIcon.setTag(pwrStatus);
        mIVStateIcon.setVisibility(View.VISIBLE);
        if (pwrStatus == null) {
            mIVStateIcon.setImageResource(R.mipmap.icon_home_list_switch);
        } else {
            mIVStateIcon.setImageResource(pwrStatus > 0 ? R.mipmap.icon_home_list_switch_on
                    : R.mipmap.icon_home_list_switch_off);
        }

        mIVStateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEndpointStatusControlListener != null) {
                    // The listener receives the row's device and the tagged status as it was last
                    // bound.
                    mOnEndpointStatusControlListener.onControl(getItem(holder.getAdapterPosition()),
                            (Integer) v.getTag());
                }
            }
        });
    }

    public void setOnEndpointStatusControlListener(OnEndpointStatusControlListener onEndpointStatusControlListener) {
        this.mOnEndpointStatusControlListener = onEndpointStatusControlListener;
    }

    public interface OnEndpointerDeleteListener {
        void onDelete(IRDeviceInfo deviceInfo);
    }

    /**
     * Receives the tapped device and its status from the last bind, possibly null.
     */
    public interface OnEndpointStatusControlListener {
        void onControl(IRDeviceInfo deviceInfo, Integer state);
    }

}
