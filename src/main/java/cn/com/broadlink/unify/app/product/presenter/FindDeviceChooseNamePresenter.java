/*
 * Moves an endpoint into a room of the current family. modifyRoom treats room id "0" as a request
 * to create a room with the given name first; createRoom then calls modifyRoom again with the new
 * room's id. Before moving, modifyRoom asks BLEndpointNameFactory whether the endpoint's friendly
 * name, or any of its group sub-device names, already exists in the target room, and reports
 * clashes to the view instead of moving. The move runs on an io thread and its result reaches the
 * view on the main thread behind the view's progress dialog.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.common.BLEndpointNameFactory;
import cn.com.broadlink.unify.app.product.view.IChooseNameMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.data.BLDevGroupInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointGroupTools;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.data_logic.room.service.data.DataEditRoom;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FindDeviceChooseNamePresenter extends IBasePresenter<IChooseNameMvpView> {

    private BLEndpointNameFactory mEndpointNameFactory;

    private BLEndpointDataManager mBLEndpointDataManager;
    private BLRoomDataManager     mRoomDataManager;

    @Inject
    public FindDeviceChooseNamePresenter(BLEndpointDataManager blEndpointDataManager,
            BLRoomDataManager roomDataManager,
            BLEndpointNameFactory endpointNameFactory) {
        mBLEndpointDataManager = blEndpointDataManager;
        mEndpointNameFactory = endpointNameFactory;
        mRoomDataManager = roomDataManager;
    }

    /**
     * Adds a room called name to family familyId and, on success, chains into modifyRoom with the
     * id and name the server returned.
     */
    private void createRoom(BLEndpointInfo endpointInfo, String name, String familyId) {
        BLRoomInfo blRoomInfo = new BLRoomInfo();
        blRoomInfo.setName(name);
        mRoomDataManager
                .addRoom(familyId, blRoomInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseDataResult<DataEditRoom>>() {

                    // Captured once when the observer is built, before subscription; null when the
                    // view is detached, and each use of this field checks for that.
                    BLProgressDialog progressDialog;

                    {
                        progressDialog =
                                isViewAttached() ? getMvpView().progressDialog() : null;
                    }

                    @Override
                    protected void onStart() {
                        if (progressDialog != null) {
                            progressDialog
                                    .setMessage(BLMultiResourceFactory.text(R.string.common_general_saving));
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<DataEditRoom> result) {
                        if (result != null && result.isSuccess()) {
                            // Uses the first entry of the returned added-room list.
                            BLRoomInfo roomInfo = result.dataInfo(DataEditRoom.class).getAddroom()
                                    .get(0);
                            // Runs on the main thread before this observer completes, so
                            // modifyRoom subscribes while this dialog may still be showing.
                            modifyRoom(endpointInfo, roomInfo.getRoomid(), roomInfo.getName());
                        } else if (isViewAttached()) {
                            getMvpView().progressDialog().dismiss();
                            getMvpView().modifyRoomResult(result);
                        }
                    }

                    // Errors only close the dialog; the view gets no result callback.
                    @Override
                    public void onError(Throwable e) {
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

    public void modifyRoom(BLEndpointInfo endpointInfo, String roomId, String name) {
        // "0" marks a room not yet created; the name then becomes the new room's name under the
        // cached current family id.
        if (roomId.equals("0")) {
            createRoom(endpointInfo, name, BLFamilyCacheHelper.curtFamilyID());
            return;
        }

        // The clash checks only stop the move while the view is attached; with a detached view the
        // request goes ahead.
        if (mEndpointNameFactory.existName(roomId,endpointInfo.getFriendlyName()) && isViewAttached()) {
            getMvpView().endpointNameExist(null);
            return;
        }

        // Group info is parsed from the endpoint's vGroup value; a null list means there are no
        // sub-devices to check.
        List<BLDevGroupInfo> blDevGroupInfos =
                EndpointGroupTools.parseGroupInfoList(endpointInfo.getVGroup());
        List<BLDevGroupInfo> groupInfos = new ArrayList<>();
        if (blDevGroupInfos != null) {
            for (BLDevGroupInfo blDevGroupInfo : blDevGroupInfos) {
                // Sub-devices without a vDevice are skipped; each clashing group is collected so
                // the view gets all of them in one call.
                if (blDevGroupInfo.getVDevice() != null && mEndpointNameFactory
                        .existName(roomId,blDevGroupInfo.getVDevice().getName())) {
                    groupInfos.add(blDevGroupInfo);
                }
            }
        }
        if (!groupInfos.isEmpty() && isViewAttached()) {
            getMvpView().endpointNameExist(groupInfos);
            return;
        }
        // Reached only when no clash was reported.
        mBLEndpointDataManager.modifyEndpointRoom(endpointInfo.getEndpointId(), roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    BLProgressDialog progressDialog;

                    {
                        progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Skips relabelling and showing when the view's dialog is already up, as
                        // it can be when this call is chained from createRoom.
                        if (progressDialog != null && !progressDialog.isShowing()) {
                            progressDialog
                                    .setMessage(BLMultiResourceFactory.text(R.string.common_general_saving));
                            progressDialog.show();
                        }
                    }

                    // The view gets the result whether or not it reports success.
                    @Override
                    public void onNext(BaseDataResult result) {
                        if (isViewAttached()) {
                            getMvpView().modifyRoomResult(result);
                        }
                    }

                    // Errors close the dialog without notifying the view.
                    @Override
                    public void onError(Throwable e) {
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

}
