/*
 * Renders a home-screen device list that mixes group headers (DeviceGroupInfo) with device rows
 * (BLEndpointInfo), picking each row's layout by the item's runtime type. onBindViewHolder sends
 * group headers to showGroupItem and device rows to showDeviceItem. showDeviceItem walks a
 * decision tree over online state, profile, product id and cached status to choose among an on/off
 * switch, a text status, a child-lock icon, an arrow, a sub-device count, a loading spinner or a
 * timeout view. Every tap is reported through OnEndpointStatusControlListener with an int code. A
 * loading row arms a 10-second main-thread timer, kept per endpoint in mHandlerMap, that marks the
 * endpoint as timed out and redraws the whole list.
 */
package cn.com.broadlink.unify.app.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.broadlink.tool.libs.common.tools.BLImageLoader;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleClickListener;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseRecyclerAdapter;
import cn.com.broadlink.uiwidget.recyclerview.adapter.BLBaseViewHolder;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.EndpointPwrStatusQueryHelper;
import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.app.main.presenter.DeviceGroupHelper;
import cn.com.broadlink.unify.app.main.presenter.EndpointStatusTextHelper;
import cn.com.broadlink.unify.app.main.presenter.HomeEndpointShortcutHelper;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointResPathProvider;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.h5_bridge.tools.H5PrivateDataProvider;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeDeviceListRcvAdapter extends BLBaseRecyclerAdapter<Object> {

    /**
     * View-type codes returned by getItemViewType and read by layoutId; TYPE_GROUP_ITEM is the
     * device row and TYPE_GROUP is the group header.
     */
    public static final int TYPE_GROUP_ITEM = 0;
    public static final int TYPE_GROUP      = 1;
    //童锁上锁/开锁
    public static final int NOTIFY_CHILD_LOCK         = 1001;

    /**
     * One pending timeout Handler per endpoint id, filled by showLoadingDeviceStatus. Entries are
     * only added, so an endpoint that already has one schedules no second timer.
     */
    public HashMap<String, Handler>              mHandlerMap       = new HashMap<>();
    public boolean                               mShowRoom;
    public BLRoomDataManager                     mBLRoomDataManager;
    public BLEndpointDataManager mBLEndpointDataManager;
    /**
     * Decides whether device names are drawn bold. It is fixed once, in the constructor, from the
     * device manufacturer.
     */
    public boolean                               mBold;
    /**
     * Receives every tap from the rows. Most device-row taps check it for null first, but the
     * group all-on/all-off buttons call it directly.
     */
    public OnEndpointStatusControlListener       mOnEndpointStatusControlListener;

    /**
     * showRoom controls whether showDeviceOnLineStatus looks up and shows the room name in front
     * of each status.
     */
    public HomeDeviceListRcvAdapter(List<Object> list, BLEndpointDataManager mBLEndpointDataManager, BLRoomDataManager mBLRoomDataManager, boolean showRoom) {
        super(list);
        this.mShowRoom = showRoom;
        this.mBLRoomDataManager = mBLRoomDataManager;
        this.mBLEndpointDataManager = mBLEndpointDataManager;
        // Names are bold unless Build.MANUFACTURER exactly equals either of the two names checked
        // here. The comparison is case-sensitive.
        this.mBold = !"HUAWEI".equals(Build.MANUFACTURER) && !"OPPO".equals(Build.MANUFACTURER);
    }

    /**
     * Draws the locked icon in place of the switch. Tapping it sends NOTIFY_CHILD_LOCK (1001)
     * rather than a power value.
     */
    private void showChildLock(BLBaseViewHolder holder, final BLEndpointInfo endpointInfo) {
        ImageView tvState = holder.get(R.id.iv_state_icon);
        TextView tvRoom = holder.get(R.id.tv_room);
        TextView tvOnline = holder.get(R.id.tv_online_state);
        tvState.setVisibility(View.VISIBLE);
        tvState.setImageResource(R.mipmap.icon_home_list_lock);
        Integer status = EndpointPwrStatusQueryHelper.getInstance().cacheStatusPwr(endpointInfo.getEndpointId());
        // The status line still shows power: a cached power of 1 reads as on, while null or any
        // other value reads as off.
        showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnline, status != null && status.equals(1) ? BLMultiResourceFactory.text(R.string.common_main_on) : BLMultiResourceFactory.text(R.string.common_main_off), false);
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEndpointStatusControlListener != null) {
                    mOnEndpointStatusControlListener.onControl(endpointInfo, NOTIFY_CHILD_LOCK);
                }
            }
        });
    }

    /**
     * Builds one device row. It first hides the spinner, status text and state icon, because
     * recycled holders may still show views from a previous binding. Each branch below then turns
     * back on only what it needs.
     */
    private void showDeviceItem(final BLBaseViewHolder holder, final BLEndpointInfo endpointInfo) {
        holder.get(R.id.pb_loading).setVisibility(View.GONE);
        holder.get(R.id.tv_device_status).setVisibility(View.GONE);
        holder.get(R.id.iv_state_icon).setVisibility(View.GONE);
        BLImageLoader.load(holder.itemView.getContext(), endpointInfo.getIcon()).placeholder(R.mipmap.icon_homepage_equ).into((ImageView) holder.get(R.id.iv_icon));
        holder.setText(R.id.tv_name, endpointInfo.getFriendlyName());
        ((TextView) holder.get(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(mBold ? Typeface.BOLD : Typeface.NORMAL));
        final ImageView tvState = holder.get(R.id.iv_state_icon);
        final TextView tvRoom = holder.get(R.id.tv_room);
        final TextView tvOnline = holder.get(R.id.tv_online_state);

        // A devicetypeFlag of 2 marks a group device, which bundles several endpoints in one row.
        // Such a row shows an aggregate online state and a member count instead of controls.
        if (endpointInfo.getDevicetypeFlag() == 2) {
            int offlinCount = BLEndpointOnlineStatusHelper.getInstance().queryGroupDeviceOfflineCount(endpointInfo);
            tvOnline.setVisibility(View.VISIBLE);
            // For a group of 3: 0 offline reads as online; 3 offline reads as offline in the
            // offline colour; 1 or 2 offline uses a formatted string carrying that count.
            if (offlinCount == 0) {
                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnline, BLMultiResourceFactory.text(R.string.common_main_online), false);
            } else if (offlinCount == endpointInfo.getGroupdevice().size()) {
                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnline, BLMultiResourceFactory.text(R.string.common_main_offline), true);
            } else {
                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnline, BLMultiResourceFactory.text(R.string.common_main_group_device_offline_num, offlinCount), false);
            }

            TextView tvCount = holder.get(R.id.tv_device_status);
            tvCount.setVisibility(View.VISIBLE);
            // The member count is concatenated with an empty string to turn the int into text for
            // the status view.
            tvCount.setText(endpointInfo.getGroupdevice().size() + "");
        } else {
            // A sub-device is checked through its gateway's state when it has a gateway id, so it
            // shows offline whenever its gateway does.
            String deviceId = !TextUtils.isEmpty(endpointInfo.getGatewayId()) ? endpointInfo.getGatewayId() : endpointInfo.getEndpointId();
            int deviceState = BLEndpointOnlineStatusHelper.getInstance().queryDeviceState(deviceId);
            // State 3 is treated as offline here: the row gets the offline icon and colour, and a
            // tap sends -1.
            if (deviceState == 3) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setImageResource(R.mipmap.icon_home_list_switch_offline);
                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnline, BLMultiResourceFactory.text(R.string.common_main_offline), true);
                tvState.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void doOnClick(View v) {
                        if (mOnEndpointStatusControlListener != null) {
                            mOnEndpointStatusControlListener.onControl(endpointInfo, -1);
                        }
                    }
                });
            } else {
                // With no profile for this endpoint id there is nothing to read status from yet.
                // The row waits for the status query (spinner) until that endpoint is flagged as
                // timed out.
                if (EndpointProfileTools.profileInfoByDid(endpointInfo.getEndpointId()) == null) {
                    if (EndpointPwrStatusQueryHelper.getInstance().isEndpointStatusTimeout(endpointInfo.getEndpointId())) {
                        showTimeoutView(holder, endpointInfo);
                    } else {
                        showLoadingDeviceStatus(tvOnline, holder, endpointInfo);
                    }
                } else {
                    // The product id is matched against the rm_pids string array; those products
                    // get a switch-style icon.
                    if (getRmPids(holder.itemView.getContext()).contains(endpointInfo.getProductId())) {
                        tvState.setVisibility(View.VISIBLE);

                        // One product id in this list reads its power from the JSON stored by
                        // H5PrivateDataProvider. A missing "ac_pwr" key gives 0 through optInt and
                        // shows off.
                        if (endpointInfo.getProductId().equals("000000000000000000000000c2050100")) {
                            String data = H5PrivateDataProvider.getInstance().readData(endpointInfo.getEndpointId());
                            if (data != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    int ac_pwr = jsonObject.optInt("ac_pwr");
                                    tvState.setImageResource(ac_pwr > 0 ? R.mipmap.icon_home_list_switch_on : R.mipmap.icon_home_list_switch_off);
                                    showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnline, ac_pwr > 0 ? BLMultiResourceFactory.text(R.string.common_main_on) : BLMultiResourceFactory.text(R.string.common_main_off), false);
                                    tvState.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (mOnEndpointStatusControlListener != null) {
                                                mOnEndpointStatusControlListener.onControl(endpointInfo, 0);
                                            }
                                        }
                                    });
                                } catch (JSONException e) {
                                    // Unparseable stored data falls back to a plain online row
                                    // with an arrow and tap code -1, the same as having no stored
                                    // data at all.
                                    e.printStackTrace();
                                    showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnline, BLMultiResourceFactory.text(R.string.common_main_online), false);
                                    tvState.setImageResource(R.mipmap.icon_equipment_arrowright_black);
                                    tvState.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (mOnEndpointStatusControlListener != null) {
                                                mOnEndpointStatusControlListener.onControl(endpointInfo, -1);
                                            }
                                        }
                                    });
                                }
                            } else {
                                // No stored data for this endpoint, so power is unknown. The row
                                // shows online with an arrow.
                                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnline, BLMultiResourceFactory.text(R.string.common_main_online), false);
                                tvState.setImageResource(R.mipmap.icon_equipment_arrowright_black);
                                tvState.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mOnEndpointStatusControlListener != null) {
                                            mOnEndpointStatusControlListener.onControl(endpointInfo, -1);
                                        }
                                    }
                                });
                            }
                        } else {
                            // Other listed products always show the generic switch icon and send 0
                            // on tap, whatever their state.
                            showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnline, BLMultiResourceFactory.text(R.string.common_main_online), false);
                            tvState.setImageResource(R.mipmap.icon_home_list_switch);
                            tvState.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mOnEndpointStatusControlListener != null) {
                                        mOnEndpointStatusControlListener.onControl(endpointInfo, 0);
                                    }
                                }
                            });
                        }
                    } else {
                        // A gateway with no status function shows how many endpoints are
                        // registered under it instead of any control.
                        if (EndpointProfileTools.isGetway(endpointInfo.getProductId())
                                && EndpointPwrStatusQueryHelper.getInstance().supportFunc(endpointInfo) == null) {
                            TextView tvCount = holder.get(R.id.tv_device_status);
                            tvCount.setVisibility(View.VISIBLE);
                            tvCount.setText(String.valueOf(subDeviceCount(endpointInfo)));
                            showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnline, BLMultiResourceFactory.text(R.string.common_main_online), false);
                        } else {
                            // Products that expose a status go through three checks in turn: child
                            // lock first, then power, then a generic text status.
                            if (EndpointPwrStatusQueryHelper.getInstance().supportShowStatus(endpointInfo.getProductId())) {
                                if (EndpointPwrStatusQueryHelper.getInstance().supportChildLock(endpointInfo.getProductId())) {
                                    Integer lockStatus = EndpointPwrStatusQueryHelper.getInstance().cacheStatusChildLock(endpointInfo.getEndpointId());
                                    // A lock status of 1 means locked, so the lock icon replaces
                                    // the power switch; any other value falls through to showPwr.
                                    if (lockStatus.equals(1)) {
                                        //童锁 上锁
                                        showChildLock(holder, endpointInfo);
                                    } else {
                                        showPwr(holder, endpointInfo);
                                    }
                                } else if (EndpointPwrStatusQueryHelper.getInstance().supportPwr(endpointInfo.getProductId())) {
                                    showPwr(holder, endpointInfo);
                                } else {
                                    showDeviceTextStatus(holder, endpointInfo);
                                }
                            } else {
                                // Products without a displayable status get just an arrow and tap
                                // code -1.
                                tvState.setVisibility(View.VISIBLE);
                                tvState.setImageResource(R.mipmap.icon_equipment_arrowright_black);
                                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnline, BLMultiResourceFactory.text(R.string.common_main_online), false);
                                tvState.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mOnEndpointStatusControlListener != null) {
                                            mOnEndpointStatusControlListener.onControl(endpointInfo, -1);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
        // The shortcut button is hidden for group devices and for products the shortcut helper
        // does not support. Its click listener is attached either way.
        holder.setVisible(R.id.iv_shortcut, endpointInfo.getDevicetypeFlag() != 2 &&
                HomeEndpointShortcutHelper.getInstance().supportShortcut(endpointInfo.getProductId()));
        holder.get(R.id.iv_shortcut).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                HomeEndpointShortcutHelper.getInstance().openShortcut(endpointInfo);
            }
        });

    }

    /**
     * Shared by every branch to fill the room and status line. offline switches both texts to the
     * offline colour, otherwise both use the hint colour.
     */
    private void showDeviceOnLineStatus(BLEndpointInfo endpointInfo, TextView tvRoom, TextView tvOnline, String statusStr, boolean offline) {
        tvRoom.setTextColor(tvOnline.getContext().getResources().getColor(offline ? R.color.main_device_offline : R.color.text_hint));
        tvOnline.setTextColor(tvOnline.getContext().getResources().getColor(!offline ? R.color.text_hint : R.color.main_device_offline));

        if (mShowRoom) {
            tvRoom.setVisibility(View.VISIBLE);
            // The room is looked up by id on every bind. If it is not found, only the status text
            // is set and the room view's text is left untouched.
            BLRoomInfo roomInfo = mBLRoomDataManager.roomInfo(endpointInfo.getRoomId());
            if (roomInfo != null) {
                tvRoom.setText(roomInfo.getName());
                // The separator goes in front of the status, so a room "Kitchen" and status
                // "Online" read as "Kitchen | Online".
                tvOnline.setText(" | " + statusStr);
            } else {
                tvOnline.setText(statusStr);
            }
        } else {
            tvRoom.setVisibility(View.GONE);
            tvOnline.setText(statusStr);
        }
    }

    /**
     * 通用设备 只显示文字状态
     *
     * @param holder
     * @param endpointInfo
     */
    private void showDeviceTextStatus(BLBaseViewHolder holder, BLEndpointInfo endpointInfo) {
        // func is the status field this product exposes. The same key is used to read the cached
        // value and to turn it into text.
        String func = EndpointPwrStatusQueryHelper.getInstance().supportFunc(endpointInfo);
        TextView tvRoom = holder.get(R.id.tv_room);
        TextView tvOnline = holder.get(R.id.tv_online_state);
        TextView tvStatus = holder.get(R.id.tv_device_status);
        Integer status = EndpointPwrStatusQueryHelper.getInstance().cacheStatus(endpointInfo.getEndpointId(), func);

        if (status != null) {
            // The status is only shown once the product's UI resource folder is available. Until
            // then the row stays in the loading/timeout flow, as if no status had arrived.
            String uiFolder = EndpointResPathProvider.uiFolder(endpointInfo.getProductId());
            if (uiFolder != null) {
                String statusText = EndpointStatusTextHelper.getInstance().statusText(endpointInfo.getProductId(), func, status);
                // When no text is mapped for this value, the row falls back to an arrow that sends
                // -1.
                if (TextUtils.isEmpty(statusText)) {
                    ImageView tvState = holder.get(R.id.iv_state_icon);
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setImageResource(R.mipmap.icon_equipment_arrowright_black);
                    tvState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnEndpointStatusControlListener != null) {
                                mOnEndpointStatusControlListener.onControl(endpointInfo, -1);
                            }
                        }
                    });
                } else {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(statusText);
                    // Long texts shrink so they fit: a 4-character status is drawn at 16sp, a
                    // 6-character one at 12sp.
                    tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, statusText.length() > 5 ? 12 : 16);
                }
                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnline, BLMultiResourceFactory.text(R.string.common_main_online), false);
            } else {
                if (EndpointPwrStatusQueryHelper.getInstance().isEndpointStatusTimeout(endpointInfo.getEndpointId())) {
                    showTimeoutView(holder, endpointInfo);
                } else {
                    showLoadingDeviceStatus(tvOnline, holder, endpointInfo);
                }
            }
        } else {
            // No cached status yet: the spinner shows until the 10-second timer flags the
            // endpoint, and later binds then draw the timeout view.
            if (EndpointPwrStatusQueryHelper.getInstance().isEndpointStatusTimeout(endpointInfo.getEndpointId())) {
                showTimeoutView(holder, endpointInfo);
            } else {
                showLoadingDeviceStatus(tvOnline, holder, endpointInfo);
            }
        }
    }

    /**
     * Binds a group header. Member devices are worked out again from the full endpoint cache on
     * every bind.
     */
    private void showGroupItem(BLBaseViewHolder holder, final DeviceGroupInfo groupInfo) {
        holder.setText(R.id.tv_group_name, groupInfo.getName());
        List<BLEndpointInfo> list = mBLEndpointDataManager.endpointCacheList();
        List<BLEndpointInfo> groupDeviceList = DeviceGroupHelper.getInstance().groupDeviceList(list, groupInfo);

        // All-on/all-off buttons appear only when the group supports power and has at least two
        // member devices; a group of one shows none.
        holder.setVisible(R.id.ll_all_switch, groupInfo.isSupportPwr() && groupDeviceList.size() > 1);
        TextView allOn = holder.get(R.id.all_on);
        TextView allOff = holder.get(R.id.all_off);
        allOn.setText(BLMultiResourceFactory.text(R.string.common_scene_one_button_on));
        allOff.setText(BLMultiResourceFactory.text(R.string.common_scene_one_button_off));

        allOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends 1 for all on and 0 for all off. The receiver applies it to the whole
                // group.
                mOnEndpointStatusControlListener.onAllControl(groupInfo, 1);
            }
        });

        allOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnEndpointStatusControlListener.onAllControl(groupInfo, 0);
            }
        });
    }

    /**
     * 显示正在更新设备状态
     *
     * @param tvOnlineStatus
     * @param holder
     * @param endpointInfo
     */
    private void showLoadingDeviceStatus(final TextView tvOnlineStatus, BLBaseViewHolder holder, final BLEndpointInfo endpointInfo) {
        // Spinner mode: the room is hidden and the status line reads "updating" in the hint
        // colour.
        holder.get(R.id.pb_loading).setVisibility(View.VISIBLE);
        holder.get(R.id.tv_device_status).setVisibility(View.GONE);
        holder.get(R.id.iv_state_icon).setVisibility(View.GONE);
        holder.get(R.id.tv_room).setVisibility(View.GONE);
        tvOnlineStatus.setVisibility(View.VISIBLE);
        tvOnlineStatus.setTextColor(tvOnlineStatus.getResources().getColor(R.color.text_hint));
        tvOnlineStatus.setText(BLMultiResourceFactory.text(R.string.common_general_updating));

        // The size check is equivalent to a direct lookup: an empty map gives null either way. A
        // non-null handler means a timer is already pending, so nothing new is scheduled.
        Handler handler = mHandlerMap.size() > 0 ? mHandlerMap.get(endpointInfo.getEndpointId()) : null;
        if (handler == null) {
            // Bound to the main looper so the callback can safely touch the adapter and redraw
            // views.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    String deviceId = msg.getData().getString("endpointId");
                    // The id comes from the message bundle, not from the captured endpoint. Once
                    // flagged, isEndpointStatusTimeout holds for that id, so the redraw below
                    // shows the timeout view instead of the spinner.
                    EndpointPwrStatusQueryHelper.getInstance().addTimeoutEndpoint(deviceId);
                    // The whole list is redrawn, not just this row, since the row's position may
                    // have changed in the meantime.
                    notifyDataSetChanged();
                }
            };
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("endpointId", endpointInfo.getEndpointId());
            message.setData(bundle);
            // After 10 * 1000 ms (10 seconds) without a status, the endpoint is treated as timed
            // out.
            handler.sendMessageDelayed(message, 10 * 1000);
            // Stored under the endpoint id so rebinding the same row during loading reuses this
            // timer instead of restarting it.
            mHandlerMap.put(endpointInfo.getEndpointId(), handler);
        }

        // Tapping the spinner only shows a toast; no control is sent while status is loading.
        holder.get(R.id.pb_loading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(tvOnlineStatus.getContext(), BLMultiResourceFactory.text(R.string.common_general_updating_status), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 通用设备  显示开关
     *
     * @param endpointInfo
     */
    private void showPwr(final BLBaseViewHolder holder, final BLEndpointInfo endpointInfo) {
        ImageView tvState = holder.get(R.id.iv_state_icon);
        TextView tvRoom = holder.get(R.id.tv_room);
        TextView tvOnline = holder.get(R.id.tv_online_state);

        // A cached power of 1 means on; any other non-null value is drawn as off, and null means
        // not yet known.
        Integer status = EndpointPwrStatusQueryHelper.getInstance().cacheStatusPwr(endpointInfo.getEndpointId());

        // The power value is kept on the view as its tag, so a tap reports the value that was
        // drawn.
        tvState.setTag(status);

        if (status != null) {
            tvState.setVisibility(View.VISIBLE);
            showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnline, BLMultiResourceFactory.text(R.string.common_main_online), false);
            // Endpoints whose type is 44118 show an arrow instead of a switch, even when power is
            // known.
            if (endpointInfo.getType() == 44118) {
                tvState.setImageResource(R.mipmap.icon_equipment_arrowright_black);
                tvState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnEndpointStatusControlListener != null) {
                            mOnEndpointStatusControlListener.onControl(endpointInfo, -1);
                        }
                    }
                });
            } else {
                // Replaces the "online" text set just above with on/off; for example, status 1
                // gives the on icon and on text, and status 0 gives off.
                showDeviceOnLineStatus(endpointInfo, tvRoom, tvOnline, status == 1 ? BLMultiResourceFactory.text(R.string.common_main_on) : BLMultiResourceFactory.text(R.string.common_main_off), false);
                if (status == 1) {
                    tvState.setImageResource(R.mipmap.icon_home_list_switch_on);
                } else {
                    tvState.setImageResource(R.mipmap.icon_home_list_switch_off);
                }
                tvState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the current power read from the tag (for example 1 when drawn on).
                        // The receiver decides the new state.
                        if (mOnEndpointStatusControlListener != null && v.getTag() != null) {
                            mOnEndpointStatusControlListener.onControl(endpointInfo, (Integer) v.getTag());
                        }
                    }
                });
            }
        } else {
            // Power still unknown: show a timeout if the 10-second timer already fired for this
            // endpoint, otherwise the spinner.
            if (EndpointPwrStatusQueryHelper.getInstance().isEndpointStatusTimeout(endpointInfo.getEndpointId())) {
                showTimeoutView(holder, endpointInfo);
            } else {
                showLoadingDeviceStatus(tvOnline, holder, endpointInfo);
            }
        }
    }

    /**
     * Timeout view: the status gave up loading, but the row still reads online and offers an arrow
     * that sends -1.
     */
    private void showTimeoutView(BLBaseViewHolder holder, final BLEndpointInfo blEndpointInfo) {
        holder.get(R.id.pb_loading).setVisibility(View.GONE);
        holder.get(R.id.tv_device_status).setVisibility(View.GONE);

        ImageView tvState = holder.get(R.id.iv_state_icon);
        tvState.setVisibility(View.VISIBLE);
        // The arrow replaces any spinner or switch, so the user can still open the device.
        tvState.setImageResource(R.mipmap.icon_equipment_arrowright_black);
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEndpointStatusControlListener != null) {
                    mOnEndpointStatusControlListener.onControl(blEndpointInfo, -1);
                }
            }
        });

        TextView tvOnline = holder.get(R.id.tv_online_state);
        TextView tvRoom = holder.get(R.id.tv_room);
        // The room view may have been hidden by the loading view; this call shows it again when
        // mShowRoom is set.
        showDeviceOnLineStatus(blEndpointInfo, tvRoom, tvOnline, BLMultiResourceFactory.text(R.string.common_main_online), false);
    }

    @Override
    public int getItemViewType(int position) {
        // Any DeviceGroupInfo item is a header; every other item is bound as a BLEndpointInfo, and
        // onBindViewHolder casts it without checking.
        if (getItem(position) instanceof DeviceGroupInfo) {
            return TYPE_GROUP;
        }
        return TYPE_GROUP_ITEM;
    }




    /**
     * 支持红外控制的设备pid
     *
     * @return
     */
    public List<String> getRmPids(Context context) {
        // Read from resources on each call, and it is called once per bound RM-check row.
        return Arrays.asList(context.getResources().getStringArray(R.array.rm_pids));
    }

    public void setOnEndpointStatusControlListener(OnEndpointStatusControlListener onEndpointStatusControlListener) {
        this.mOnEndpointStatusControlListener = onEndpointStatusControlListener;
    }

    public int subDeviceCount(BLEndpointInfo endpointInfo) {
        // Counts the endpoints the data manager lists under this gateway's endpoint id; an empty
        // list shows 0.
        return mBLEndpointDataManager.endpointListForGeteway(endpointInfo.getEndpointId()).size();
    }

    @Override
    public void onBindViewHolder(BLBaseViewHolder holder, int position) {
        // The base class binds first, then the row-specific drawing runs on top of it.
        super.onBindViewHolder(holder, position);
        // The type is worked out again from the item, matching what layoutId used to inflate this
        // holder.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_GROUP) {
            showGroupItem(holder, (DeviceGroupInfo) getItem(position));
        } else {
            showDeviceItem(holder, (BLEndpointInfo) getItem(position));
        }
    }

    /**
     * Maps view types to layouts: TYPE_GROUP gets the header layout and every other value gets the
     * device row.
     */
    @Override
    public int layoutId(int viewType) {
        if (viewType == TYPE_GROUP) {
            return R.layout.item_homepage_device_list_group;
        }
        return R.layout.item_homepage_device_list;
    }

    /**
     * Codes passed to onControl in this adapter are -1 (arrow taps), 0 (switch taps on listed
     * products), the current power tag from showPwr, and NOTIFY_CHILD_LOCK. onAllControl gets 1 or
     * 0.
     */
    public interface OnEndpointStatusControlListener {
        /**
         * 控制
         *
         * @param BLEndpointInfo
         * @param notify         通知值
         */
        void onControl(BLEndpointInfo BLEndpointInfo, int notify);

        /**
         * 全部控制
         *
         * @param groupInfo
         * @param notify
         */
        void onAllControl(DeviceGroupInfo groupInfo, int notify);
    }
}
