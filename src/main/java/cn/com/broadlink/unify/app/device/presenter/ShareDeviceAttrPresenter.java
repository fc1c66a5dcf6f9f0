/*
 * Backs a shared-device detail screen. It finds the share record cached for the current user and
 * the given endpoint, then either loads the owner's account info or leaves the share. Both calls
 * run on io threads and deliver on the main thread. Results reach the view only while it is
 * attached. The owner's user id always comes from the cached ShareEndpointInfo, so both flows need
 * that record to be present.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device.view.IShareDeviceAttrView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.ShareEndpointInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShareDeviceAttrPresenter extends IBasePresenter<IShareDeviceAttrView> {

    private BLEndpointDataManager mBLEndpointDataManager;
    private BLAccountService mBLAccountService;

    public ShareDeviceAttrPresenter(BLEndpointDataManager blEndpointDataManager, BLAccountService blAccountService) {
        mBLEndpointDataManager = blEndpointDataManager;
        mBLAccountService = blAccountService;
    }

    public void loadUserInfo(String endpointId) {
        // The cached share record is used without a null check, so it must exist for the current
        // user id and this endpoint.
        ShareEndpointInfo shareDeviceInfo = mBLEndpointDataManager.getCacheShareDeviceInfo(BLAccountCacheHelper.userInfo().getUserId(), endpointId);
        ArrayList<String> userIdList = new ArrayList<>();
        // Only the owner's id is requested, so at most the first returned info entry is of
        // interest.
        userIdList.add(shareDeviceInfo.getOwnerUserId());
        mBLAccountService.getUserInfo(userIdList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BLGetUserInfoResult>() {
            @Override
            public void onNext(BLGetUserInfoResult result) {
                // A null or unsuccessful result, an empty info list or a detached view all leave
                // the view untouched; errors are ignored too.
                if (isViewAttached() && result != null && result.succeed()) {
                    if (result.getInfo() != null && !result.getInfo().isEmpty()) {
                        getMvpView().loadUserInfoComplete(result.getInfo().get(0));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Leaves the share for this endpoint by passing its id, its gateway id and the owner id from
     * the cached share record, showing a progress dialog while the request runs.
     */
    public void removeDevice(BLEndpointInfo blEndpointInfo) {
        ShareEndpointInfo shareDeviceInfo = mBLEndpointDataManager.getCacheShareDeviceInfo(BLAccountCacheHelper.userInfo().getUserId(), blEndpointInfo.getEndpointId());
        mBLEndpointDataManager.quitShare(blEndpointInfo.getEndpointId(), blEndpointInfo.getGatewayId(), shareDeviceInfo.getOwnerUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult>() {

                    private BLProgressDialog progressDialog;

                    {
                        progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.setMessage(BLMultiResourceFactory.text(R.string.common_general_deleting));
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (isViewAttached()) {
                            getMvpView().onDeleteEndpointResult(baseResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error sends no result to the view; routing it to onComplete still
                        // closes the dialog.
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
     * Delegates the lookup of endpoint info by id to the data manager.
     */
    public BLEndpointInfo endpointInfo(String endpoint) {
        return mBLEndpointDataManager.endpointInfo(endpoint);
    }
}
