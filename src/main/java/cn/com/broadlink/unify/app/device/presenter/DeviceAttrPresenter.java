/*
 * Serves the device property screen by reading the cached endpoint and room records through the
 * two data managers and sending delete and icon changes to them. Both changes go through run. That
 * method shows the view's progress dialog with a message, subscribes the request on the io
 * scheduler and delivers the result on the main thread. It dismisses the dialog on completion or
 * error, and keeps the subscription in the inherited mCompositeDisposable.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.view.IDeviceAttrMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the device property screen: the cached endpoint and its room, deleting the device
 * and saving a new icon path on the cloud.
 */
public class DeviceAttrPresenter extends IBasePresenter<IDeviceAttrMvpView> {

    private BLEndpointDataManager mEndpointDataManager;
    private BLRoomDataManager mRoomDataManager;

    public DeviceAttrPresenter(BLEndpointDataManager endpointDataManager, BLRoomDataManager roomDataManager) {
        mEndpointDataManager = endpointDataManager;
        mRoomDataManager = roomDataManager;
    }

    public BLEndpointInfo endpointInfo(String endpointId) {
        return mEndpointDataManager.endpointInfo(endpointId);
    }

    public BLRoomInfo roomInfo(String roomId) {
        return mRoomDataManager.roomInfo(roomId);
    }

    /**
     * The view receives the delete result whether or not it succeeded; onDeleteEndpointResult
     * decides what a failed result means.
     */
    public void deleteEndpoint(BLEndpointInfo endpointInfo) {
        run(mEndpointDataManager.deleteEndpoint(endpointInfo), R.string.common_general_deleting, true);
    }

    /** Stores the uploaded icon path as the endpoint's icon. */
    public void modifyEndpointIcon(String endpointId, String serverPath) {
        // An id with no cached endpoint stops here, with no dialog, request or callback.
        BLEndpointInfo endpointInfo = endpointInfo(endpointId);
        if (endpointInfo == null) {
            return;
        }
        // The icon is changed on the cached object before the request, and then the whole
        // attribute set is sent. If the request fails, nothing here restores the old icon.
        endpointInfo.setIcon(serverPath);
        run(mEndpointDataManager.modifyEndpointAllAttrInfo(endpointInfo), R.string.common_general_saving, false);
    }

    private void run(Observable<BaseDataResult> request, int message, boolean delete) {
        // The dialog is taken once, before subscribing. The same instance is dismissed later, even
        // if the view has detached in the meantime.
        BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;
        if (progressDialog != null) {
            progressDialog.setMessage(BLMultiResourceFactory.text(message));
            progressDialog.show();
        }
        mCompositeDisposable.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseDataResult>() {
                    @Override
                    public void onNext(BaseDataResult result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The delete flag picks the callback. Deletion always reports its result,
                        // while an icon change reports only success, so a null or failed icon
                        // result shows nothing apart from the dialog closing.
                        if (delete) {
                            getMvpView().onDeleteEndpointResult(result);
                        } else if (result != null && result.isSuccess()) {
                            getMvpView().onModifyIconSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error also closes the dialog, but the view gets no callback for it.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }));
    }
}
