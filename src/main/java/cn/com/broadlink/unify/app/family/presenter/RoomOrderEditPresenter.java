/*
 * Supplies the rooms for a room ordering screen and saves a new order. roomList filters the room
 * cache down to rooms that have at least one cached endpoint. editRoomOrder sends the chosen order
 * through BLRoomDataManager on the io scheduler, shows the view's progress dialog and tells the
 * view on a successful result.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.family.view.IRoomOrderEditMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RoomOrderEditPresenter extends IBasePresenter<IRoomOrderEditMvpView> {

    private BLRoomDataManager     mBLRoomDataManager;
    private BLEndpointDataManager mEndpointDataManager;

    public RoomOrderEditPresenter(BLRoomDataManager blRoomDataManager, BLEndpointDataManager endpointDataManager) {
        mBLRoomDataManager = blRoomDataManager;
        mEndpointDataManager = endpointDataManager;
    }

    /**
     * Builds a new list in cache order. For example, rooms Living (2 devices), Bedroom (0) and
     * Kitchen (1) give [Living, Kitchen]. Each room costs one endpoint cache lookup.
     */
    public List<BLRoomInfo> roomList() {
        List<BLRoomInfo> roomList    = mBLRoomDataManager.roomCacheList();
        List<BLRoomInfo> resultList = new ArrayList<BLRoomInfo>();
        for (BLRoomInfo roomInfo : roomList) {
            List<BLEndpointInfo> endpointList = mEndpointDataManager.endpointCacheListByRoom(roomInfo.getRoomid());
            if (!endpointList.isEmpty()) {
                resultList.add(roomInfo);
            }
        }

        return resultList;
    }

    /**
     * The list order as passed is what gets sent. Errors and unsuccessful results only dismiss the
     * dialog, without notifying the view.
     */
    public void editRoomOrder(List<BLRoomInfo> roomInfoList) {

        mBLRoomDataManager.editRoomOrder(roomInfoList)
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
                        // Attachment is checked first, so the result is ignored once the view is
                        // gone.
                        if (isViewAttached() && baseDataResult != null && baseDataResult.isSuccess()) {
                            getMvpView().onEditRoomOrderSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }
                });

    }
}
