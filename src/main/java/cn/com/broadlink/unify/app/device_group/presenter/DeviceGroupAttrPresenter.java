/*
 * Backs the group-attribute screen: it deletes an endpoint, fetches the product list for a
 * category and hands the view two filtered sets of products, and looks up endpoint and room
 * records by id. The two data managers come in through the constructor and are kept for the
 * presenter's lifetime. Each network call runs on the io scheduler and reports back on the main
 * thread, showing the view's progress dialog from subscription until completion or error. Each
 * view callback is guarded by isViewAttached, so a detached view is skipped.
 */
package cn.com.broadlink.unify.app.device_group.presenter;

import android.text.TextUtils;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.device_group.view.IDeviceGroupAttrView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.GetProductListResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductList;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.room.BLRoomDataManager;
import cn.com.broadlink.unify.libs.data_logic.room.db.data.BLRoomInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeviceGroupAttrPresenter extends IBasePresenter<IDeviceGroupAttrView> {

    private BLRoomDataManager     mRoomDataManager;

    private BLEndpointDataManager mEndpointDataManger;

    public DeviceGroupAttrPresenter(BLRoomDataManager roomDataManager, BLEndpointDataManager blEndpointDataManager) {
        this.mRoomDataManager = roomDataManager;
        this.mEndpointDataManger = blEndpointDataManager;
    }

    /**
     * Keeps a product when its mappid is empty or equals its own pid, and drops products whose
     * mappid names a different pid. For example, mappid "" is kept, mappid equal to the pid is
     * kept, and mappid set to another product's pid is dropped. A null input gives an empty list,
     * never null.
     */
    private ArrayList<ProductInfo> filterProduct(List<ProductInfo> productArrayList) {
        ArrayList<ProductInfo> array = new ArrayList<>();
        if (productArrayList != null) {
            for (int i = 0; i < productArrayList.size(); i++) {
                ProductInfo product = productArrayList.get(i);
                if (TextUtils.isEmpty(product.getMappid())) {
                    array.add(product);
                } else if (product.getMappid().equals(product.getPid())) {
                    array.add(product);
                }
            }
        }
        return array;
    }

    public void deleteEndpoint(BLEndpointInfo blEndpointInfo) {
        mEndpointDataManger.deleteEndpoint(blEndpointInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult>() {
                    // The dialog is looked up once, when the observer is created during subscribe,
                    // so a view attached later still gets no dialog, and the same instance is
                    // shown and later dismissed.
                    BLProgressDialog progressDialog = isViewAttached() ? getMvpView().getProgressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (null != progressDialog) {
                            progressDialog.setMessage(BLMultiResourceFactory.text(R.string.common_general_deleting));
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult baseDataResult) {
                        // The result itself is not inspected: any emission counts as success while
                        // the view is attached, otherwise it falls through to the error path.
                        if (isViewAttached()) {
                            getMvpView().onDeleteEndpointSucc();
                            return;
                        }
                        onError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A generic error message is shown with no result to describe, then
                        // onComplete is called so the dialog is dismissed on the failure path too.
                        BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (null != progressDialog && isViewAttached()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    public void getGroupPidList(String categoryid) {
        ParamGetProductList param = new ParamGetProductList();
        param.setCategoryid(categoryid);

        String countryCode;
        // A configured default country code takes precedence; only when it is empty is the current
        // family's country code used for the product query.
        if (TextUtils.isEmpty(AppFunctionConfigs.defaultCountryCode)) {
            countryCode = BLFamilyCacheHelper.curtFamilyInfo().getCountryCode();
        } else {
            countryCode = AppFunctionConfigs.defaultCountryCode;
        }
        IProductService.Creater.newService(true).productList(countryCode, param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetProductListResult>() {
                    BLProgressDialog blProgressDialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Unlike deleteEndpoint, the dialog is fetched here in onSubscribe, so
                        // attachment is checked at the moment the request starts.
                        blProgressDialog = isViewAttached() ? getMvpView().getProgressDialog() : null;
                        if (blProgressDialog != null) {
                            blProgressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(GetProductListResult result) {
                        // A failed or null result leaves the view untouched; the dialog is still
                        // dismissed in onComplete.
                        if (isViewAttached() && result != null && result.isSuccess()) {
                            ArrayList<ProductInfo> products = filterProduct(result.getProductlist());
                            ArrayList<String> pids = new ArrayList<>();
                            ArrayList<ProductInfo> supportTimerPids = new ArrayList<>();
                            for (ProductInfo info : products) {
                                // Products whose protocol equals "18" go into supportTimerPids as
                                // full ProductInfo objects, and every other product contributes
                                // only its pid string to pids; both lists keep the filtered order.
                                if (!info.getProtocol().equals("18")) {
                                    pids.add(info.getPid());
                                } else {
                                    supportTimerPids.add(info);
                                }

                            }
                            getMvpView().toDeviceSelectPage(supportTimerPids, pids);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed here because onComplete is not called after an
                        // error.
                        if (isViewAttached()) {
                            if (blProgressDialog != null) {
                                blProgressDialog.dismiss();
                            }
                            BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached() && blProgressDialog != null) {
                            blProgressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Synchronous lookup delegated to the endpoint manager, with no scheduler involved.
     */
    public BLEndpointInfo endpointInfo(String did) {
        return mEndpointDataManger.endpointInfo(did);
    }

    public BLRoomInfo roomInfo(String roomId) {
        return mRoomDataManager.roomInfo(roomId);
    }
}
