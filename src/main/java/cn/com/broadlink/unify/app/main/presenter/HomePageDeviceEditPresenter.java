/*
 * Keeps the home page device-edit screen's unsaved ordering edits in memory and saves them as a
 * single endpoint list. Edit views fill the caches through the IRoomEndpointsModifyProvider
 * methods: room endpoint orders keyed by room id, a group order list, and group endpoint orders
 * keyed by group name. The removal methods prune those caches. endpointListOrderSave merges the
 * caches with the endpoint cache through editDeviceList and sends the result to
 * modifyEndpointOrder on an io thread. Success is reported to the attached view on the main
 * thread, and roomList builds the room tabs offered for editing.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.app.main.view.IHomePageDeviceEditMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointExtendInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomePageDeviceEditPresenter extends IBasePresenter<IHomePageDeviceEditMvpView> implements IRoomEndpointsModifyProvider {

    private BLRoomDataManager                     mRoomDataManager;
    private BLEndpointDataManager                 mEndpointDataManager;
    /**
     * Room id to that room's edited endpoint order; editDeviceList reads it to set each endpoint's
     * position within its room.
     */
    private HashMap<String, List<BLEndpointInfo>> mEditRoomEndpointOrderMap = new HashMap<>();
    /**
     * Group name to that group's edited endpoint order; editDeviceList and removeGroup both look
     * it up by group name.
     */
    private HashMap<String, List<BLEndpointInfo>> mGroupDeviceOderMap       = new HashMap<>();
    /**
     * Edited group order; while it is empty, editDeviceList fills it from the groups
     * DeviceGroupHelper derives from the endpoint cache.
     */
    private List<DeviceGroupInfo>                 mGroupList                = new ArrayList<>();

    public HomePageDeviceEditPresenter(BLRoomDataManager roomDataManager, BLEndpointDataManager endpointDataManager){
        mRoomDataManager = roomDataManager;
        mEndpointDataManager = endpointDataManager;
    }

    // Builds the endpoint list carrying the edited group and room orders
    private List<BLEndpointInfo> editDeviceList() {

        List<BLEndpointInfo> deviceInfoList = new ArrayList<>();
        HashMap<String, BLEndpointInfo> endpointMap = new HashMap<>();

        List<BLEndpointInfo> endpointInfoList = mEndpointDataManager.endpointCacheList();

        List<DeviceGroupInfo> list = DeviceGroupHelper.getInstance().deviceGroupList(endpointInfoList);

        // The group list is seeded only while empty, so a reordered group list survives later
        // calls; a null endpoint cache leaves it empty.
        if (endpointInfoList != null && getEditGroupList().isEmpty()) {
            mGroupList = list;
        }

        // i runs across all groups, so group order comes first: with group A holding 2 endpoints
        // and group B holding 1, A's endpoints get 0 and 1 and B's gets 2.
        int i = 0;
        for (DeviceGroupInfo deviceGroupInfo : getEditGroupList()) {

            List<BLEndpointInfo> groupEndpointInfoList = getCacheGroupEndpointOrderList(deviceGroupInfo.getName());

            // Groups whose endpoints were never reordered fall back to the order DeviceGroupHelper
            // gives.
            if (groupEndpointInfoList == null) {
                groupEndpointInfoList = DeviceGroupHelper.getInstance().groupDeviceList(endpointInfoList, deviceGroupInfo);
            }

            for (BLEndpointInfo endpointInfo : groupEndpointInfoList) {
                BLEndpointExtendInfo endpointExtend = endpointInfo.getExtendInfo();
                endpointExtend.setOrder(i);
                endpointInfo.setExtendInfo(endpointExtend);
                endpointMap.put(endpointInfo.getEndpointId(), endpointInfo);
                i++;
            }
        }

        // Second pass sets each endpoint's position in its edited room list, so the third entry of
        // a room list gets order 2. Endpoints missing from endpointMap are skipped.
        for (Map.Entry<String, List<BLEndpointInfo>> entry : mEditRoomEndpointOrderMap.entrySet()) {

            List<BLEndpointInfo> roomEndpointList = entry.getValue();

            for (int j = 0; j < roomEndpointList.size(); j++) {
                BLEndpointInfo info = endpointMap.get(roomEndpointList.get(j).getEndpointId());
                if (info != null) {
                    info.setOrder(j);
                }
            }
        }

        // The returned list follows HashMap iteration order, not the computed orders, which travel
        // inside each endpoint. An endpoint id appearing in two groups keeps the entry put last.
        for (Map.Entry<String, BLEndpointInfo> entry : endpointMap.entrySet()) {
            deviceInfoList.add(entry.getValue());
        }

        return deviceInfoList;
    }

    public void cleanCacheEndpointOrderList() {
        mEditRoomEndpointOrderMap.clear();
        mGroupList.clear();
    }

    /**
     * Lists only rooms that have at least one cached endpoint, plus the synthetic all-devices and
     * shared-devices entries.
     */
    public List<BLRoomInfo> roomList() {
        List<BLRoomInfo> list = new ArrayList<>();
        List<BLRoomInfo> tempList = mRoomDataManager.roomCacheList();
        for (BLRoomInfo info : tempList) {
            List<BLEndpointInfo> endpointBeanList = mEndpointDataManager.endpointCacheListByRoom(info.getRoomid());
            if (!endpointBeanList.isEmpty()) {
                list.add(info);
            }

        }
        if (!list.isEmpty()) {
            BLRoomInfo roomBean = new BLRoomInfo();
            roomBean.setName(BLMultiResourceFactory.text(R.string.common_main_home_my_device));
            roomBean.setRoomid("ID_ALL_DEVICE");
            // A single room is replaced by the all-devices entry instead of getting a second tab.
            // [Kitchen] becomes [all devices], while [Kitchen, Bedroom] becomes [all devices,
            // Kitchen, Bedroom].
            if (list.size() == 1) {
                list.set(0, roomBean);
            } else {
                list.add(0, roomBean);
            }

        }
        // The shared-devices entry goes last, and only when the share feature is on and the
        // current user has cached shared devices.
        if (AppFunctionConfigs.device.isDeviceShare() && hasShareDevice()) {
            BLRoomInfo roomBean = new BLRoomInfo();
            roomBean.setName(BLMultiResourceFactory.text(R.string.common_device_share_device));
            roomBean.setRoomid("ID_SHARE_DEVICE");
            list.add(roomBean);
        }

        return list;
    }

    private boolean hasShareDevice() {
        List<BLEndpointInfo> tempList = mEndpointDataManager.getCacheShareDeviceList(BLAccountCacheHelper.userInfo().getUserId());
        if (tempList == null || tempList.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public void addEditEndpointOrderList(String roomId, List<BLEndpointInfo> newDeviceList) {
        // Replaces any earlier order for this room and stores the caller's list itself, so later
        // changes the caller makes to that list show here.
        mEditRoomEndpointOrderMap.put(roomId, newDeviceList);
    }

    @Override
    public List<BLEndpointInfo> getCacheEditEndpointOrderList(String roomId) {
        return mEditRoomEndpointOrderMap.get(roomId);
    }

    @Override
    public void addGroupEndpointOrderList(String roomId, List<BLEndpointInfo> newDeviceList) {
        // Keys are group names despite the parameter name, since editDeviceList looks these lists
        // up by deviceGroupInfo.getName().
        mGroupDeviceOderMap.put(roomId, newDeviceList);
    }

    @Override
    public List<BLEndpointInfo> getCacheGroupEndpointOrderList(String roomId) {
        return mGroupDeviceOderMap.get(roomId);
    }

    @Override
    public void removeCacheEndpoint(List<BLEndpointInfo> endpointBeanList) {
        // Each removed endpoint is dropped, matched by endpoint id, from its own room's edited
        // order and from every group order list.
        for (BLEndpointInfo endpointInfo : endpointBeanList) {
            List<BLEndpointInfo> cacheEndpointList = mEditRoomEndpointOrderMap.get(endpointInfo.getRoomId());
            if (cacheEndpointList != null) {
                for (Iterator<BLEndpointInfo> it = cacheEndpointList.iterator(); it.hasNext(); ) {
                    BLEndpointInfo cacheEndpointInfo = it.next();
                    if (cacheEndpointInfo.getEndpointId().equals(endpointInfo.getEndpointId())) {
                        it.remove();
                    }
                }
            }

            if (mGroupDeviceOderMap.size() > 0) {
                for (Iterator<Map.Entry<String, List<BLEndpointInfo>>> iterator = mGroupDeviceOderMap.entrySet().iterator(); iterator
                        .hasNext(); ) {
                    List<BLEndpointInfo> deviceList = iterator.next().getValue();

                    if (deviceList != null) {
                        for (Iterator<BLEndpointInfo> deviceIterator = deviceList.iterator(); deviceIterator.hasNext(); ) {
                            BLEndpointInfo groupEndpointInfo = deviceIterator.next();
                            if (groupEndpointInfo.getEndpointId().equals(endpointInfo.getEndpointId())) {
                                deviceIterator.remove();
                            }
                        }

                        // An emptied group list is dropped, so editDeviceList falls back to
                        // DeviceGroupHelper for that group.
                        if (deviceList.size() == 0) {
                            iterator.remove();
                        }

                    }

                }

            }

        }

    }

    @Override
    public void addEditGroupOrderList(List<DeviceGroupInfo> newGroupList) {
        // The elements are copied into the existing list rather than keeping the caller's list.
        mGroupList.clear();
        mGroupList.addAll(newGroupList);
    }

    @Override
    public List<DeviceGroupInfo> getEditGroupList() {
        return mGroupList;
    }

    @Override
    public void removeGroup(String groupId) {
        // Groups are matched by name against groupId, and that group's saved endpoint order is
        // discarded as well.
        if (mGroupList.size() > 0) {
            for (Iterator<DeviceGroupInfo> iterator = mGroupList.iterator(); iterator.hasNext(); ) {
                DeviceGroupInfo groupInfo = iterator.next();
                if (groupInfo.getName().equals(groupId)) {
                    iterator.remove();
                }
            }
        }

        if (mGroupDeviceOderMap.containsKey(groupId)) {
            mGroupDeviceOderMap.remove(groupId);
        }

    }

    public void endpointListOrderSave() {

        // With nothing edited, success is reported at once without a request. If the view is
        // detached, nothing happens at all.
        if (mEditRoomEndpointOrderMap.isEmpty() && getEditGroupList().isEmpty() && mGroupDeviceOderMap.isEmpty()) {
            if (isViewAttached()) {
                cleanCacheEndpointOrderList();
                getMvpView().onModifyEndpointListOrderSuccess();
            }
            return;
        }

        List<BLEndpointInfo> deviceInfoList = editDeviceList();

        mEndpointDataManager.modifyEndpointOrder(deviceInfoList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult>() {

            // The dialog is captured once when the observer is created; it stays null if the view
            // was detached at that moment.
            BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

            @Override
            public void onSubscribe(Disposable d) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(BaseDataResult result) {
                // Success counts only while the view is attached. Every other case, a null result
                // included, shows the message that BLHttpErrCodeMsgUtils gives for the result.
                if (result != null && result.isSuccess() && isViewAttached()) {
                    cleanCacheEndpointOrderList();
                    getMvpView().onModifyEndpointListOrderSuccess();
                } else {
                    BLToastUtils.show(BLHttpErrCodeMsgUtils.errorMsg(result));
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error only dismisses the dialog; no message is shown and the caches stay, so
                // saving can be tried again.
                onComplete();
            }

            @Override
            public void onComplete() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });

    }

}
