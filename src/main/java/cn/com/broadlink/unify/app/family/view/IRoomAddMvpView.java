/*
 * Declares the room-add view. The view supplies its own progress dialog because this interface
 * does not extend IProgressDialogMvpView.
 */
package cn.com.broadlink.unify.app.family.view;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.base.mvp.IBaseMvpView;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;

/**
 * Callbacks of the room adding screens: a name that exists already, and the outcome of the add.
 */
public interface IRoomAddMvpView extends IBaseMvpView {

    void onExitRoomName();

    /**
     * The presenter shows and hides the dialog returned here.
     */
    BLProgressDialog addRoomProgressDialog();

    /**
     * Called with the raw result, successful or not, so the view must check it.
     */
    void onAddRoomResult(BaseDataResult<DataEditRoom> result);
}
