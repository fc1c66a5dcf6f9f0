/*
 * Loads the language list for the language picker in two steps: initData first hands the view the
 * locally cached list, then requests the supported list from the service and replaces the cached
 * list when the response succeeds. checkEnglishLanguageVersion separately fetches the server's
 * resource version for a language and tells the view whether it equals the cached version. Failed
 * list requests leave the cached list in place.
 */
package cn.com.broadlink.unify.app.multi_language.presenter;

import cn.com.broadlink.unify.app.multi_language.view.II18nLanguageListView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer;
import cn.com.broadlink.unify.libs.multi_language.AppResCacheHelper;
import cn.com.broadlink.unify.libs.multi_language.IAppI18NService;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageInfo;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageListResult;
import cn.com.broadlink.unify.libs.multi_language.data.AppResVersionResult;
import cn.com.broadlink.unify.libs.multi_language.util.MultiLanguageUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class II18nLanguageListPresenter extends IBasePresenter<II18nLanguageListView> {

    public void checkEnglishLanguageVersion(final String language) {
        IAppI18NService.Creater.newService()
                .i18nResVersion(language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppResVersionResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppResVersionResult baseResp) {
                        // An unsuccessful or null response reports nothing to the view, whereas a
                        // network error reports false below.
                        if(baseResp!=null&&baseResp.isSuccess()){
                            if(isViewAttached()){
                                // True only when the server version string equals the version
                                // AppResCacheHelper holds for this language; for example, server
                                // "3" against cached "2" yields false.
                                getMvpView().languageVersionIsNew(baseResp.getVersion().equals(AppResCacheHelper.resVersion(language)));
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        if(isViewAttached()){
                            getMvpView().languageVersionIsNew(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void initData() {
        List<AppResLanguageInfo> list =AppI18NResourceServicer.getInstance().cacheLanguageList();
        // A null cache becomes an empty list, so the view always receives a list before the
        // network answer arrives.
        if(list==null){
            list= new ArrayList<>();
        }
        if(isViewAttached()){
            getMvpView().refreshLocalLanguage(list);
        }
        // Runs after the cached list is shown, so the remote list, when it arrives, overwrites it
        // on the main thread.
        updateLanguageList();
    }

    private void updateLanguageList() {
        AppI18NResourceServicer.getInstance()
                .supportLanguageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppResLanguageListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppResLanguageListResult baseResp) {
                        if (baseResp != null && baseResp.isSuccess() && baseResp.getResult() != null) {
                            if (isViewAttached()) {
                                // The result is filtered through MultiLanguageUtil.removeEmptyName
                                // before display, unlike the cached list passed in initData.
                                List<AppResLanguageInfo> list = MultiLanguageUtil.removeEmptyName(baseResp.getResult());
                                if(isViewAttached()){
                                    getMvpView().refreshLanguage(list);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
