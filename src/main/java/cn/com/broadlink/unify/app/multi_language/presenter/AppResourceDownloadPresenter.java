/*
 * Drives the language download screen: detectionAppRes asks the resource service whether resources
 * for a language exist, then either downloads them or fetches the list of supported languages for
 * the user to pick from. Each service answer is forwarded to the attached view. A null answer or a
 * failed list query is shown as a timeout that carries the language, so it can be retried.
 * Download progress is posted through a Handler, and the supported list is reordered so the app's
 * current language comes first.
 */
package cn.com.broadlink.unify.app.multi_language.presenter;

import android.os.Handler;

import cn.com.broadlink.tool.libs.common.tools.AppI18NLanguageHelper;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.unify.app.multi_language.view.IAppResourceDownloadView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.multi_language.AppI18NResourceServicer;
import cn.com.broadlink.unify.libs.multi_language.IAppResCheckExistedListener;
import cn.com.broadlink.unify.libs.multi_language.IAppResDownloadListener;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageInfo;
import cn.com.broadlink.unify.libs.multi_language.data.AppResLanguageListResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AppResourceDownloadPresenter extends IBasePresenter<IAppResourceDownloadView> {

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the presenter.
     */
    private Handler mHandler = new Handler();

    /**
     * 将当前应用语言选项提至第一位
     */
    private List<AppResLanguageInfo> sortLanguageList(List<AppResLanguageInfo> appLanguageList) {
        AppResLanguageInfo isexit = null;
        for (AppResLanguageInfo languageInfo : appLanguageList) {
            if(languageInfo.getLanguage().equals(AppI18NLanguageHelper.info().getAppLanguage())){
                isexit = languageInfo;
                break;
            }
        }
        if(isexit!=null){
            appLanguageList.remove(isexit);
            appLanguageList.add(0,isexit);
        }
        return appLanguageList;
    }

    public void detectionAppRes(final String language,final String languageName) {
        BLLogUtils.e("detectionAppRes_language"+language);
        if (isViewAttached()) {
            getMvpView().refreshDetectionView();
        }
        AppI18NResourceServicer.getInstance().checkAppResExists(language, new IAppResCheckExistedListener() {
            @Override
            public void onCompleted(Boolean Success) {
                if (isViewAttached()) {
                    // Null means the existence check gave no answer, which is reported as a
                    // timeout instead of a result.
                    if (Success != null) {
                        if (Success) {
                            //已经存在该语言资源
                            downloadAppRes(language,languageName);
                        } else {
                            // Resources for this language are not available, so the supported list
                            // is fetched to let the user choose another.
                            querySupportLanguageList(language);
                        }
                    } else {
                        getMvpView().refreshDetectionTimeOutView(language);
                    }
                }
            }
        });
    }

    public void downloadAppRes(final String language,final String languageName) {

        if (isViewAttached()) {
            getMvpView().refreshDownloadView();
        }
        AppI18NResourceServicer.getInstance().downloadOrUpdateAppRes(language, languageName, new IAppResDownloadListener() {
            @Override
            public void onDownloadResult(Boolean isSuccess) {
                BLLogUtils.d("onDownloadResult:" + isSuccess);
                if (isViewAttached()) {
                    // A null result counts as failure, and the failure view gets both the language
                    // and its name so the download can be repeated.
                    if (isSuccess != null && isSuccess) {
                        getMvpView().refreshDownloadSuccessView();
                    } else {
                        getMvpView().refreshDownloadFailedView(language,languageName);
                    }
                }
            }

            @Override
            public void onProgress(final int progress) {
                if (isViewAttached()) {
                    // The view is updated inside a Runnable posted to mHandler, so the progress
                    // refresh runs on mHandler's thread whatever thread reports progress.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getMvpView().refreshDownloadProgress(progress);
                        }
                    });
                }
            }

            @Override
            public void selectSupportLanguageList() {
                // The download service can ask for the supported list instead of completing, which
                // routes into the same selection path as a missing resource.
                querySupportLanguageList(language);
            }
        }, true);
    }

    /**
     * 查询可用语言列表
     *
     * @param language
     */
    private void querySupportLanguageList(final String language ) {
        AppI18NResourceServicer.getInstance().supportLanguageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppResLanguageListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppResLanguageListResult baseResp) {
                        if (isViewAttached()) {
                            // A null response, an unsuccessful response and a null list all fall
                            // back to the timeout view, as does onError below.
                            if (baseResp == null || !baseResp.isSuccess() || baseResp.getResult() == null) {
                                getMvpView().refreshDetectionTimeOutView(language);
                            } else {
                                getMvpView().refreshUserDefaultResView(sortLanguageList(baseResp.getResult()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().refreshDetectionTimeOutView(language);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
