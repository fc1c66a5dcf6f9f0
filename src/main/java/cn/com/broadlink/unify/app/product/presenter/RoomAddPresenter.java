/*
 * Adds a room to a family after checking the cached room list for the same name, and reports the
 * outcome to the attached IRoomAddMvpView. The add call runs on the io scheduler and its results
 * arrive on the Android main thread. A progress dialog from the view is shown on subscribe and
 * dismissed when the stream ends.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.family.view.IRoomAddMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RoomAddPresenter extends IBasePresenter<IRoomAddMvpView> {

    BLRoomDataManager mRoomDataManager;

    public RoomAddPresenter(BLRoomDataManager roomDataManager) {
        this.mRoomDataManager = roomDataManager;
    }

    public void createRoom(String familyId, String roomName) {
        // On a name match, the view is told and no request is sent, but only while a view is
        // attached.
        if (exitRoomName(familyId, roomName) && isViewAttached()) {
            getMvpView().onExitRoomName();
            return;
        }
        BLRoomInfo info = new BLRoomInfo();
        info.setName(roomName);
        mRoomDataManager.addRoom(familyId, info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataEditRoom>>() {

                    BLProgressDialog progressDialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is requested only while a view is attached. A null dialog is
                        // skipped by both show and dismiss.
                        progressDialog = isViewAttached() ? getMvpView().addRoomProgressDialog() : null;
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<DataEditRoom> result) {

                        // The result is passed on whatever its content, leaving success or failure
                        // handling to the view.
                        if (isViewAttached()) {
                            getMvpView().onAddRoomResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not reported to the view; delegating to onComplete only
                        // dismisses the dialog.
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

    /**
     * Compares names after toLowerCase, so "Kitchen" and "kitchen" count as the same. Only the
     * list from roomCacheList is checked, and an empty list returns false.
     */
    public boolean exitRoomName(String familyId, String roomName) {
        List<BLRoomInfo> list = mRoomDataManager.roomCacheList(familyId);
        for (BLRoomInfo room : list) {
            if (room.getName().toLowerCase().equals(roomName.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
