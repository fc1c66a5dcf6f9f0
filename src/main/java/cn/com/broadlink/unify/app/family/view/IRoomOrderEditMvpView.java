/*
 * Declares the single callback reporting that a new room order was saved.
 */
package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Callbacks of the room order screen: the saved order.
 */
public interface IRoomOrderEditMvpView extends IProgressDialogMvpView {

    void onEditRoomOrderSuccess();
}
