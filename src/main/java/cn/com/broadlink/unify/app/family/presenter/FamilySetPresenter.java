/*
 * Drives a family settings screen: it loads the family's member list, quits the family, changes
 * the family icon and turns the family's country, province and city codes into display info. Each
 * outcome goes to the attached IFamilySetMvpView. Calls to BLFamilyDataManager run on the io
 * scheduler and deliver on the Android main thread. An optional progress dialog is shown on
 * subscribe and dismissed on completion or error. The member list is cached in mFamilymember so
 * toFamilyMemberListActivity can reuse it, and address lookups go through the shared
 * CountryContentProvider singleton.
 */
package cn.com.broadlink.unify.app.family.presenter;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.uiwidget.BLProgressDialog;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.family.data.CityInfo;
import cn.com.broadlink.unify.app.family.data.CountryInfo;
import cn.com.broadlink.unify.app.family.data.MatchCountryProvinceInfo;
import cn.com.broadlink.unify.app.family.data.ProvincesInfo;
import cn.com.broadlink.unify.app.family.view.IFamilySetMvpView;
import cn.com.broadlink.unify.base.mvp.IBasePresenter;
import cn.com.broadlink.unify.libs.data_logic.family.BLFamilyDataManager;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyImg;
import cn.com.broadlink.unify.libs.data_logic.family.service.data.DataFamilyMemberList;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class FamilySetPresenter extends IBasePresenter<IFamilySetMvpView> {

    /**
     * Cached member list, with the family master moved to index 0 after a successful load. It
     * stays null until a load succeeds or setFamilymember is called, and
     * toFamilyMemberListActivity checks it to decide whether to query.
     */
    private ArrayList<DataFamilyMemberList.FamilyMember> mFamilymember;
    private       BLFamilyDataManager                    mBLFamilyDataManager;
    /**
     * Singleton taken in the constructor; it holds the country, province and city data searched by
     * queryFamilyAddress.
     */
    private       CountryContentProvider                 mCountryContentProvider;

    public FamilySetPresenter(BLFamilyDataManager familyDataManager) {
        mBLFamilyDataManager = familyDataManager;
        mCountryContentProvider = CountryContentProvider.getInstance();
    }

    /**
     * Background load for when the screen opens. It passes intoPage false, so no progress dialog
     * is shown and the view is told this is not a navigation request.
     */
    public void initFamilyMemberList(BLFamilyInfo familyInfo) {
        queryFamilyMemberList(familyInfo, false);
    }

    /**
     * Fetches the members for familyInfo's id and stores them in mFamilymember. intoPage decides
     * whether a dialog is shown and is handed back to the view with the list, so the view can tell
     * a navigation request from a plain refresh.
     */
    private void queryFamilyMemberList(BLFamilyInfo familyInfo, boolean intoPage) {
        mBLFamilyDataManager.getFamilyMember(familyInfo.getFamilyId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataFamilyMemberList>>() {

                    BLProgressDialog progressDialog;

                    {
                        // A dialog is taken only when intoPage is true and a view is attached. The
                        // initializer runs when the observer is built, before onSubscribe shows
                        // the dialog.
                        progressDialog = intoPage && isViewAttached() ? getMvpView().progressDialog() : null;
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
                    public void onNext(BaseDataResult<DataFamilyMemberList> result) {
                        // A null or failed result, or a detached view, leaves mFamilymember as it
                        // was and sends nothing to the view.
                        if (result != null && result.isSuccess() && isViewAttached()) {
                            // The cast requires the returned list to be an ArrayList, because it
                            // is kept in the ArrayList field and reordered in place.
                            mFamilymember = (ArrayList) result.dataInfo(DataFamilyMemberList.class).getFamilymember();
                            if (mFamilymember != null) {
                                //将家庭创建者移到列表首位
                                for (DataFamilyMemberList.FamilyMember member : mFamilymember) {
                                    // Example: members [A, B, M] with master M become [M, A, B];
                                    // with no match the order is kept. The removal inside the
                                    // for-each is followed at once by break, so the iterator never
                                    // advances over the changed list.
                                    if (member.getUserid().equals(familyInfo.getMaster())) {
                                        mFamilymember.remove(member);
                                        mFamilymember.add(0, member);
                                        break;
                                    }
                                }
                            } else {
                                // A null list from the server is stored as empty. The view then
                                // always gets a non-null list, and later navigation reuses it
                                // instead of querying.
                                mFamilymember = new ArrayList<>();
                            }
                            getMvpView().onFamilyMemberLoadSuccess(intoPage, mFamilymember);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the dialog; the view gets no callback and the cache is
                        // unchanged.
                        onComplete();
                    }
                });
    }

    /**
     * Quits the family through quitFamily. The view hears onFamilyDeleteSuccess only on a
     * successful result; failures and errors just dismiss the dialog.
     */
    public void deleteFamily(BLFamilyInfo info) {
        mBLFamilyDataManager.quitFamily(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult>() {

                    BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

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
                    public void onNext(BaseDataResult result) {
                        if (result != null && result.isSuccess() && isViewAttached()) {
                            getMvpView().onFamilyDeleteSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onComplete();
                    }
                });
    }

    /**
     * Sends the new icon code. On success the view gets the icon path from the DataFamilyImg
     * payload. Unlike the other calls here, an unsuccessful result or an error is reported through
     * onFamilyIconFail.
     */
    public void setFamilyIcon(String iconCode, String familyId) {
        mBLFamilyDataManager.modifyFaimlyIcon(iconCode, familyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataResult<DataFamilyImg>>() {

                    BLProgressDialog progressDialog = isViewAttached() ? getMvpView().progressDialog() : null;

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The fail callback runs before the dialog is dismissed through
                        // onComplete.
                        if (isViewAttached()) {
                            getMvpView().onFamilyIconFail();
                        }
                        onComplete();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(BaseDataResult<DataFamilyImg> baseDataResult) {
                        if (baseDataResult != null && baseDataResult.isSuccess() && isViewAttached()) {
                            getMvpView().onFamilyIconSuccess(baseDataResult.dataInfo(DataFamilyImg.class).getIconPath());
                        } else if (isViewAttached()) {
                            getMvpView().onFamilyIconFail();
                        }
                    }
                });
    }

    /**
     * Loads the country data through the provider, then matches the family's three codes and hands
     * the match, which may be null, to the view.
     */
    public void queryFamilyAddress(final BLFamilyInfo familyInfo) {

        mCountryContentProvider.initData(new CountryContentProvider.OnCountryDataLoadLister() {
            @Override
            public void onStartLoadData() {

            }

            @Override
            public void onLoadSuccess(HashMap<String, ArrayList<CountryInfo>> allCountryMap) {

                if (isViewAttached()) {

                    // Null when nothing matches; the view then receives null and neither fallback
                    // below runs.
                    MatchCountryProvinceInfo matchCountryProvinceInfo = mCountryContentProvider.findContryInfoByCode(familyInfo.getCountryCode(), familyInfo.getProvinceCode(), familyInfo.getCityCode());

                    if (matchCountryProvinceInfo != null) {

                        // Countries with no province list keep a null province, so no placeholder
                        // is added for them.
                        if (matchCountryProvinceInfo.getProvincesInfo() == null && mCountryContentProvider.containProvinceList(familyInfo.getCountryCode())) {
                            //家庭没有匹配到省编码时，自动匹配为其他地区
                            ProvincesInfo provincesInfo = new ProvincesInfo();
                            provincesInfo.setProvince(BLMultiResourceFactory.text(R.string.common_region_other_areas));
                            matchCountryProvinceInfo.setProvincesInfo(provincesInfo);
                        }
                        // The same rule applies to cities, checked against the family's country
                        // and province codes together.
                        if (matchCountryProvinceInfo.getCityInfo() == null && mCountryContentProvider.containCityList(familyInfo.getCountryCode(), familyInfo.getProvinceCode())) {
                            //家庭没有匹配到城市编码时，自动匹配为其他地区
                            CityInfo cityInfo = new CityInfo();
                            cityInfo.setCity(BLMultiResourceFactory.text(R.string.common_region_other_areas));
                            matchCountryProvinceInfo.setCityInfo(cityInfo);
                        }
                    }

                    getMvpView().onCountryFindSuccess(matchCountryProvinceInfo);
                }
            }

        });
    }

    /**
     * Runs a query with a progress dialog only when nothing is cached. Otherwise it reports the
     * cached list at once with intoPage true.
     */
    public void toFamilyMemberListActivity(BLFamilyInfo familyInfo) {
        if (mFamilymember == null) {
            queryFamilyMemberList(familyInfo, true);
        } else {
            getMvpView().onFamilyMemberLoadSuccess(true, mFamilymember);
        }
    }

    public BLFamilyInfo getFamily(String familyId) {
        return mBLFamilyDataManager.getFamilyDBHelper().getFamily(familyId);
    }

    /**
     * Replaces the cache; passing null makes the next toFamilyMemberListActivity query again.
     */
    public void setFamilymember(ArrayList<DataFamilyMemberList.FamilyMember> familymember) {
        mFamilymember = familymember;
    }
}
