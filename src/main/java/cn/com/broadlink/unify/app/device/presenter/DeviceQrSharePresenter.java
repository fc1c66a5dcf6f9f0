package cn.com.broadlink.unify.app.device.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.app.device.view.IDeviceQrCodeView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.device.BLEndpointDataManager;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.DataGetQrCode;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamGetQrCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeviceQrSharePresenter extends IBasePresenter<IDeviceQrCodeView> {

    private BLEndpointDataManager mBLEndpointDataManager;

    public DeviceQrSharePresenter(BLEndpointDataManager BLEndpointDataManager) {
        mBLEndpointDataManager = BLEndpointDataManager;
    }

    // 刷新二维码
    public void refreshQrCode(final String endpointId) {
        // Signals the start synchronously, before any list building or network work.
        getMvpView().onStartRefreshQrCode();
        // The requested endpoint goes first and has no gateway id set; each listed endpoint
        // follows with both its endpoint id and its gateway id.
        List<ParamGetQrCode> paramGetQrCodes = new ArrayList<>();

        ParamGetQrCode paramGetQrCode = new ParamGetQrCode();
        paramGetQrCode.setEndpointId(endpointId);

        paramGetQrCodes.add(paramGetQrCode);

        List<BLEndpointInfo> endpointInfoList = mBLEndpointDataManager.endpointListForGeteway(
                endpointId);

        // A null or empty list leaves the request holding only the one entry.
        if(endpointInfoList != null && !endpointInfoList.isEmpty()){
            for(BLEndpointInfo e:endpointInfoList){
                ParamGetQrCode code = new ParamGetQrCode();
                code.setEndpointId(e.getEndpointId());
                code.setGatewayId(e.getGatewayId());
                paramGetQrCodes.add(code);
            }
        }

        mBLEndpointDataManager.getQrCode(paramGetQrCodes).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseDataResult<DataGetQrCode>>() {
                    @Override
                    public void onNext(BaseDataResult<DataGetQrCode> dataGetQrCodeResult) {
                        if (isViewAttached()) {
                            // url stays null for a null or unsuccessful result, so
                            // createQrCodeSuccess also serves as the failure signal.
                            String url = null;
                            if (dataGetQrCodeResult != null && dataGetQrCodeResult.isSuccess()) {
                                url = "deviceShare://" + dataGetQrCodeResult.dataInfo(DataGetQrCode.class)
                                        .getQrcode();
                            }
                            getMvpView().createQrCodeSuccess(url);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // Errors also report null through the same callback.
                            getMvpView().createQrCodeSuccess(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
