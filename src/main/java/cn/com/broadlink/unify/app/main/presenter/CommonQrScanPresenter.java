/*
 * Turns a scanned QR string into a family, shared-device or product lookup and reports the result
 * to the ICommonQrScanMvpView. resolveQrCode chooses the path by prefix, strips that prefix, and
 * starts one of requestFamilyInfo, requestEndpointInfo or requestProductInfo. The product path
 * runs two steps: getPidByQrCode resolves a pid from the serial through a signed, encrypted
 * request, then the cached ProductInfo is used, or getProductInfoByPid fetches and caches it.
 * Every request runs on an IO thread, delivers on the main thread, and calls the view only while
 * it is attached. getGatewayDevice and isTcDev are standalone helpers that the view can call with
 * the results.
 */
package cn.com.broadlink.unify.app.main.presenter;

import cn.com.broadlink.base.BLCommonTools;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.tool.libs.common.data_manager.BLAccountCacheHelper;
import cn.com.broadlink.tool.libs.common.data_manager.BLFamilyCacheHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.main.view.ICommonQrScanMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.common.BLHttpErrCodeMsgUtils;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ResultGetEndpointInfoListByQrCode;
import cn.com.broadlink.unify.libs.data_logic.device.utils.BLProductProfileParser;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProfileTools;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointProtocolTools;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.cache.ProductDataCacheProvider;
import cn.com.broadlink.unify.libs.data_logic.product.data.BLProductProfileInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.IProductService;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ParamGetProductDetail;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfoResult;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.SNParam;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.SNResult;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommonQrScanPresenter extends IBasePresenter<ICommonQrScanMvpView> {

    private BLFamilyDataManager     mBLFamilyDataManager;
    private BLEndpointDataManager   mBLEndpointDataManager;
    /**
     * Filled by getProductInfoByPid after a successful detail fetch. requestProductInfo reads the
     * cache through ProductDataCacheProvider.getInstance() before deciding whether a detail
     * request is needed.
     */
    private ProductDataCacheProvider mProductDataCacheProvider;

    public CommonQrScanPresenter( BLFamilyDataManager mBLFamilyDataManager,  BLEndpointDataManager mBLEndpointDataManager) {
        this.mBLFamilyDataManager = mBLFamilyDataManager;
        this.mBLEndpointDataManager = mBLEndpointDataManager;
        // The product cache comes from its singleton accessor rather than from injection, so only
        // the two data managers must be supplied.
        mProductDataCacheProvider = ProductDataCacheProvider.getInstance();
    }

    /**
     * 根据sn码获取pid
     *
     * @param qrCodeContent 二维码/sn码
     */
    private Observable<SNResult> getPidByQrCode( String qrCodeContent) {
        SNParam param = new SNParam();
        param.setSn(qrCodeContent);
        // This one JSON string is both hashed into the token header and encrypted as the request
        // body, so both must come from the same serialization.
        String paramStr = JSON.toJSONString(param);

        // The timestamp is in whole seconds, for example 12345678 ms becomes "12345". The same
        // string feeds sign, token and the timestamp header, so all three agree.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // sign is not sent as a header. It is parsed into bytes and used as the AES key that
        // encrypts the body below.
        String sign = BLCommonTools.md5(timestamp + "YOUR_SIGN_SALT");

        HashMap<String, String> header = new HashMap<>();
        header.put("timestamp", timestamp);
        // token is the MD5 of the JSON, a salt, the timestamp and the user id concatenated in that
        // order. Account and current-family data are read from their caches at call time.
        header.put("token", BLCommonTools.md5(paramStr + "YOUR_TOKEN_SALT" + timestamp + BLAccountCacheHelper.userInfo().getUserId()));
        header.put("userid", BLAccountCacheHelper.userInfo().getUserId());
        header.put("loginsession", BLAccountCacheHelper.userInfo().getSession());
        header.put("licenseid", BLLet.getLicenseId());
        header.put("language", BLPhoneUtils.getSystemLanguage());
        header.put("countryCode", BLFamilyCacheHelper.curtFamilyInfo().getCountryCode());

        byte[] bytes = BLCommonTools.aesNoPadding(BLCommonTools.parseStringToByte(sign), paramStr);
        RequestBody body = RequestBody.create(MediaType.parse(""), bytes);

        IProductService service = IProductService.Creater.newService(true);
        // Returns the Observable without subscribing; nothing is sent until requestProductInfo
        // subscribes to it.
        return service.pidBySn(header, body);
    }


    /**
     * 获取产品详情
     *
     * @param pid 产品的PID
     */
    private void getProductInfoByPid(String pid, final String qrCodeContent) {
        // Fetches the details for pid, caches the productinfo, and passes it with the original QR
        // content to qrCodeProduct. A null or unsuccessful result and any error all report
        // errorNetwork.
        ParamGetProductDetail param = new ParamGetProductDetail();
        param.setPid(pid);

        IProductService service = IProductService.Creater.newService(true);
        service.productDetail(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ProductInfoResult>() {

            BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Unlike the other observers, this one shows the dialog only while the view is
                // still attached.
                if (progressDialog != null && isViewAttached()) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext( ProductInfoResult productInfoResult) {
                if (productInfoResult != null && productInfoResult.isSuccess()) {
                    if (isViewAttached()) {

                        // The product is cached only inside the attached branch, so a result that
                        // arrives after the view detaches is neither cached nor shown.
                        mProductDataCacheProvider.cacheProductInfo(productInfoResult.getProductinfo());
                        getMvpView().qrCodeProduct(productInfoResult.getProductinfo(), qrCodeContent);
                    }
                } else if (isViewAttached()) {
                    getMvpView().errorNetwork();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getMvpView().errorNetwork();
                }
                // onError ends the stream without onComplete, so it is called by hand to dismiss
                // the dialog.
                onComplete();
            }
        });
    }

    private void requestEndpointInfo(final String qrCodeContent) {
        // Maps the share lookup to view callbacks: null gives errorNetwork, status -2009 gives
        // qrCodeFailure, -2082 gives qrCodeNotSupportShare, success gives qrCodeEndpointInfo with
        // the data, and any other status gives invalidQrCode with the message from
        // BLHttpErrCodeMsgUtils. The two status codes are tested before isSuccess so that each
        // gets its own callback.
        mBLEndpointDataManager.getEndpointInfoListByQrCode(qrCodeContent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultGetEndpointInfoListByQrCode>() {
            BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getMvpView().errorNetwork();
                }
                onComplete();
            }

            @Override
            public void onComplete() {
                // The dialog is dismissed whether or not the view is still attached.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext( ResultGetEndpointInfoListByQrCode result) {
                if (isViewAttached()) {
                    if (result == null) {
                        getMvpView().errorNetwork();
                    } else if (result.getStatus() == -2009) {
                        getMvpView().qrCodeFailure();
                    } else if (result.getStatus() == -2082) {
                        getMvpView().qrCodeNotSupportShare();
                    } else if (result.isSuccess()) {
                        getMvpView().qrCodeEndpointInfo(qrCodeContent, result.getData());
                    } else {
                        getMvpView().invalidQrCode(BLHttpErrCodeMsgUtils.errorMsg(result));
                    }
                }
            }
        });
    }

    private void requestProductInfo(final String qrCodeContent) {
        // This observer shows no dialog. A dialog appears only if the cache misses and
        // getProductInfoByPid runs. Errors report errorNetwork and nothing else.
        getPidByQrCode(qrCodeContent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SNResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getMvpView().errorNetwork();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(SNResult snResult) {
                if (isViewAttached()) {
                    if (snResult == null) {
                        getMvpView().errorNetwork();
                    } else if (snResult.isSuccess()) {
                        // On success the pid from the returned productinfo is the cache key. For
                        // example, a pid already cached from an earlier scan skips the second
                        // request entirely.
                        String pid = snResult.getProductinfo().getPid();
                        ProductInfo productInfo = ProductDataCacheProvider.getInstance().productInfo(pid);
                        if (productInfo != null) {
                            getMvpView().qrCodeProduct(productInfo, qrCodeContent);
                        } else {
                            // On a cache miss a second request is chained, which reaches the view
                            // through qrCodeProduct or errorNetwork.
                            getProductInfoByPid(pid, qrCodeContent);
                        }
                    } else {
                        getMvpView().invalidQrCode(BLHttpErrCodeMsgUtils.errorMsg(snResult));
                    }
                }
            }
        });
    }

    /**
     * 获取当前家庭为特定的platform产品添加智能网关
     */
    public ArrayList<BLEndpointInfo> getGatewayDevice( ProductInfo productInfo) {
        // Collects cached endpoints that are gateways supporting at least one device protocol from
        // the product's profile services. For example, if the product needs protocols A and B and
        // a gateway supports both, the break after the first match adds that gateway once. A null
        // cache list or a null protocol list yields an empty list, never null.
        List<BLEndpointInfo> previewEndpoints = mBLEndpointDataManager.endpointCacheList();
        ArrayList<BLEndpointInfo> isGatewayEndpoints = new ArrayList<>();
        if (previewEndpoints != null) {
            List<String> devProtocols = EndpointProfileTools.getDevProtocols(BLProductProfileParser.parseObject(productInfo.getProfile()).getSrvs());
            if (devProtocols != null) {
                for (BLEndpointInfo previewEndpoint : previewEndpoints) {
                    BLProductProfileInfo currentPreViewEndpointProductProfileInfo = EndpointProfileTools.profileInfoByPid(previewEndpoint.getProductId());
                    if (EndpointProtocolTools.isGateway(currentPreViewEndpointProductProfileInfo)){
                        for (String devProtocol : devProtocols) {
                            if(EndpointProtocolTools.gatewayContainsProtocols(currentPreViewEndpointProductProfileInfo,devProtocol)){
                                isGatewayEndpoints.add(previewEndpoint);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return isGatewayEndpoints;
    }

    /**
     * 判断该设备sn是否以tc开头
     *
     * @param qrCodeContent 设备sn码
     */
    public boolean isTcDev(String qrCodeContent) {
        // The check is case-sensitive: "tc01" returns true, while "TC01" returns false.
        if (qrCodeContent.startsWith("tc")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据二维码获取家庭信息
     *
     * @param qrCodeContent 家庭二维码内容
     */
    public void requestFamilyInfo(final String qrCodeContent) {
        // Status -2010 gives qrcodeExpired, -2011 gives isFamilyMember, -2009 gives qrCodeFailure
        // and -2082 gives qrCodeNotSupportShare. There is no isSuccess check, so every other
        // status, including failures, reaches qrCodeFamilyInfo with the whole result, and the view
        // must read its status itself.
        mBLFamilyDataManager.getFamilyInfoByQrCode(qrCodeContent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseDataResult<BLFamilyInfo>>() {
            BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getMvpView().errorNetwork();
                }
                // This manual call is the only way the dialog is dismissed after an error.
                onComplete();
            }

            @Override
            public void onComplete() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(BaseDataResult<BLFamilyInfo> result) {
                if (isViewAttached()) {
                    if (result == null) {
                        getMvpView().errorNetwork();
                    } else if (result.getStatus() == -2010) {
                        getMvpView().qrcodeExpired();
                    } else if (result.getStatus() == -2011) {
                        getMvpView().isFamilyMember();
                    } else if (result.getStatus() == -2009) {
                        getMvpView().qrCodeFailure();
                    } else if (result.getStatus() == -2082) {
                        getMvpView().qrCodeNotSupportShare();
                    } else {
                        getMvpView().qrCodeFamilyInfo(qrCodeContent, result);
                    }
                }
            }
        });
    }

    /**
     * 解析二维码
     */
    public void resolveQrCode(String qrCodeContent) {
        if (qrCodeContent.startsWith("family://")) {
            requestFamilyInfo(qrCodeContent.replaceAll("family://", ""));
        } else if (AppFunctionConfigs.device.isDeviceShare() && qrCodeContent.startsWith("deviceShare://")) {
            requestEndpointInfo(qrCodeContent.replaceAll("deviceShare://", ""));
        } else if (qrCodeContent.toLowerCase().startsWith("sn://")) {
            requestProductInfo(qrCodeContent.toLowerCase().replaceAll("sn://", ""));
        } else {
            // This is the only view call in the method, and it is not guarded by isViewAttached.
            getMvpView().invalidActivationCode();
        }
    }
}
