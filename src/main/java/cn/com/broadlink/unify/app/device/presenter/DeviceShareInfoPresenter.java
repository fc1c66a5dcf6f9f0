/*
 * Loads one user's details and accepts a share code, working through the account service and the
 * endpoint data manager. Both requests run on the io scheduler and are observed on the main
 * thread. Results reach the view only while it is attached. Adding a share shows a progress dialog
 * for as long as the request is in flight.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.device.view.IDeviceShareInfoView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DeviceShareInfoPresenter extends IBasePresenter<IDeviceShareInfoView> {

    private BLAccountService    mAccountService;
    private BLEndpointDataManager mBLEndpointDataManager;

    public DeviceShareInfoPresenter(BLAccountService BLAccountService,BLEndpointDataManager BLEndpointDataManager) {
        mAccountService = BLAccountService;
        mBLEndpointDataManager = BLEndpointDataManager;
    }

    // 获取user信息
    public void loadUserDetailInfo(String id) {
        // getUserInfo takes a list, so the single id is wrapped in one, and only the first
        // returned entry is forwarded.
        final ArrayList<String> uIds = new ArrayList<>();
        uIds.add(id);
        mAccountService.getUserInfo(uIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLGetUserInfoResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BLGetUserInfoResult result) {
                        // A null or unsuccessful result gets no view callback at all.
                        if (isViewAttached() && result != null && result.succeed()) {
                            if(!result.getInfo().isEmpty()){
                                getMvpView().onGetUserInfoSuccess(result.getInfo().get(0));
                            }else {
                                BLLogUtils.e("userInfoResult.getInfo().isEmpty()");
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors route to onComplete, which is empty here, so a failed load
                        // produces no view callback.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 添加分享
    public void addShare(String shareCode) {

        mBLEndpointDataManager.addShare(shareCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult>() {

                    // Evaluated once, when the observer is created and before subscription; if no
                    // view is attached at that point the dialog is null and is never shown or
                    // dismissed.
                    BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown as soon as the subscription starts, which is before any result can
                        // arrive.
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseResult addShareResult) {
                        if (isViewAttached()) {
                            // An unsuccessful result gets no callback; only the dialog dismissal
                            // in onComplete follows.
                            if (addShareResult != null && addShareResult.isSuccess()) {
                                getMvpView().addDeviceSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reuse onComplete, so the dialog is dismissed on failure as well.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // The dismissal is skipped if the view has detached by the time the
                        // request completes.
                        if (isViewAttached()) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                });
    }
}
