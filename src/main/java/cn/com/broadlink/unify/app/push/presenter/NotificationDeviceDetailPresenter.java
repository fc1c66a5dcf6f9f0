/*
 * Keeps the records shown so far in mItems and grows it one page at a time. setDid has to be
 * called before updateNotifications, whose request carries that id and a page size of 20. For a
 * load-more it also carries the last shown record's id as currentId. On success the page is
 * appended, after clearing on a refresh, and the view gets a copy of the whole list plus empty and
 * has-more flags. On failure the view gets loadMoreError.
 */
package cn.com.broadlink.unify.app.push.presenter;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.push.model.NotificationListItem;
import cn.com.broadlink.unify.app.push.view.INotificationDeviceDetailView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.notification.impl.PushManager;
import cn.com.broadlink.unify.libs.notification.interfaces.Callback;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageRequest;
import cn.com.broadlink.unify.libs.notification.model.requests.DeviceMessageResponse;

/**
 * Pages through one device's push records. A refresh starts again from the newest; a load-more asks
 * for the records after the last one shown. Records read here are marked read.
 */
public class NotificationDeviceDetailPresenter extends IBasePresenter<INotificationDeviceDetailView> {

    private static final int PAGE_SIZE = 20;

    private String mDid;
    private final List<NotificationListItem> mItems = new ArrayList<>();

    public void setDid(String did) {
        this.mDid = did;
    }

    public void updateNotifications(final BLProgressDialog progressDialog, final boolean refresh) {
        DeviceMessageRequest request = new DeviceMessageRequest();
        request.setDid(mDid);
        request.setCount(PAGE_SIZE);
        request.setReadMark(true);
        // A load-more with nothing shown yet sends no currentId, so it asks for the first page
        // without clearing.
        if (!refresh && !mItems.isEmpty()) {
            request.setCurrentId(mItems.get(mItems.size() - 1).getId());
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
        PushManager.getInstance().queryMessage(Collections.singletonList(request), BLFamilyCacheHelper.curtFamilyID(),
                new Callback<List<DeviceMessageResponse>>() {
                    @Override
                    public void onSuccess(List<DeviceMessageResponse> responses) {
                        List<JSONObject> records = responses.isEmpty() ? null : responses.get(0).getMessageRecordList();
                        if (records == null) {
                            records = new ArrayList<>();
                        }
                        // Clearing waits for success, so a failed refresh leaves the old list in
                        // place.
                        if (refresh) {
                            mItems.clear();
                        }
                        for (JSONObject record : records) {
                            mItems.add(NotificationListItem.fromRecord(record));
                        }
                        finish(progressDialog);
                        if (isViewAttached()) {
                            // The view gets a copy, so later pages added to mItems don't change
                            // the list it already holds.
                            getMvpView().updateNotification(new ArrayList<>(mItems));
                            // hasMore means the page came back full. A refresh that returns 20
                            // records says true; a load-more after it that returns 7 leaves 27
                            // items and says false.
                            getMvpView().loadMoreFinish(mItems.isEmpty(), records.size() >= PAGE_SIZE);
                        }
                    }

                    @Override
                    public void onFail(List<DeviceMessageResponse> data) {
                        // A failure takes the exception path with a null message, so loadMoreError
                        // can receive null.
                        onException(null);
                    }

                    @Override
                    public void onException(String msg) {
                        finish(progressDialog);
                        if (isViewAttached()) {
                            getMvpView().loadMoreError(msg);
                        }
                    }
                });
    }

    private void finish(BLProgressDialog progressDialog) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (isViewAttached()) {
            getMvpView().onRefreshComplete();
        }
    }
}
