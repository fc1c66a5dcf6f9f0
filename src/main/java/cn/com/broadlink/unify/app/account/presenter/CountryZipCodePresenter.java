/*
 * Fetches the country list text from the account service on an IO thread and handles it on the
 * main thread. It parses the text as a JSON array of CountryZipCodeInfo with fastjson and passes
 * the result to the attached view. An empty response or an error reaches the view as null, so the
 * view has one callback for both success and failure.
 */
package cn.com.broadlink.unify.app.account.presenter;

import android.text.TextUtils;

import cn.com.broadlink.unify.app.account.data.CountryZipCodeInfo;
import cn.com.broadlink.unify.app.account.view.ICountryZipCodeView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CountryZipCodePresenter extends IBasePresenter<ICountryZipCodeView> {

    public BLAccountService mIAccountService;

    public CountryZipCodePresenter(BLAccountService iAccountService) {
        this.mIAccountService = iAccountService;
    }

    /**
     * isExchange is passed unchanged to the service call.
     */
    public void getOnlineCountryZipCode(boolean isExchange) {
        mIAccountService.getCountryZipCode(isExchange)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            // The Disposable is not kept. Protecting the view relies on the
                            // isViewAttached checks in onNext and onError.
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull String s) {
                                // The view may detach while the request is in flight. Returning
                                // here avoids calling getMvpView() after that.
                                if(!isViewAttached()) {
                                    return;
                                }
                                // Empty text is reported as null rather than parsed, so the view
                                // sees the same value here as on an error.
                                if(TextUtils.isEmpty(s)) {
                                    getMvpView().onCountryZipCodList(null);
                                    return;
                                }
                                List<CountryZipCodeInfo> country = JSON.parseArray(s, CountryZipCodeInfo.class);
                                getMvpView().onCountryZipCodList(country);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // The error itself is dropped. The view only receives null.
                                if(!isViewAttached()) {
                                    return;
                                }
                                getMvpView().onCountryZipCodList(null);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
    }

}
