/*
 * Builds the notification centre with two chained push queries. updateNotificationInfo asks for
 * the latest record of every cached endpoint of the current family and turns each endpoint that
 * has one into a row. It then asks for the unread counts of just those devices and writes them
 * into the rows. Every path ends in deliver, which closes the progress dialog and hands the view
 * the rows, or null when the first query fails. A failed count query still delivers the rows, with
 * counts left at 0.
 */
package cn.com.broadlink.unify.app.push.presenter;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.push.model.NotificationCenterListItem;
import cn.com.broadlink.unify.app.push.view.INotificationCenterView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.notification.impl.PushManager;
import cn.com.broadlink.unify.libs.notification.interfaces.Callback;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageResponse;
import cn.com.broadlink.unify.libs.notification.model.response.QueryUnreadMsgResponse;

/**
 * Builds the notification centre: each device of the current family that has a message, with its
 * latest message and its unread count from the push server.
 */
public class NotificationCenterPresenter extends IBasePresenter<INotificationCenterView> {

    private final BLEndpointDataManager mEndpointDataManager = new BLEndpointDataManager(new EndpointServiceAPI());
    private final BLRoomDataManager mRoomDataManager = new BLRoomDataManager();

    public void updateNotificationInfo(final BLProgressDialog progressDialog) {
        final String familyId = BLFamilyCacheHelper.curtFamilyID();
        final List<BLEndpointInfo> endpoints = mEndpointDataManager.endpointCacheList(familyId);
        List<DeviceMessageRequest> requests = new ArrayList<>();
        for (BLEndpointInfo endpoint : endpoints) {
            DeviceMessageRequest request = new DeviceMessageRequest();
            request.setDid(endpoint.getEndpointId());
            // One record per device is enough for a row. readMark false leaves the messages unread
            // here, unlike the detail screen, which sets it to true.
            request.setCount(1);
            request.setReadMark(false);
            requests.add(request);
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
        PushManager.getInstance().queryMessage(requests, familyId, new Callback<List<DeviceMessageResponse>>() {
            @Override
            public void onSuccess(List<DeviceMessageResponse> responses) {
                final List<NotificationCenterListItem> items = new ArrayList<>();
                List<String> dids = new ArrayList<>();
                // Responses are matched to endpoints by index, so the i-th response has to belong
                // to the i-th request. With endpoints A, B and C, and B's record list empty, the
                // rows are A and C and dids is [A, C].
                for (int i = 0; i < responses.size(); i++) {
                    DeviceMessageResponse response = responses.get(i);
                    List<JSONObject> records = response.getMessageRecordList();
                    if (records == null || records.isEmpty()) {
                        continue;
                    }
                    items.add(item(endpoints.get(i), records.get(0)));
                    dids.add(response.getDid());
                }
                // With no rows the count query is skipped and an empty list, not null, is
                // delivered, so the view can tell "no messages" from a failure.
                if (items.isEmpty()) {
                    deliver(progressDialog, items);
                    return;
                }
                PushManager.getInstance().queryUnreadMessageCount(dids, familyId, new Callback<QueryUnreadMsgResponse>() {
                    @Override
                    public void onSuccess(QueryUnreadMsgResponse data) {
                        JSONObject counts = data.getData();
                        if (counts != null) {
                            for (NotificationCenterListItem item : items) {
                                // getInteger gives null for an id missing from the answer, and
                                // that becomes 0. Counts of {A: 2} give A 2 and C 0.
                                Integer count = counts.getInteger(item.getDid());
                                item.setUnreadCount(count == null ? 0 : count);
                            }
                        }
                        deliver(progressDialog, items);
                    }

                    @Override
                    public void onFail(QueryUnreadMsgResponse data) {
                        deliver(progressDialog, items);
                    }

                    @Override
                    public void onException(String msg) {
                        deliver(progressDialog, items);
                    }
                });
            }

            @Override
            public void onFail(List<DeviceMessageResponse> data) {
                // null marks a failed first query; the view receives it in place of a list.
                deliver(progressDialog, null);
            }

            @Override
            public void onException(String msg) {
                deliver(progressDialog, null);
            }
        });
    }

    private NotificationCenterListItem item(BLEndpointInfo endpoint, JSONObject latest) {
        NotificationCenterListItem item = new NotificationCenterListItem();
        item.setDid(endpoint.getEndpointId());
        item.setDeviceName(endpoint.getFriendlyName());
        item.setIcon(endpoint.getIcon());
        // The room is looked up only when the endpoint has a room id. Without one, or when no room
        // is found, the room name stays null.
        BLRoomInfo room = endpoint.getRoomId() == null ? null : mRoomDataManager.roomInfo(endpoint.getRoomId());
        item.setRoomName(room == null ? null : room.getName());
        item.setLastContent(latest.getString("msg"));
        item.setLastTime(latest.getString("time"));
        return item;
    }

    /**
     * The dialog is dismissed even after the view has detached, so it doesn't stay on screen; the
     * view calls happen only while attached.
     */
    private void deliver(BLProgressDialog progressDialog, List<NotificationCenterListItem> items) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (isViewAttached()) {
            getMvpView().onRefreshComplete();
            getMvpView().updateNotificationInfo(items);
        }
    }
}
