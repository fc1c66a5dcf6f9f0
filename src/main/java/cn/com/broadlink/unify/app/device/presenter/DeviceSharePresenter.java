/*
 * Manages the list of users a device is shared with. It removes one user's share, loads the
 * current sharers, and checks whether the device has endpoints listed under it. The two network
 * calls run on the io scheduler, report on the main thread, and do nothing when the view is
 * detached. haveSubDev is a synchronous store lookup.
 */
package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.app.device.view.IDeviceShareView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeviceSharePresenter extends IBasePresenter<IDeviceShareView> {

    private BLEndpointDataManager mBLEndpointDataManager;

    public DeviceSharePresenter(BLEndpointDataManager BLEndpointDataManager) {
        mBLEndpointDataManager = BLEndpointDataManager;
    }

    // 删除分享
    public void delShare(final String endpointId, final String gatewayId, final String userId) {

        // On a successful delete the view gets the removed userId back; failed results and errors
        // produce no callback.
        mBLEndpointDataManager.delShare(endpointId,gatewayId,userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResult>() {

            @Override
            public void onNext(BaseResult baseResult) {
                if(isViewAttached() && baseResult != null && baseResult.isSuccess()){
                    getMvpView().removeUserSuccess(userId);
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

    // 获取user信息
    public void getUserInfoList(final String endpointId) {
        mBLEndpointDataManager.queryShareUserInfo(endpointId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BLGetUserInfoResult>() {
            @Override
            public void onNext(BLGetUserInfoResult userInfoResult) {
                // Three outcomes reach the view: a non-empty list, userInfoEmpty for a null or
                // empty list, or loadUserInfoFail for a null or unsuccessful result.
                if (isViewAttached()) {
                    if (userInfoResult != null && userInfoResult.succeed()) {
                        if(userInfoResult.getInfo() != null && !userInfoResult.getInfo().isEmpty()){
                            getMvpView().loadUserInfoSuccess(userInfoResult.getInfo());
                        }else{
                            getMvpView().userInfoEmpty();
                        }
                    } else {
                        getMvpView().loadUserInfoFail();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getMvpView().loadUserInfoFail();
                }
                // onComplete is empty, so the call does nothing beyond the failure callback above.
                onComplete();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // 是否有子设备
    public boolean haveSubDev(String endpointId) {
        // True only when the lookup returns a non-null, non-empty list; it runs on the calling
        // thread.
        List<BLEndpointInfo> endpointInfos = mBLEndpointDataManager.endpointListForGeteway(
                endpointId);
        return endpointInfos != null && !endpointInfos.isEmpty();
    }

}
