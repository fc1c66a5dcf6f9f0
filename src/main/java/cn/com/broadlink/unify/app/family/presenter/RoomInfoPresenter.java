/*
 * Backs a room detail screen. It lists the room's cached endpoints, renames the room after
 * checking the family's other rooms for a duplicate name, and deletes the room. Rename and delete
 * run on the io scheduler and deliver on the main thread, with the view's progress dialog shown
 * while they run. They call back to IRoomInfoMvpView only on a successful result; errors just
 * close the dialog.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.family.view.IRoomInfoMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RoomInfoPresenter extends IBasePresenter<IRoomInfoMvpView> {

    private BLEndpointDataManager mEndpointDataManager;
    private BLRoomDataManager     mRoomDataManager;

    public RoomInfoPresenter(BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager) {
        mEndpointDataManager = endpointDataManager;
        mRoomDataManager = roomDataManager;
    }

    /**
     * Reads the endpoint cache only; no network call is made.
     */
    public List<BLEndpointInfo> endpointInfoList(String roomId) {
        List<BLEndpointInfo> list = mEndpointDataManager.endpointCacheListByRoom(roomId);
        return list;
    }

    /**
     * The room being renamed is skipped by id, so keeping its current name is not a clash. The
     * comparison is case-sensitive, so renaming to "kitchen" passes when "Kitchen" exists, unlike
     * RoomAddPresenter's check.
     */
    private boolean exitRoomName(String familyId, String roomId, String name) {
        List<BLRoomInfo> roomList = mRoomDataManager.roomCacheList(familyId);
        for (BLRoomInfo roomInfo : roomList) {
            if(!roomInfo.getRoomid().equals(roomId) && roomInfo.getName().equals(name)){
                return true;
            }
        }
        return false;
    }

    public void modifyRoomName(BLRoomInfo roomInfo, String name) {

        if (exitRoomName(roomInfo.getFamilyId(), roomInfo.getRoomid(), name) && isViewAttached()) {
            getMvpView().onExitRoomName();
            return;
        }

        mRoomDataManager.editRoomName(roomInfo, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {

                    // The dialog is taken when the observer is built, before onSubscribe shows it;
                    // with no view attached there is no dialog.
                    BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult baseDataResult) {
                        if (baseDataResult != null && baseDataResult.isSuccess() && isViewAttached()) {
                            getMvpView().onModifyRoomNameSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }
                });
    }

    /**
     * Deletes by family and room id. The view hears onDeleteSuccess only when the result reports
     * success.
     */
    public void deleteRoom(String familyId, String roomId) {
        mRoomDataManager.deleteRoom(familyId, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {

                    BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult baseDataResult) {
                        if (baseDataResult != null && baseDataResult.isSuccess() && isViewAttached()) {
                            getMvpView().onDeleteSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }
                });
    }
}
