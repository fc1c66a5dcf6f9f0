/*
 * Fetches device-group categories, and then a chosen category's products, from the product cloud
 * service and hands the results to an IGroupTypeView. Both requests resolve the country code the
 * same way. They run on the io scheduler and deliver on the Android main thread. Each drives a
 * progress dialog taken from the view, which is shown on subscribe and dismissed on error or
 * completion. Every view call is guarded by isViewAttached, so a response that arrives after
 * detach is dropped. getGroupCategoryList feeds updateView, while getGroupPidList filters and
 * splits the products and then opens the device select page.
 */
package cn.com.broadlink.unify.app.device_group.presenter;

import android.text.TextUtils;

import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.device_group.view.IGroupTypeView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.GetCategoryResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.GetProductListResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetCategoryList;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductList;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupTypePresenter extends IBasePresenter<IGroupTypeView> {


    /**
     * Keeps the products that have no mapped pid or are mapped to their own pid
     *
     * @param productInfos
     */
    private ArrayList<ProductInfo> filterProduct(List<ProductInfo> productInfos) {
        // Returns a new list even for null input, so callers can iterate the result without a null
        // check.
        ArrayList<ProductInfo> list = new ArrayList<>();
        if (productInfos != null) {
            for (int i = 0; i < productInfos.size(); i++) {
                ProductInfo productInfo = productInfos.get(i);
                // Example: pid "A" with an empty mappid is kept, pid "A" with mappid "A" is kept,
                // and pid "A" with mappid "B" is dropped; kept items stay in input order.
                if (TextUtils.isEmpty(productInfo.getMappid())) {
                    list.add(productInfo);
                } else if (productInfo.getMappid().equals(productInfo.getPid())) {
                    list.add(productInfo);
                }
            }
        }
        return list;
    }

    /**
     * get group category list from cloud
     */
    public void getGroupCategoryList(List<String> protocols) {
        ParamGetCategoryList body = new ParamGetCategoryList();
        body.setProtocols(protocols);
        // A non-empty configured default country code wins; otherwise the country code of the
        // cached current family is used, and it becomes the first argument of the service call.
        String idd = TextUtils.isEmpty(AppFunctionConfigs.defaultCountryCode) ? BLFamilyCacheHelper.curtFamilyInfo().getCountryCode() : AppFunctionConfigs.defaultCountryCode;

        IProductService.Creater.newService(false)
                .productCategoryList(idd, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCategoryResult>() {
                    // Held per subscription, so the dialog shown in onSubscribe is the same one
                    // dismissed later; it stays null when the view was detached at subscribe time.
                    BLProgressDialog progressDialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the calling thread before the request starts, so the
                        // dialog appears at once.
                        progressDialog = isViewAttached() ? getMvpView().getProgessDialog() : null;
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(GetCategoryResult category) {
                        if (isViewAttached()) {
                            // There are three outcomes: success passes the category list, error
                            // code -14054 passes null to updateView instead of showing a message,
                            // and any other result, a null one included, goes to the shared
                            // error-message helper.
                            if (category != null && category.isSuccess()) {
                                getMvpView().updateView(category.getCategorylist());
                            } else if (category != null && category.getError() == -14054) {
                                getMvpView().updateView(null);
                            } else {
                                BLHttpErrCodeMsgUtils.errorMsgShow(category);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // A transport failure has no result object, so the helper is called
                            // with null.
                            BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            if (progressDialog != null) {
                                // onComplete follows onNext, so the dialog stays up while the view
                                // is being updated.
                                progressDialog.dismiss();
                            }
                        }
                    }
                });
    }

    /***
     * Loads the products of a category and opens the device select page with them
     * @param categoryid
     */
    public void getGroupPidList(String categoryid) {
        ParamGetProductList body = new ParamGetProductList();
        body.setCategoryid(categoryid);
        // Same country-code rule as in getGroupCategoryList.
        String idd = TextUtils.isEmpty(AppFunctionConfigs.defaultCountryCode) ? BLFamilyCacheHelper.curtFamilyInfo().getCountryCode() : AppFunctionConfigs.defaultCountryCode;
        IProductService.Creater.newService(true)
                .productList(idd, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetProductListResult>() {
                    // Per-subscription dialog reference, kept as in getGroupCategoryList.
                    BLProgressDialog blProgressDialog;

                    @Override
                    public void onSubscribe(Disposable d) {
                        blProgressDialog = isViewAttached() ? getMvpView().getProgessDialog() : null;
                        if (blProgressDialog != null) {
                            blProgressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(GetProductListResult productListResult) {
                        if (isViewAttached()) {
                            // Only a successful result leads to navigation; a failed or null
                            // result changes nothing on screen, and the dialog is still dismissed
                            // in onComplete.
                            if (productListResult != null && productListResult.isSuccess()) {
                                // Products mapped to another pid are dropped before the split.
                                ArrayList<ProductInfo> productInfos = filterProduct(productListResult.getProductlist());
                                ArrayList<ProductInfo> virtual = new ArrayList<>();
                                ArrayList<String> realPid = new ArrayList<>();
                                // Products with protocol "18" are passed on whole, the others only by pid
                                for (ProductInfo productInfo : productInfos) {
                                    // Example: product X with protocol "18" and product Y with
                                    // another protocol and pid "p1" yield virtual [X] and realPid
                                    // ["p1"].
                                    if (!productInfo.getProtocol().equals("18")) {
                                        realPid.add(productInfo.getPid());
                                    } else {
                                        virtual.add(productInfo);
                                    }
                                }
                                // Called even when both lists are empty, for example when every
                                // product was filtered out.
                                getMvpView().toDeviceSelectPage(virtual, realPid);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            if (blProgressDialog != null) {
                                blProgressDialog.dismiss();
                            }
                            BLHttpErrCodeMsgUtils.errorMsgShow((BLBaseResult) null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            if (blProgressDialog != null) {
                                blProgressDialog.dismiss();
                            }
                        }
                    }
                });
    }

}
