/*
 * Presenter for the editable endpoint list: it loads endpoints from the data manager's cache,
 * either by room or by display group, and deletes an endpoint on a background thread. deleteDevice
 * reports the deleted endpoint together with the sub-devices found under it, and shows a progress
 * dialog while the request runs. View calls are guarded by isViewAttached, because results may
 * arrive after the view has gone.
 */
package cn.com.broadlink.unify.app.main.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.constants.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.main.common.data.DeviceGroupInfo;
import cn.com.broadlink.unify.app.main.view.IHomeEndpointListEditView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointExtendInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeEndpointListEditPresenter extends IBasePresenter<IHomeEndpointListEditView> {


    private BLEndpointDataManager mEndpointDataManager;

    public HomeEndpointListEditPresenter(final BLEndpointDataManager endpointDataManager) {
        this.mEndpointDataManager = endpointDataManager;
    }


    /**
     * Null, empty or the ID_ALL_DEVICE marker all mean every cached endpoint, and any other value
     * is taken as a room id; the result is a new list, so adding to or sorting it leaves the
     * returned cache lists in their order.
     */
    private List<BLEndpointInfo> deviceList(String roomId) {
        List<BLEndpointInfo> blEndpointInfoList = new ArrayList<>();

        if (!TextUtils.isEmpty(roomId) && !"ID_ALL_DEVICE".equals(roomId)) {

            blEndpointInfoList.addAll(mEndpointDataManager.endpointCacheListByRoom(roomId));

        } else {
            blEndpointInfoList.addAll(mEndpointDataManager.endpointCacheList());
        }

        return blEndpointInfoList;
    }


    public void deleteDevice(final BLEndpointInfo endpointInfo) {

        // The delete request runs on the io scheduler and results arrive on the main thread, where
        // the dialog and the view are touched.
        mEndpointDataManager.deleteEndpoint(endpointInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {

                    // Captured when the observer is built, before subscribing; if the view is
                    // detached at that moment, no dialog is shown or dismissed.
                    BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    List<BLEndpointInfo> endpointInfoList;

                    // Looks up the endpoints under this id as a gateway before the request runs,
                    // so the list reflects the state before deletion.
                    @Override
                    public void onSubscribe(Disposable d) {

                        //////IF 是网关，查询网关下子设备
                        endpointInfoList = getEndpointDataManager(HomeEndpointListEditPresenter.this)
                                .endpointListForGeteway(endpointInfo.getEndpointId());
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult result) {
                        // Only a successful result reaches the view; the deleted endpoint is
                        // appended to its sub-devices so the view can drop all of them in one
                        // step.
                        if (result != null && result.isSuccess() && isViewAttached()) {
                            endpointInfoList.add(endpointInfo);
                            getMvpView().onDeleteEndpointSuccess(endpointInfoList);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors take the same path as completion so the dialog is dismissed in
                        // both cases; no failure is passed to the view.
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
     * Returns an empty list when the view is detached.
     */
    public List<BLEndpointInfo> initEndpointInfoList(String roomId) {

        List<BLEndpointInfo> blEndpointInfoList = new ArrayList<>();
        if (isViewAttached()) {

            blEndpointInfoList.addAll(deviceList(roomId));

        }


        return blEndpointInfoList;
    }


    /**
     * Filters all cached endpoints down to the given group using the group helper's matching; the
     * result is empty when the view is detached.
     */
    public List<BLEndpointInfo> initEndpointInfoList(DeviceGroupInfo groupInfo) {

        List<BLEndpointInfo> blEndpointInfoList = new ArrayList<>();
        if (isViewAttached()) {

            blEndpointInfoList.addAll(DeviceGroupHelper.getInstance().groupDeviceList(deviceList(null), groupInfo));

        }


        // Ordering by extend-info order is applied only when the group display setting is on;
        // otherwise the cache order stands.
        if (APPSettingConfig.info().isGroupShow()) {


            Collections.sort(blEndpointInfoList, new Comparator<BLEndpointInfo>() {
                @Override
                public int compare(BLEndpointInfo o1, BLEndpointInfo o2) {


                    BLEndpointExtendInfo extendInfo1 = o1.getExtendInfo();
                    BLEndpointExtendInfo extendInfo2 = o2.getExtendInfo();
                    return extendInfo1.getOrder() - extendInfo2.getOrder();

                }
            });

        }

        return blEndpointInfoList;
    }

    /**
     * Static accessor used by the anonymous observer in deleteDevice to reach the presenter's data
     * manager.
     */
    public static BLEndpointDataManager getEndpointDataManager(HomeEndpointListEditPresenter presenter) {
        return presenter.mEndpointDataManager;
    }
}
