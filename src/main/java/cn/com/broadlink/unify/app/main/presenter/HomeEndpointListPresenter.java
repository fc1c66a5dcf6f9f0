/*
 * Presenter for the home endpoint list: it fills a shared list from the cache for a room, for all
 * devices or for shared devices, and forwards status changes to the view.
 * registerEndpointListStatusListener hooks the presenter into the online-status helper and the
 * snapshot server under a tag. onFragmentInVisible undoes that with the same tag, so the two calls
 * should be paired. Both status callbacks only pass the device id on for the view to refresh.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.main.view.IHomeEndpointListView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.intfs.IEndpointOnlineStatusModel;
import cn.com.broadlink.unify.libs.data_logic.device.sdk.BLEndpointOnlineStatusHelper;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.AppSnapshotServer;
import cn.com.broadlink.unify.libs.data_logic.websocket_server.listener.ISubscribeDeviceStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeEndpointListPresenter extends IBasePresenter<IHomeEndpointListView>
        implements IEndpointOnlineStatusModel.IDevOnlineStatusChangerListener, ISubscribeDeviceStatusListener {

    private BLEndpointDataManager mEndpointDataManager;

    public HomeEndpointListPresenter(BLEndpointDataManager mEndpointDataManager) {
        this.mEndpointDataManager = mEndpointDataManager;
    }


    /**
     * Holds the endpoints from the latest initEndpointInfoList call; the overload of
     * onFragmentInVisible that takes no list unregisters from these.
     */
    private List<BLEndpointInfo> mEndpointInfoList = new ArrayList<>();


    /**
     * Unregisters the online-status listener for each given endpoint, then the snapshot-server
     * listener stored under the tag.
     */
    public void onFragmentInVisible(String someTag, List<BLEndpointInfo> endpointInfoList) {

        for (BLEndpointInfo endpointInfo : endpointInfoList) {
            BLEndpointOnlineStatusHelper.getInstance().unregisterDevStatusListener(endpointInfo.getEndpointId());
        }

        AppSnapshotServer.getInstance().unregisterDeviceStatusListener(someTag);

    }


    /**
     * Same as the other overload, but uses the presenter's own list, so it covers the endpoints
     * from the most recent initEndpointInfoList.
     */
    public void onFragmentInVisible(String someTag) {

        List<BLEndpointInfo> endpointList = new ArrayList<>();
        for (Object object : mEndpointInfoList) {
            if (object instanceof BLEndpointInfo) {
                BLEndpointInfo blEndpointInfo = (BLEndpointInfo) object;
                endpointList.add(blEndpointInfo);
                BLEndpointOnlineStatusHelper.getInstance().unregisterDevStatusListener(blEndpointInfo.getEndpointId());
            }
        }

        AppSnapshotServer.getInstance().unregisterDeviceStatusListener(someTag);

    }


    /**
     * 根据房间，设置设备
     */
    public void initEndpointInfoList(String roomId) {

        // When the view is detached nothing changes: the previous list is kept and the view is not
        // called.
        if (isViewAttached()) {

            // Clears before loading so entries never carry over between rooms; the view receives
            // this same list instance, so a later call rewrites what it holds.
            mEndpointInfoList.clear();

            if ("ID_ALL_DEVICE".equals(roomId)) {

                mEndpointInfoList.addAll(mEndpointDataManager.endpointCacheList());


            } else if ("ID_SHARE_DEVICE".equals(roomId)) {

                // Shared devices are looked up for the current user's id.
                mEndpointInfoList.addAll(mEndpointDataManager.getCacheShareDeviceList(BLAccountCacheHelper.userInfo().getUserId()));

            } else {
                mEndpointInfoList.addAll(mEndpointDataManager.endpointCacheListByRoom(roomId));
            }

            BLLogUtils.e("blEndpointInfoSize" + mEndpointInfoList.size() + "roomId" + roomId);
            getMvpView().onEndpointListSuccess(mEndpointInfoList);
        }

    }


    /**
     * Both status callbacks reduce to a refresh of the single device id; neither the data map nor
     * the status code is passed on.
     */
    @Override
    public void onChanged(String deviceId, HashMap<String, Object> dataMap) {

        if (isViewAttached()) {
            getMvpView().notifyEndpointStatusChanged(deviceId);
        }
    }

    @Override
    public void onStatusChange(String deviceId, int status) {
        if (isViewAttached()) {
            getMvpView().notifyEndpointStatusChanged(deviceId);
        }
    }


    public void registerEndpointListStatusListener(String someTag, List<BLEndpointInfo> endpointInfoList, boolean isLocal) {

        // An empty tag registers nothing, since the tag is the key later used to unregister.
        if (TextUtils.isEmpty(someTag)) {
            return;
        }

        registerStatusListener(endpointInfoList, someTag, isLocal);
    }


    private void registerStatusListener(List<BLEndpointInfo> endpointInfoList, String someTag, boolean isLocal) {

        List<BLEndpointInfo> endpointList = new ArrayList<>();

        for (BLEndpointInfo endpointInfo : endpointInfoList) {

            endpointList.add(endpointInfo);

            ///////如果此设备不是子设备才注册
            if (TextUtils.isEmpty(endpointInfo.getGatewayId())) {
                BLEndpointOnlineStatusHelper.getInstance().registerDevStatusListener(endpointInfo.getEndpointId(), this);
            }
        }


        // LAN status is subscribed only for local endpoints, while every endpoint is still
        // registered with the snapshot server and the listener is added under the tag either way.
        if (isLocal) {
            //订阅 局域网设备状态
            AppSnapshotServer.getInstance().subscribeDeviceStatus(endpointInfoList);

        }
        //注册设备 状态监听
        AppSnapshotServer.getInstance().registerEndpointList(endpointList);

        AppSnapshotServer.getInstance().registerDeviceStatusListener(someTag, this);

    }
}
