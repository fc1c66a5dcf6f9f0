/*
 * Declares the callbacks NotificationDeviceDetailPresenter makes while attached: refresh end,
 * failure, the full list, then the paging state.
 */
package cn.com.broadlink.unify.app.push.view;

import java.util.List;

import cn.com.broadlink.unify.app.push.model.NotificationListItem;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

/**
 * View side of one device's notification list, paged with load-more.
 */
public interface INotificationDeviceDetailView extends IBaseMvpView {

    void onRefreshComplete();

    void loadMoreError(String msg);

    /**
     * hasMore is true when the last page was full.
     */
    void loadMoreFinish(boolean isEmpty, boolean hasMore);

    void updateNotification(List<NotificationListItem> listItems);
}
