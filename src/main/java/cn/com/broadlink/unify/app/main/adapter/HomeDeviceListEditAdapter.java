/*
 * Backs an editable list of endpoints. Each row shows the endpoint's icon, its name cut to at most
 * 19 characters plus an ellipsis, a status line and, when enabled, its room name, with delete and
 * drag handles always visible. getView resets every recycled row and picks the status text from
 * BLEndpointOnlineStatusHelper, the device profile and the stored "pwr" value. It then hands that
 * text to showDeviceOnLineStatus, which colours it and adds the room. Taps on a row's delete icon
 * go to the listener set through setOnEndpointDeleteListener; this class never removes items from
 * the list it was given.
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
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.constants.ConstantsDeviceStatesKey;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeDeviceListEditAdapter extends BaseAdapter {

    /**
     * Holds the activity weakly; getView takes its layout inflater from it whenever a new row must
     * be inflated.
     */
    private final WeakReference<Activity>      mReference;
    /**
     * The list passed in is kept as is, not copied, so getCount, getItem, the delete callback and
     * getList all read this same instance.
     */
    private       List<BLEndpointInfo>         mList;
    private       BLEndpointDataManager        mBLEndpointDataManager;
    /**
     * Used only to turn a row's room id into a room name, and only when mShowRoom is set.
     */
    private       BLRoomDataManager            mBLRoomDataManager;
    private       OnEndpointDeleteListener     mOnEndpointDeleteListener;
    /**
     * When false, the room text view is hidden and the status text is shown alone.
     */
    private       boolean                      mShowRoom;
    /**
     * Chosen once per adapter from Build.MANUFACTURER and applied to the name typeface of every
     * row.
     */
    private       boolean                      mBold;

    public HomeDeviceListEditAdapter(final Activity activity, List<BLEndpointInfo> list, BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager, boolean showRoom) {
        mReference = new WeakReference<>(activity);
        mList = list;
        mBLEndpointDataManager = endpointDataManager;
        mBLRoomDataManager = roomDataManager;
        mShowRoom = showRoom;
        // Bold device names are turned off on HUAWEI and OPPO devices
        final String manufacturer = Build.MANUFACTURER;
        // equals is called on the literals, so a null manufacturer string falls through to the
        // bold branch.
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
            // Inflated against parent with attachToRoot false, so the row gets its layout params
            // from the parent without being added to it. The holder caches the child views so that
            // recycled rows skip findViewById.
            convertView = mReference.get().getLayoutInflater().inflate(R.layout.item_homepage_device_list, parent, false);
            holder = new ViewHolder();
            holder.mLLDeviceState = (FrameLayout) convertView.findViewById(R.id.ll_device_state);
            holder.mIVDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.mIVIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.mTVName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mTVRoom = (TextView) convertView.findViewById(R.id.tv_room);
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

        // Padding, backgrounds, typeface and visibilities are set on every bind, not only on
        // inflation, because a recycled row may still carry another position's values. Padding is
        // 9dp left, right and bottom, with none on top.
        convertView.setPadding(BLConvertUtils.dp2px(9), 0, BLConvertUtils.dp2px(9), BLConvertUtils.dp2px(9));
        holder.itemBgRL.setBackgroundResource(R.drawable.shape_white_round);
        convertView.setBackgroundColor(convertView.getResources().getColor(R.color.page_common_bg));

        holder.mTVName.setTypeface(Typeface.defaultFromStyle(mBold ? Typeface.BOLD : Typeface.NORMAL));

        // In this edit list the delete and drag handles are always shown. The state frame,
        // shortcut icon and status text start hidden, and the branches below show the status again
        // wherever they have text for it.
        holder.mIVDelete.setVisibility(View.VISIBLE);
        holder.mIVDrag.setVisibility(View.VISIBLE);

        holder.mLLDeviceState.setVisibility(View.GONE);
        holder.mIvShortcut.setVisibility(View.GONE);
        holder.mTVState.setVisibility(View.GONE);

        BLEndpointInfo endpointInfo = getItem(position);

        // An endpoint whose type flag is 2 is described by counting its offline members. Zero
        // offline reads online; all of getGroupdevice offline reads offline in the error colour.
        // Anything in between uses the count string, so 2 of 5 offline formats the offline-number
        // text with 2.
        if (endpointInfo.getDevicetypeFlag() == 2) {
            int offlineCount = BLEndpointOnlineStatusHelper.getInstance().queryGroupDeviceOfflineCount(endpointInfo);

            holder.mTVState.setVisibility(View.VISIBLE);
            if (offlineCount == 0) {
                showDeviceOnLineStatus(endpointInfo, holder.mTVRoom, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_online), false);
            } else if (offlineCount == endpointInfo.getGroupdevice().size()) {
                showDeviceOnLineStatus(endpointInfo, holder.mTVRoom, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_offline), true);
            } else {
                showDeviceOnLineStatus(endpointInfo, holder.mTVRoom, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_group_device_offline_num, offlineCount), false);
            }
        } else {
            holder.mTVState.setVisibility(View.VISIBLE);
            // The state is looked up by the gateway id when one is set, otherwise by the
            // endpoint's own id, so an endpoint behind a gateway shows its gateway's state. A
            // state of 3 is rendered as offline text in the error colour.
            if (BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(TextUtils.isEmpty(endpointInfo.getGatewayId()) ? endpointInfo.getEndpointId() : endpointInfo.getGatewayId()) == 3) {
                showDeviceOnLineStatus(endpointInfo, holder.mTVRoom, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_offline), true);
            } else if (EndpointProfileTools.profileInfoByDid(endpointInfo.getEndpointId()) == null) {
                holder.mTVState.setVisibility(View.GONE);
            } else if (ConstantsDeviceStatesKey.getDeviceStatusInt(endpointInfo.getEndpointId(), "pwr") != null) {
                final Integer pwr = ConstantsDeviceStatesKey.getDeviceStatusInt(endpointInfo.getEndpointId(), "pwr");
                if (pwr != null) {
                    if (pwr == 1) {
                        showDeviceOnLineStatus(endpointInfo, holder.mTVRoom, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_on), false);
                    } else {
                        showDeviceOnLineStatus(endpointInfo, holder.mTVRoom, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_off), false);
                    }
                } else {
                    showDeviceOnLineStatus(endpointInfo, holder.mTVRoom, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_online), false);
                }
            } else {
                showDeviceOnLineStatus(endpointInfo, holder.mTVRoom, holder.mTVState, BLMultiResourceFactory.text(R.string.common_main_online), false);
            }
        }

        EndpointUtils.loadEndpointInfoIcon(getItem(position), holder.mIVIcon);

        // A new listener is attached on every bind, so a recycled delete icon reports the position
        // it was last bound to. The entry is read from mList at click time, and nothing happens
        // while no listener is set.
        holder.mIVDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEndpointDeleteListener != null) {
                    mOnEndpointDeleteListener.onDelete(mList.get(position));
                }
            }
        });

        String name = getItem(position).getFriendlyName();
        // Names of 20 or more characters keep their first 19 characters plus "...". A 25-character
        // name therefore shows as 22 characters, while a 19-character name is shown whole.
        // getFriendlyName must not return null here.
        if (name.length() >= 20) {
            name = name.substring(0, 19) + "...";
        }
        holder.mTVName.setText(name);

        return convertView;
    }

    /**
     * Colours both the room and status views with the offline colour when error is set, otherwise
     * with the hint colour. With rooms enabled and a room found, the room name goes in its own
     * view and the status gets a " | " prefix, giving for example "Kitchen | On". When no room is
     * found, the status is set without the separator.
     */
    private void showDeviceOnLineStatus(BLEndpointInfo endpointInfo, TextView tvRoom, TextView tvStatus, String status, boolean error) {
        tvRoom.setTextColor(tvStatus.getContext().getResources().getColor(error ? R.color.main_device_offline : R.color.text_hint));
        tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(error ? R.color.main_device_offline : R.color.text_hint));
        if (mShowRoom) {
            tvRoom.setVisibility(View.VISIBLE);
            final BLRoomInfo roomInfo = mBLRoomDataManager.roomInfo(endpointInfo.getRoomId());
            if (roomInfo != null) {
                tvRoom.setText(roomInfo.getName());
                tvStatus.setText(" | " + status);
            } else {
                tvStatus.setText(status);
            }
        } else {
            tvRoom.setVisibility(View.GONE);
            tvStatus.setText(status);
        }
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
        // The position doubles as the id, so ids do not follow an entry when rows are reordered or
        // deleted.
        return position;
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller that changes it should then
     * notify the adapter.
     */
    public List<BLEndpointInfo> getList() {
        return mList;
    }

    public void setOnEndpointDeleteListener(OnEndpointDeleteListener onEndpointDeleteListener) {
        mOnEndpointDeleteListener = onEndpointDeleteListener;
    }

    /**
     * Receives the endpoint whose delete icon was tapped; removing it and refreshing the rows is
     * left to the implementer.
     */
    public interface OnEndpointDeleteListener {
        void onDelete(BLEndpointInfo endpointInfo);
    }

    /**
     * Filled once per inflated row and stored as the row's tag; getView reads it back for recycled
     * rows.
     */
    public class ViewHolder {
        ImageView   mIVIcon;
        TextView    mTVName;
        TextView    mTVRoom;
        ImageView   mIVDelete;
        ImageView   mIVDrag;
        FrameLayout mLLDeviceState;
        TextView    mTVState;
        ImageView   mIVStateIcon;
        ImageView   mIvShortcut;
        ProgressBar mPbLoading;
        RelativeLayout itemBgRL;

        TextView mTvDeviceStatus;
    }
}
