/*
 * Looks up stored endpoints and loads the groups a product declares. The product detail is fetched
 * from the product service by pid on an IO thread, and its profile is parsed on the main thread.
 * The parsed groups reach the view through onLoadDeviceGroupSuccess. A failed request, an
 * unsuccessful result, missing product info, an unparseable profile or a detached view all end
 * with no view callback.
 */
package cn.com.broadlink.unify.app.device.presenter;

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

public class DeviceGroupListSetPresenter extends IBasePresenter<IDeviceGroupListSetMvpView> {

    /**
     * Endpoint store passed in through the constructor; endpointInfo reads from it directly.
     */
    private BLEndpointDataManager mBLEndpointDataManager;

    public DeviceGroupListSetPresenter(BLEndpointDataManager dataManager) {
        mBLEndpointDataManager = dataManager;
    }

    /**
     * Returns whatever the data manager holds for the id, synchronously on the caller's thread.
     */
    public BLEndpointInfo endpointInfo(String endpointId) {
        return mBLEndpointDataManager.endpointInfo(endpointId);
    }

    /**
     * The subscription's Disposable is not kept, so the request runs to its end even if the view
     * detaches; the isViewAttached check in onNext is what keeps a late result away from a gone
     * view.
     */
    public void loadProductGroups(String pid) {
        ParamGetProductDetail paramGetProductDetail = new ParamGetProductDetail();
        paramGetProductDetail.setPid(pid);

        IProductService.Creater.newService(true).productDetail(paramGetProductDetail)
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(new Observer<ProductInfoResult>() {
                                       @Override
                                       public void onSubscribe(Disposable d) {
                                       }

                                       @Override
                                       public void onNext(ProductInfoResult result) {
                                           // All four checks must pass before parsing, and the
                                           // view check comes first because the result may arrive
                                           // after the page has closed.
                                           if (isViewAttached() && result != null && result.isSuccess() && result.getProductinfo() != null) {
                                               // The groups are those of the product's profile;
                                               // a profile that fails to parse is ignored.
                                               BLProductProfileInfo profile = BLProductProfileParser.parseObject(result.getProductinfo().getProfile());
                                               if (profile != null) {
                                                   getMvpView().onLoadDeviceGroupSuccess(profile.getGroups());
                                               }
                                           }
                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           // Errors go to the empty onComplete, so a failed
                                           // request gives the view no callback.
                                           onComplete();
                                       }

                                       @Override
                                       public void onComplete() {
                                       }
                                   });

    }
}
