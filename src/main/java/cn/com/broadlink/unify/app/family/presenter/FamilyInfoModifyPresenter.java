/*
 * Changes an existing family's name or address and saves it through the family data manager. The
 * view is told on success, and a network-failure toast is shown otherwise. editName and
 * editAddress both change the passed BLFamilyInfo in place before handing it to editInfo, which
 * does the save. With the weather feature flag on, an address change first rebuilds the weather
 * block and checks the region with the weather manager. The save then happens directly on success,
 * only after user confirmation for two specific status codes, and not at all for other failures.
 * Requests run on the io scheduler, and results are handled on the Android main thread.
 */
package cn.com.broadlink.unify.app.family.presenter;

import android.text.TextUtils;
import android.widget.Button;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.uiwidget.dialog.BLAlertDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.view.IFamilyInfoModifyMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.common.AppFunctionConfigs;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyExtendInfo;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.weather.BLWeatherManager;
import cn.com.broadlink.unify.libs.data_logic.weather.service.data.GetWeatherResult;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class FamilyInfoModifyPresenter extends IBasePresenter<IFamilyInfoModifyMvpView> {
    private BLFamilyDataManager mBLFamilyDataManager;
    private BLWeatherManager    mWeatherManager;

    public FamilyInfoModifyPresenter(BLFamilyDataManager familyDataManager,
            BLWeatherManager mWeatherManager) {
        this.mBLFamilyDataManager = familyDataManager;
        this.mWeatherManager = mWeatherManager;
    }

    /**
     * Sends the whole info object to modifyFamily. Only success reaches the view; a failure or
     * error shows a network-failure toast and dismisses the dialog.
     */
    private void editInfo(BLFamilyInfo info) {
        mBLFamilyDataManager.modifyFamily(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {
                    // Captured once, when the observer is created. It is null if the view is
                    // already detached, and every dialog call is then skipped.
                    BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Attachment is checked again at each step because the view may detach
                        // while the request is still running.
                        if(progressDialog != null && isViewAttached()){
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult baseDataResult) {
                        // Both branches need the view attached, so a detached view gets neither
                        // the success callback nor the toast.
                        if (baseDataResult != null && baseDataResult.isSuccess()
                                && isViewAttached()) {
                            getMvpView().onModifySuccess();
                        } else if (isViewAttached()) {
                            BLToastUtils.show(
                                    BLMultiResourceFactory.text(R.string.common_general_network_failure));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            BLToastUtils.show(
                                    BLMultiResourceFactory.text(R.string.common_general_network_failure));
                        }
                        // An error ends the stream without onComplete, so dismissal is triggered
                        // here by hand.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if(progressDialog != null && isViewAttached()){
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 修改家庭地址信息
     */
    public void editAddress(String countryCode, String provinceCode, String cityCode,
            final BLFamilyInfo homeSetInfo) {
        // The codes are written into the caller's object before any request. If the save is later
        // cancelled or fails, that object already holds the new address.
        homeSetInfo.setCountryCode(countryCode);
        homeSetInfo.setProvinceCode(provinceCode);
        homeSetInfo.setCityCode(cityCode);
        if (AppFunctionConfigs.weather) {
            // The dialog is shown for the weather check. editInfo shows the same dialog again for
            // the save.
            getMvpView().progressDialog().show();
            // Unlike family creation, the existing extend info is reused and only its weather
            // block is replaced. It must be non-null here, because setWeather is called on it
            // directly.
            BLFamilyExtendInfo extendInfo = homeSetInfo.getExtendInfo();
            BLFamilyExtendInfo.Weather weather = new BLFamilyExtendInfo.Weather();
            weather.setCountry(countryCode);
            // Province and city are set only when non-empty. Country is set unconditionally.
            if (!TextUtils.isEmpty(provinceCode)) {
                weather.setProvince(provinceCode);
            }
            if (!TextUtils.isEmpty(cityCode)) {
                weather.setCity(cityCode);
            }
            extendInfo.setWeather(weather);
            homeSetInfo.setExtendInfo(extendInfo);

            // The outcome of this lookup decides whether the save is made at all.
            mWeatherManager.getWeather(countryCode, provinceCode, cityCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<GetWeatherResult>() {

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(final GetWeatherResult getWeatherResult) {
                            // If the view detaches before the result arrives, nothing is saved and
                            // the dialog is not touched on this path.
                            if (isViewAttached()) {
                                if (getWeatherResult != null) {
                                    // On success the save starts and the method returns early,
                                    // which skips the dismiss below. The dialog then stays up
                                    // until editInfo's onComplete.
                                    if (getWeatherResult.isSuccess()) {
                                        editInfo(homeSetInfo);
                                        return;
                                    } else {
                                        // For status -14002 or -14013 the user is asked whether to
                                        // save anyway. Confirm runs editInfo, and cancel only
                                        // closes the alert without saving. Any other status only
                                        // shows the network-failure toast.
                                        if (getWeatherResult.getStatus() == -14002
                                                || getWeatherResult.getStatus() == -14013) {
                                            BLAlertDialog.Builder(getMvpView().getContext())
                                                    .setMessage(
                                                            BLMultiResourceFactory.text(R.string.common_general_set_weather_not_display))
                                                    .setConfimButton(
                                                            BLMultiResourceFactory.text(R.string.common_general_button_confirm),
                                                            new BLAlertDialog.OnBLDialogBtnListener() {
                                                                @Override
                                                                public void onClick(Button button) {
                                                                    editInfo(homeSetInfo);
                                                                }
                                                            })
                                                    .setCacelButton(
                                                            BLMultiResourceFactory.text(R.string.common_general_button_cancel))
                                                    .show();
                                        } else {
                                            BLToastUtils.show(
                                                    BLMultiResourceFactory.text(R.string.common_general_network_failure));
                                        }
                                    }
                                } else {
                                    BLToastUtils.show(
                                            BLMultiResourceFactory.text(R.string.common_general_network_failure));
                                }
                                // Reached on every path except success. For the two confirm codes
                                // the dialog is dismissed while the alert is still open, and
                                // editInfo shows it again if the user confirms.
                                getMvpView().progressDialog().dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed lookup saves nothing; only the toast and the dismissal
                            // happen.
                            if (isViewAttached()) {
                                BLToastUtils.show(
                                        BLMultiResourceFactory.text(R.string.common_general_network_failure));
                                getMvpView().progressDialog().dismiss();
                            }
                        }
                    });
        } else {
            // Without the weather flag the new codes are saved directly, and the weather block is
            // left unchanged.
            editInfo(homeSetInfo);
        }
    }

    /**
     * 修改家庭名字
     */
    public void editName(String name, BLFamilyInfo homeSetInfo) {
        // The name is set exactly as given, with no empty-name fallback like the one in family
        // creation. The whole object, including all its other fields, is sent.
        homeSetInfo.setName(name);
        editInfo(homeSetInfo);
    }

}
