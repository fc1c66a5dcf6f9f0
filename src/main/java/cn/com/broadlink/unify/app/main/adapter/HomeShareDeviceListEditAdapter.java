/*
 * Backs an editable list of shared endpoints. Each row shows the icon, the name cut to 19
 * characters plus an ellipsis, a status line and a delete icon, while the drag handle stays
 * hidden. getView resets every recycled row and picks the status text from
 * BLEndpointOnlineStatusHelper, the device profile and the stored "pwr" value. It passes that text
 * to showDeviceOnLineStatus, which only sets the text and its colour. Delete taps go to the
 * listener set through setOnEndpointDeleteListener; this class does not change its list itself.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsDeviceStatesKey;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeShareDeviceListEditAdapter extends BaseAdapter {

    /**
     * Weak hold on the activity, whose layout inflater getView uses when a row must be inflated.
     */
    private final WeakReference<Activity>      mReference;
    /**
     * Kept as passed in, not copied, and shared by getCount, getItem, the delete callback and
     * getList.
     */
    private       List<BLEndpointInfo>         mList;
    private       OnEndpointDeleteListener     mOnEndpointDeleteListener;
    /**
     * Set once from Build.MANUFACTURER and applied to the name typeface of every row.
     */
    private       boolean                      mBold;

    public HomeShareDeviceListEditAdapter(final Activity activity, List<BLEndpointInfo> list) {
        mReference = new WeakReference<>(activity);
        mList = list;
        // Bold device names are turned off on HUAWEI and OPPO devices
        final String manufacturer = Build.MANUFACTURER;
        if ("HUAWEI".equals(manufacturer) || "OPPO".equals(manufacturer)) {
            mBold = false;
        } else {
            mBold = true;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false, so the parent supplies layout params without adding the row.
            // The holder stored as the tag lets recycled rows skip findViewById.
            convertView = mReference.get().getLayoutInflater().inflate(R.layout.item_homepage_device_list, parent, false);
            holder = new ViewHolder();
            holder.mLLDeviceState = (FrameLayout) convertView.findViewById(R.id.ll_device_state);
            holder.mIVDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.mIVIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.mTVName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mTVState = (TextView) convertView.findViewById(R.id.tv_online_state);
            holder.mIVDrag = (ImageView) convertView.findViewById(R.id.iv_drag);
            holder.mIvShortcut = (ImageView) convertView.findViewById(R.id.iv_shortcut);
            holder.mIVStateIcon = (ImageView) convertView.findViewById(R.id.iv_state_icon);
            holder.mLLDeviceState = (FrameLayout) convertView.findViewById(R.id.ll_device_state);
            holder.mPbLoading = (ProgressBar) convertView.findViewById(R.id.pb_loading);
            holder.mTvDeviceStatus = (TextView) convertView.findViewById(R.id.tv_device_status);
            holder.itemBgRL = (RelativeLayout) convertView.findViewById(R.id.item_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reapplied on every bind because a recycled row may hold another position's padding,
        // background or visibilities. Padding is 9dp left, right and bottom, with none on top.
        convertView.setPadding(BLConvertUtils.dp2px(9), 0, BLConvertUtils.dp2px(9), BLConvertUtils.dp2px(9));
        holder.itemBgRL.setBackgroundResource(R.drawable.shape_white_round);
        convertView.setBackgroundColor(convertView.getResources().getColor(R.color.page_common_bg));

        holder.mTVName.setTypeface(Typeface.defaultFromStyle(mBold ? Typeface.BOLD : Typeface.NORMAL));

        holder.mIVDelete.setVisibility(View.VISIBLE);
        // Unlike HomeDeviceListEditAdapter, this list keeps the drag handle hidden and shows only
        // the delete icon.
        holder.mIVDrag.setVisibility(View.GONE);

        holder.mLLDeviceState.setVisibility(View.GONE);
        holder.mIvShortcut.setVisibility(View.GONE);
        holder.mTVState.setVisibility(View.GONE);

        BLEndpointInfo endpointInfo = getItem(position);

        // An endpoint with type flag 2 is described by its offline member count. 0 reads online, a
        // count equal to getGroupdevice().size() reads offline in the error colour, and any other
        // count, such as 1 of 3, fills the offline-number string.
        if (endpointInfo.getDevicetypeFlag() == 2) {
            int offlineCount = BLEndpointOnlineStatusHelper.getInstance().queryGroupDeviceOfflineCount(endpointInfo);

            holder.mTVState.setVisibility(View.VISIBLE);
            if (offlineCount == 0) {
                showDeviceOnLineStatus(endpointInfo,  holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_online), false);
            } else if (offlineCount == endpointInfo.getGroupdevice().size()) {
                showDeviceOnLineStatus(endpointInfo,  holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_offline), true);
            } else {
                showDeviceOnLineStatus(endpointInfo,  holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_group_device_offline_num, offlineCount), false);
            }
        } else {
            holder.mTVState.setVisibility(View.VISIBLE);
            // The state is queried by the gateway id when it is non-empty, else by the endpoint
            // id. A result of 3 shows offline in the error colour.
            if (BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(TextUtils.isEmpty(endpointInfo.getGatewayId()) ? endpointInfo.getEndpointId() : endpointInfo.getGatewayId()) == 3) {
                showDeviceOnLineStatus(endpointInfo,  holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_offline), true);
            } else if (EndpointProfileTools.profileInfoByDid(endpointInfo.getEndpointId()) == null) {
                holder.mTVState.setVisibility(View.GONE);
            } else if (ConstantsDeviceStatesKey.getDeviceStatusInt(endpointInfo.getEndpointId(), "pwr") != null) {
                final Integer pwr = ConstantsDeviceStatesKey.getDeviceStatusInt(endpointInfo.getEndpointId(), "pwr");
                if (pwr != null) {
                    if (pwr == 1) {
                        showDeviceOnLineStatus(endpointInfo,  holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_on), false);
                    } else {
                        showDeviceOnLineStatus(endpointInfo,  holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_off), false);
                    }
                } else {
                    showDeviceOnLineStatus(endpointInfo,  holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_online), false);
                }
            } else {
                showDeviceOnLineStatus(endpointInfo,  holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_online), false);
            }
        }

        EndpointUtils.loadEndpointInfoIcon(getItem(position), holder.mIVIcon);

        // Reattached on each bind, so a recycled delete icon reports its latest position. The
        // entry is read from mList when tapped, and nothing happens while no listener is set.
        holder.mIVDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEndpointDeleteListener != null) {
                    mOnEndpointDeleteListener.onDelete(mList.get(position));
                }
            }
        });

        String name = getItem(position).getFriendlyName();
        // Names of 20 or more characters become their first 19 characters plus "...", so a
        // 30-character name shows as 22 characters. getFriendlyName must not return null.
        if (name.length() >= 20) {
            name = name.substring(0, 19) + "...";
        }
        holder.mTVName.setText(name);

        return convertView;
    }

    /**
     * Uses text_error when error is set, otherwise text_hint. No room name is added in this list.
     */
    private void showDeviceOnLineStatus(BLEndpointInfo endpointInfo, TextView tvStatus, String status, boolean error) {
        tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(error ? R.color.text_error : R.color.text_hint));
        tvStatus.setText(status);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public BLEndpointInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids shift when rows are deleted.
        return position;
    }

    /**
     * Returns the adapter's own list, not a copy; a caller that changes it should then notify the
     * adapter.
     */
    public List<BLEndpointInfo> getList() {
        return mList;
    }

    public void setOnEndpointDeleteListener(OnEndpointDeleteListener onEndpointDeleteListener) {
        mOnEndpointDeleteListener = onEndpointDeleteListener;
    }

    /**
     * Called with the endpoint whose delete icon was tapped; the implementer decides whether to
     * remove it and refresh.
     */
    public interface OnEndpointDeleteListener {
        void onDelete(BLEndpointInfo endpointInfo);
    }

    /**
     * Created once per inflated row and kept as the row's tag; getView reads it back for recycled
     * rows.
     */
    public class ViewHolder {
        ImageView   mIVIcon;
        TextView    mTVName;
        ImageView   mIVDelete;
        ImageView   mIVDrag;
        TextView mTVState;

        FrameLayout mLLDeviceState;
        ImageView   mIVStateIcon;
        ImageView   mIvShortcut;
        ProgressBar mPbLoading;
        RelativeLayout itemBgRL;

        TextView mTvDeviceStatus;
    }
}
