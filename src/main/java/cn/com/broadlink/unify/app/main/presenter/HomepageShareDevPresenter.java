/*
 * Removes a shared device from the user's view by quitting its share. The removal list (the device
 * plus its shared sub-devices) is built before the call. The quit runs on an io thread and answers
 * on the main thread. A progress dialog is shown until the call ends.
 */
package cn.com.broadlink.unify.app.main.presenter;

import java.util.ArrayList;
import java.util.List;

import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.main.view.IHomeEndpointListEditView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.ShareEndpointInfo;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Edit list of the devices shared with the user: removing one quits the share.
 */
public class HomepageShareDevPresenter extends IBasePresenter<IHomeEndpointListEditView> {

    private final BLEndpointDataManager mEndpointDataManager;

    public HomepageShareDevPresenter(BLEndpointDataManager endpointDataManager) {
        this.mEndpointDataManager = endpointDataManager;
    }

    public void removeDevice(final BLEndpointInfo endpointInfo) {
        // The current user's id, used to look up the share record of this device.
        String userId = BLAccountCacheHelper.userInfo().getUserId();
        // The record may be missing; the quit is then sent with a null owner id.
        ShareEndpointInfo shareInfo = mEndpointDataManager.getCacheShareDeviceInfo(userId, endpointInfo.getEndpointId());
        // A gateway's shared sub-devices leave with it; they are read before the share record goes.
        final List<BLEndpointInfo> removeList = new ArrayList<>(mEndpointDataManager.shareEndpointListForGateway(endpointInfo.getEndpointId()));
        // The device itself goes last, after its sub-devices.
        removeList.add(endpointInfo);
        mEndpointDataManager.quitShare(endpointInfo.getEndpointId(), endpointInfo.getGatewayId(),
                shareInfo == null ? null : shareInfo.getOwnerUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult>() {

                    // The dialog is taken when the observer is built, so it is shown and dismissed
                    // even if the view detaches meanwhile.
                    private final BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // Only a successful result with the view still attached updates the
                        // screen; a failed result just ends with the dialog dismissed.
                        if (result != null && result.isSuccess() && isViewAttached()) {
                            getMvpView().onDeleteEndpointSuccess(removeList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only dismisses the dialog; nothing is reported to the view.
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
