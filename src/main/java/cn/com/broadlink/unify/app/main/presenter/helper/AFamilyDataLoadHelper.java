/*
 * Loads a family's room list, then its endpoint list, then its shared-device list when device
 * sharing is enabled, as one chained Rx stream, and reports the outcome to a callback on the main
 * thread. loadData builds the chain, and each stage runs only when the previous result is
 * successful; otherwise that stage turns into an error. combineLoadResults and
 * resolveShareDeviceList form the last stage, so the stream's items are share-list results, or the
 * room result when sharing is off. downLoadFamilyData subscribes to that stream, keeps the last
 * item and hands it to OnFamilyDataLoadListener together with the family id.
 */
package cn.com.broadlink.unify.app.main.presenter.helper;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 家庭数据下载工具类
 */
public class AFamilyDataLoadHelper {

    private BLEndpointDataManager mEndpointDataManager;

    private BLRoomDataManager mRoomDataManager;

    public interface OnFamilyDataLoadListener {

        void onResult(String familyId, BaseResult result);
    }

    public AFamilyDataLoadHelper(BLEndpointDataManager endpointDataManagerImpl, BLRoomDataManager roomDataManagerImpl) {
        mEndpointDataManager = endpointDataManagerImpl;
        mRoomDataManager = roomDataManagerImpl;
    }

    /**
     * Picks the final stage from the endpoint result. A successful result leads to the share list,
     * fetched with false, or re-emits the room result unchanged when sharing is switched off.
     * Anything else, null included, becomes an error, so the subscriber sees onError.
     */
    private ObservableSource resolveShareDeviceList(BaseDataResult roomResult, BaseDataResult baseDataResult) {
        if (baseDataResult != null && baseDataResult.isSuccess()) {
            if (AppFunctionConfigs.device.isDeviceShare()) {
                return mEndpointDataManager.getShareDeviceList(false);
            } else {
                return Observable.just(roomResult);
            }
        } else {
            return Observable.error(new RuntimeException("Endpoint list fetch failed"));
        }
    }

    /**
     * 设备列表加载完成后调用
     */
    public static ObservableSource combineLoadResults(AFamilyDataLoadHelper helper, BaseDataResult roomResult,
            BaseDataResult endpointResult) {
        // The room result is captured when the function is built, and the endpoint result is the
        // emitted item.
        return helper.resolveShareDeviceList(roomResult, endpointResult);
    }

    /**
     * 加载该家庭下的房间、设备以及设备共享数据
     */
    public void downLoadFamilyData(final BLFamilyInfo familyInfo, boolean force, final OnFamilyDataLoadListener onFamilyDataLoadListener) {
        // A null family skips loading entirely and reports (null, null) at once, on the calling
        // thread.
        if (familyInfo == null) {
            if (onFamilyDataLoadListener != null) {
                onFamilyDataLoadListener.onResult(null, null);
            }
            return;
        }

        loadData(familyInfo, force)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult>() {
                    // Holds the most recent item; only the last one emitted reaches the listener.
                    BaseResult getResult = null;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult value) {
                        getResult = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors go out through the same callback, so the listener receives
                        // whatever item arrived before the failure, or null if none did.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (onFamilyDataLoadListener != null) {
                            onFamilyDataLoadListener.onResult(familyInfo.getFamilyId(), getResult);
                        }
                    }

                });
    }

    public Observable<BaseDataResult<?>> loadData(final BLFamilyInfo familyInfo, final boolean force) {
        // Rooms are always requested with false; only the endpoint request uses the caller's force
        // flag.
        Observable<? extends BaseDataResult<?>> roomListObservable = mRoomDataManager.roomList(familyInfo.getFamilyId(), false);

        //合并数据接口
        return roomListObservable.flatMap(new Function<BaseDataResult<?>, ObservableSource<BaseDataResult<?>>>() {
            @Override
            public ObservableSource<BaseDataResult<?>> apply(BaseDataResult<?> roomListResult) throws Exception {
                if (roomListResult != null && roomListResult.isSuccess()) {
                    // Each endpoint result goes to combineLoadResults together with this room result.
                    return mEndpointDataManager.endpointList(familyInfo, force)
                            .<BaseDataResult<?>>flatMap(endpointResult -> combineLoadResults(AFamilyDataLoadHelper.this, roomListResult, endpointResult));

                } else {
                    return Observable.error(new RuntimeException("Room list fetch failed"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        }

}
