/*
 * Declares the room rename and delete outcomes that a presenter reports to its screen.
 */
package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Callbacks of the room screens: a name that exists already, a renamed room, and a deleted one.
 */
public interface IRoomInfoMvpView extends IProgressDialogMvpView {

    /**
     * Called when the new name is already in use, instead of saving it.
     */
    void onExitRoomName();

    void onModifyRoomNameSuccess();

    void onDeleteSuccess();
}
