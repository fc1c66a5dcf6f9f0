/*
 * Lets a presenter toggle the unread red dot and whether the notification center entry is visible.
 */
package cn.com.broadlink.unify.app.main.view;

import cn.com.broadlink.unify.base.mvp.IBaseMvpView;

public interface IMeMvpView extends IBaseMvpView {

    void setNotificationUnreadView(boolean isShowRedPoint);

    void setNotificationCenterVisible(boolean visible);
}
