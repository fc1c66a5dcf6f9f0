/*
 * View contract for the notification center screen: the presenter reports that a refresh has ended
 * and supplies the list of items to display.
 */
package cn.com.broadlink.unify.app.push.view;

import cn.com.broadlink.unify.app.push.model.NotificationCenterListItem;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

import java.util.List;

public interface INotificationCenterView extends IBaseMvpView {

    void onRefreshComplete();

    void updateNotificationInfo(List<NotificationCenterListItem> notificationInfos);



}
