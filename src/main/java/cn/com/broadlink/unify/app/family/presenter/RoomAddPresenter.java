/*
 * Adds a room to a family after checking the cached rooms for a name clash, then reports the
 * server result to the attached IRoomAddMvpView. createRoom calls exitRoomName first and, when the
 * name is taken, notifies the view and sends nothing. Otherwise addRoom runs on the io scheduler,
 * delivers on the main thread and shows a progress dialog while it runs.
 */
package cn.com.broadlink.unify.app.family.presenter;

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

    public RoomAddPresenter(BLRoomDataManager dataManager) {
        mRoomDataManager = dataManager;
    }

    public void createRoom(String familyId, String name) {

        if (exitRoomName(familyId, name) && isViewAttached()) {
            getMvpView().onExitRoomName();
            return;
        }

        BLRoomInfo roomInfo = new BLRoomInfo();
        roomInfo.setName(name);
        // Only the name is set on the new room before it is sent.
        mRoomDataManager.addRoom(familyId, roomInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataEditRoom>>() {

                    BLProgressDialog progressDialog;

                    @Override
                    public void onComplete() {

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Unlike the other presenters, the dialog is fetched in onSubscribe, so
                        // the view-attachment check happens when the request starts.
                        progressDialog = isViewAttached() ? getMvpView().addRoomProgressDialog() : null;

                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<DataEditRoom> dataResult) {
                        if (isViewAttached()) {
                            // The whole result goes to the view whether it succeeded or not, so
                            // the view decides how to report failure. Errors only dismiss the
                            // dialog.
                            getMvpView().onAddRoomResult(dataResult);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }
                });
    }

    /**
     * Case-insensitive match against the family's cached rooms, so "Kitchen" clashes with
     * "kitchen". An empty cache means no clash.
     */
    public boolean exitRoomName(String familyId, String name) {

        List<BLRoomInfo> roomList = mRoomDataManager.roomCacheList(familyId);

        for (BLRoomInfo roomInfo : roomList) {
            if (roomInfo.getName().toLowerCase().equals(name.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
