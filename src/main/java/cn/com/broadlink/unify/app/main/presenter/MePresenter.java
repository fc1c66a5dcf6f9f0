package cn.com.broadlink.unify.app.main.presenter;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.unify.app.main.view.IMeMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.EndpointServiceAPI;
import cn.com.broadlink.unify.libs.notification.impl.PushManager;
import cn.com.broadlink.unify.libs.notification.interfaces.Callback;
import cn.com.broadlink.unify.libs.notification.model.response.QueryUnreadMsgResponse;

/**
 * Drives the bell of the "me" tab: shown when push is on, with a dot while any device of the
 * current family has an unread message.
 */
public class MePresenter extends IBasePresenter<IMeMvpView> {

    /**
     * @param dids the devices to ask about; null asks about every device of the current family
     */
    public void refreshNotificationUnread(List<String> dids) {
        if (!isViewAttached()) {
            return;
        }
        boolean pushEnable = AppFunctionConfigs.push.isEnable();
        getMvpView().setNotificationCenterVisible(pushEnable);
        if (!pushEnable) {
            getMvpView().setNotificationUnreadView(false);
            return;
        }
        String familyId = BLFamilyCacheHelper.curtFamilyID();
        if (dids == null) {
            dids = new ArrayList<>();
            for (BLEndpointInfo endpointInfo : new BLEndpointDataManager(new EndpointServiceAPI()).endpointCacheList(familyId)) {
                dids.add(endpointInfo.getEndpointId());
            }
        }
        if (dids.isEmpty()) {
            getMvpView().setNotificationUnreadView(false);
            return;
        }
        PushManager.getInstance().queryUnreadMessageCount(dids, familyId, new Callback<QueryUnreadMsgResponse>() {
            @Override
            public void onSuccess(QueryUnreadMsgResponse data) {
                int unread = 0;
                JSONObject counts = data.getData();
                if (counts != null) {
                    for (String did : counts.keySet()) {
                        Integer count = counts.getInteger(did);
                        unread += count == null ? 0 : count;
                    }
                }
                if (isViewAttached()) {
                    getMvpView().setNotificationUnreadView(unread > 0);
                }
            }

            @Override
            public void onFail(QueryUnreadMsgResponse data) {
            }

            @Override
            public void onException(String msg) {
            }
        });
    }
}
