/*
 * Supports joining a family from a QR code and showing information about it. This covers the join
 * request, loading family details, looking up a user, matching the family's region codes against
 * country data, and saving a family to the local database. Each network method subscribes on the
 * io scheduler and handles results on the Android main thread. It calls the view only when the
 * view is still attached and the result reports success. joinFamily drives
 * joinAndDownLoadFamilyData, which blocks on the data manager's QR-code join inside its own
 * Observable. Region matching runs inside the load-success callback of
 * CountryContentProvider.initData.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.account.result.BLGetUserInfoResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.MatchCountryProvinceInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.app.family.view.IFamilyJoinInfoMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.account.BLAccountService;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyInfo;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class FamilyJoinInfoPresenter extends IBasePresenter<IFamilyJoinInfoMvpView> {
    private BLAccountService      mAccountService;
    private BLFamilyDataManager   mFamilyDataManager;
    private CountryContentProvider mCountryContentProvider;

    public FamilyJoinInfoPresenter(BLAccountService accountService, BLFamilyDataManager dataManager) {

        this.mAccountService = accountService;
        this.mFamilyDataManager = dataManager;
        // Unlike the other two collaborators, the country provider is not passed in but taken from
        // CountryContentProvider.getInstance().
        this.mCountryContentProvider = CountryContentProvider.getInstance();

    }

    /**
     * 加入家庭
     */
    public void joinFamily(final String familyQRCode) {
        // joinAndDownLoadFamilyData does blocking work, so subscribing on io keeps that blocking
        // off the main thread.
        joinAndDownLoadFamilyData(familyQRCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult>() {
                    // The dialog is captured once, at observer creation. A detached view leaves it
                    // null, and both show and dismiss are skipped.
                    BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if(progressDialog != null){
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // A failed join gives no view callback and no toast; the dialog is only
                        // dismissed.
                        if (baseResult != null && baseResult.isSuccess()
                                && isViewAttached()) {
                            getMvpView().joinFamilySuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors bypass onComplete, so it is called directly to dismiss the
                        // dialog.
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

    /**
     * 读取家庭详细信息
     */
    public void loadFamiyDetailInfo(String familyId) {
        // Errors and unsuccessful results are dropped without telling the view. Only a successful
        // result with the view attached reaches onDownFamilyDataSuccess.
        mFamilyDataManager.familyInfo(familyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataFamilyInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseDataResult<DataFamilyInfo> baseDataResult) {
                        if (baseDataResult != null && baseDataResult.isSuccess()
                                && isViewAttached()) {
                            // dataInfo converts the result body to DataFamilyInfo, and only its
                            // nested family info is handed to the view.
                            getMvpView().onDownFamilyDataSuccess(baseDataResult.dataInfo(DataFamilyInfo.class).getFamilyInfo());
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

    /**
     * 获取用户详细信息
     */
    public void loadUserDetailInfo(String openId) {
        // The account service takes a list of ids, so the single openId is wrapped in a
        // one-element list.
        ArrayList<String> list = new ArrayList<>();
        list.add(openId);
        mAccountService.getUserInfo(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BLGetUserInfoResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BLGetUserInfoResult getUserInfoResult) {
                        // The list is checked for emptiness before its first entry is read. An
                        // empty list gives no callback, and only the first entry is passed on.
                        if (getUserInfoResult != null && getUserInfoResult.succeed()
                                && isViewAttached() && !getUserInfoResult.getInfo().isEmpty()) {
                            getMvpView().onGetUserInfoSuccess(getUserInfoResult.getInfo().get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete is empty, so an error causes no visible reaction.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 通过二维码加入家庭
     */
    public Observable<BaseResult> joinAndDownLoadFamilyData(final String familyQRCode) {
        // The QR-code join runs synchronously through blockingFirst, on whatever thread the
        // subscriber chose; joinFamily chooses io. One result is emitted, followed by completion.
        // Exceptions thrown from subscribe, including from blockingFirst, are routed by
        // Observable.create to the subscriber's onError.
        return Observable.create(new ObservableOnSubscribe<BaseResult>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResult> emitter) throws Exception {
                BaseResult baseDataResult = mFamilyDataManager.joinFamilyByQrCode(familyQRCode).blockingFirst();
                emitter.onNext(baseDataResult);
                emitter.onComplete();
            }
        });
    }

    /**
     * 查找家庭所在地址
     */
    public void queryFamilyAddress(final BLFamilyInfo familyInfo) {
        // Matching happens only in the load-success callback. The start-of-load notification is
        // ignored.
        mCountryContentProvider.initData(
                new CountryContentProvider.OnCountryDataLoadLister() {
                    @Override
                    public void onStartLoadData() {

                    }

                    @Override
                    public void onLoadSuccess(HashMap<String, ArrayList<CountryInfo>> mergedInformation) {

                        if (isViewAttached()) {
                            MatchCountryProvinceInfo matchCountryProvinceInfo = mCountryContentProvider.findContryInfoByCode(
                                    familyInfo.getCountryCode(),
                                    familyInfo.getProvinceCode(),
                                    familyInfo.getCityCode());
                            // When nothing matches at all, an empty info object is used, so the
                            // view is never handed null.
                            if (matchCountryProvinceInfo == null) {
                                matchCountryProvinceInfo = new MatchCountryProvinceInfo();
                            }
                            // If no province matched but the country has a province list, a
                            // placeholder province with the localized other-areas text is filled
                            // in. For example, a known country with an unrecognized province code
                            // shows that label. Countries without provinces keep a null province.
                            if (matchCountryProvinceInfo.getProvincesInfo() == null && mCountryContentProvider.containProvinceList(familyInfo.getCountryCode())) {
                                ProvincesInfo provincesInfo = new ProvincesInfo();
                                provincesInfo.setProvince(BLMultiResourceFactory.text(R.string.common_region_other_areas));
                                matchCountryProvinceInfo.setProvincesInfo(provincesInfo);
                            }
                            // The same fallback applies one level down: a city placeholder is
                            // added only when the country and province pair has a city list but no
                            // city matched.
                            if (matchCountryProvinceInfo.getCityInfo() == null && mCountryContentProvider.containCityList(familyInfo.getCountryCode(), familyInfo.getProvinceCode())) {
                                CityInfo cityInfo = new CityInfo();
                                cityInfo.setCity(BLMultiResourceFactory.text(R.string.common_region_other_areas));
                                matchCountryProvinceInfo.setCityInfo(cityInfo);
                            }
                            // Called with the possibly padded match, on the main thread if
                            // initData delivers its callback there.
                            getMvpView().onCountryFindSuccess(matchCountryProvinceInfo);
                        }
                    }
                });
    }

    /**
     * 存储家庭信息到本地
     */
    public void saveFamilyInfoToDB(BLFamilyInfo familyInfo) {
        // Writes directly to the local database through the data manager's helper, on the calling
        // thread, with no Rx scheduling.
        mFamilyDataManager.getFamilyDBHelper().createOrUpdateFamily(familyInfo);
    }
}
