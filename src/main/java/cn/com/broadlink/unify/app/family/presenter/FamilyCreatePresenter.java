/*
 * Builds a new family record from a name and region codes, asks the family data manager to create
 * it, and reports the created family back to the view. When the weather feature flag is on, the
 * region codes are also copied into a weather block of the extended info, and a weather lookup for
 * the same codes runs first. A failed or unsuccessful lookup still goes on to creation. Network
 * calls run on the io scheduler, and results are handled on the Android main thread, where the
 * view's progress dialog is shown and dismissed.
 */
package cn.com.broadlink.unify.app.family.presenter;

import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.view.IFamilyCreateMvpView;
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

public class FamilyCreatePresenter extends IBasePresenter<IFamilyCreateMvpView> {
    private BLFamilyDataManager mBLFamilyDataManager;
    private BLWeatherManager    mWeatherManager;

    public FamilyCreatePresenter(BLFamilyDataManager familyDataManager, BLWeatherManager weatherManager) {
        this.mBLFamilyDataManager = familyDataManager;
        this.mWeatherManager = weatherManager;
    }

    /**
     * 创建家庭
     */
    public void createFamily(String name, String countryCode, String provinceCode, String cityCode) {
        // An empty or null name falls back to the localized default home name, so the request
        // carries a name taken from resources instead of an empty string.
        if (TextUtils.isEmpty(name)) {
            name = BLMultiResourceFactory.text(
                    R.string.common_homeset_default_name_my_home);
        }
        final BLFamilyInfo info = new BLFamilyInfo();
        info.setName(name);
        info.setCountryCode(countryCode);
        info.setProvinceCode(provinceCode);
        info.setCityCode(cityCode);
        // In the weather path the dialog is shown here by hand because the weather subscription
        // does no dialog handling of its own. createFamilyInfo shows the same dialog again when it
        // subscribes.
        if (AppFunctionConfigs.weather) {
            getMvpView().progressDialog().show();
            // A fresh extend info is built, so the only extended data the new family carries is
            // this weather block.
            BLFamilyExtendInfo extendInfo = new BLFamilyExtendInfo();
            BLFamilyExtendInfo.Weather weather = new BLFamilyExtendInfo.Weather();
            weather.setCountry(countryCode);
            // Province and city are set only when non-empty, which leaves them unset for regions
            // without that level. Country is set unconditionally, even when it is null.
            if (!TextUtils.isEmpty(provinceCode)) {
                weather.setProvince(provinceCode);
            }
            if (!TextUtils.isEmpty(cityCode)) {
                weather.setCity(cityCode);
            }
            extendInfo.setWeather(weather);
            info.setExtendInfo(extendInfo);

            // The lookup only decides what is passed on to createFamilyInfo. Every outcome leads
            // to creation except a result that arrives after the view has detached.
            mWeatherManager.getWeather(countryCode, provinceCode, cityCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<GetWeatherResult>() {

                        @Override
                        public void onError(Throwable e) {
                            // An error still creates the family, with null weather info, and does
                            // so whether or not the view is attached.
                            createFamilyInfo(info, null);
                        }

                        // Nothing to do here, because creation is started from onNext or onError.
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(GetWeatherResult getWeatherResult) {

                            // If the view detached while the lookup was running, no family is
                            // created on this path.
                            if (isViewAttached()) {
                                // A null or unsuccessful result is handled like an error: creation
                                // goes ahead with null weather.
                                if (getWeatherResult != null && getWeatherResult.isSuccess()) {
                                    createFamilyInfo(info, getWeatherResult.getWeather());
                                } else {
                                    createFamilyInfo(info, null);
                                }
                            }
                        }

                    });
        } else {
            createFamilyInfo(info, null);
        }
    }

    /**
     * Sends the create request and, when it succeeds with the view attached, passes the returned
     * family info to crateFamilySuccess. A failure causes no view callback; it only dismisses the
     * dialog.
     */
    private void createFamilyInfo(BLFamilyInfo info, GetWeatherResult.WeatherInfo weatherInfo){
        mBLFamilyDataManager.createFamily(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<BLFamilyInfo>>() {
                    // The dialog is captured once, when the observer is built. If the view is
                    // already detached it stays null, and every dialog step is skipped.
                    BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if(progressDialog != null){
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<BLFamilyInfo> familyInfoBaseDataResult) {
                        // A null or unsuccessful result produces no callback. Dismissal still
                        // happens in onComplete.
                        if (familyInfoBaseDataResult != null && familyInfoBaseDataResult.isSuccess()
                                && isViewAttached()) {
                            getMvpView()
                                    .crateFamilySuccess(familyInfoBaseDataResult.dataInfo(BLFamilyInfo.class));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete being called, so it is
                        // called here to dismiss the dialog.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if(progressDialog != null){
                            progressDialog.dismiss();
                        }
                    }
                });

    }

}
