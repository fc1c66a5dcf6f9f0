/*
 * Loads a product's detail from the remote product service on an io thread, parses the profile
 * string it carries, and hands the profile's groups to the view on the main thread. Nothing
 * reaches the view when the view is detached, the result is missing or unsuccessful, or the
 * profile does not parse. It also forwards single endpoint lookups to the injected
 * BLEndpointDataManager.
 */
package cn.com.broadlink.unify.app.product.presenter;

import cn.com.broadlink.unify.app.device.view.IDeviceGroupListSetMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BLProductProfileParser;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductDetail;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfoResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DeviceGroupListSetPresenter extends IBasePresenter<IDeviceGroupListSetMvpView> {

    private BLEndpointDataManager mBLEndpointDataManager;

    @Inject
    public DeviceGroupListSetPresenter(BLEndpointDataManager blEndpointDataManager) {
        mBLEndpointDataManager = blEndpointDataManager;
    }

    public void loadProductGroups(String productId) {
        ParamGetProductDetail param = new ParamGetProductDetail();
        param.setPid(productId);
        IProductService
                .Creater.newService(true)
                .productDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductInfoResult>() {
                    // The Disposable is not kept, so the presenter cannot cancel this request once
                    // it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProductInfoResult result) {
                        // Every check must pass before parsing; getProductinfo is called again
                        // below, so the null check here guards that second call too.
                        if (isViewAttached() && result != null && result.isSuccess() && result.getProductinfo() != null) {
                            BLProductProfileInfo profile = BLProductProfileParser
                                    .parseObject(result.getProductinfo().getProfile());
                            if (profile != null) {
                                getMvpView().onLoadDeviceGroupSuccess(profile.getGroups());
                            }
                        }
                    }

                    // Errors end in the empty onComplete, so a failed request leaves the view
                    // without any callback.
                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Delegates to the data manager on the calling thread and returns its result unchanged.
     */
    public BLEndpointInfo endpointInfo(String endpointId) {
        return mBLEndpointDataManager.endpointInfo(endpointId);
    }

}
